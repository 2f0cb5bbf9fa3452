/*
 * Carries a reading score summary: a status code and message, plus a data object with two score
 * groups under gradeReadData and classReadData. Each group holds three scores as strings, as in
 * the sample in the class comment. Printing the outer object shows every score, because each
 * toString calls the toString of the level below it.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;

/**
 * @描述 ${班级阅读的统计}
 */

public class ReadCountBean implements Serializable {

    /**
     * rspCode : 200
     * rspMsg :
     * data : {"classReadData":{"analysisScore":"0","applicationScore":"42","cognitiveScore":"100"},"gradeReadData":{"analysisScore":"50","applicationScore":"80","cognitiveScore":"69"}}
     */

    public String rspCode;
    public String rspMsg;
    /**
     * gradeReadData : {"analysisScore":"50","applicationScore":"80","cognitiveScore":"69"}
     * classReadData : {"analysisScore":"0","applicationScore":"42","cognitiveScore":"100"}
     */

    public ReadCount data;

    @Override
    public String toString() {
        return "ReadCountBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * ReadCount, ClassReadData and GradeReadData are inner, not static, classes, so building one
     * by hand needs an enclosing ReadCountBean instance.
     */
    public class ReadCount  {
        public GradeReadData gradeReadData;
        public ClassReadData classReadData;

        @Override
        public String toString() {
            return "ReadCount{" +
                    "gradeReadData=" + gradeReadData +
                    ", classReadData=" + classReadData +
                    '}';
        }
    }


    /**
     * ClassReadData and GradeReadData have the same three fields; only the type and the toString
     * label differ.
     */
    public class ClassReadData {
        /**
         * A score such as "42" is text and has to be parsed before it can be compared or summed.
         */
        public String analysisScore;
        public String applicationScore;
        public String cognitiveScore;

        @Override
        public String toString() {
            return "ClassReadData{" +
                    "analysisScore='" + analysisScore + '\'' +
                    ", applicationScore='" + applicationScore + '\'' +
                    ", cognitiveScore='" + cognitiveScore + '\'' +
                    '}';
        }
    }

    public class GradeReadData {
        public String analysisScore;
        public String applicationScore;
        public String cognitiveScore;

        @Override
        public String toString() {
            return "GradeReadData{" +
                    "analysisScore='" + analysisScore + '\'' +
                    ", applicationScore='" + applicationScore + '\'' +
                    ", cognitiveScore='" + cognitiveScore + '\'' +
                    '}';
        }
    }
}
