/*
 * Counts of students by reading status: a status code and message, plus a data object with four
 * counts stored as strings, as in the sample in the class comment.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;

/**
 * @描述 ${阅读的状态数据}
 */

public class ReadStatusBean implements Serializable {

    /**
     * rspCode : 200
     * rspMsg :
     * data : {"complateCount":"2","examedCount":"0","readingCount":"0","unstartCount":"0"}
     */

    public String rspCode;
    public String rspMsg;
    public ReadStatus data;

    @Override
    public String toString() {
        return "ReadStatusBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * The nested type is Serializable like its outer class; because it is an inner class, it needs
     * an enclosing ReadStatusBean to be constructed by hand.
     */
    public class ReadStatus implements Serializable {
        /**
         * Each count is text such as "2", so it has to be parsed before it is added or compared.
         */
        public String complateCount;
        public String examedCount;
        public String readingCount;
        public String unstartCount;

        @Override
        public String toString() {
            return "ReadindDetail{" +
                    "complateCount='" + complateCount + '\'' +
                    ", examedCount='" + examedCount + '\'' +
                    ", readingCount='" + readingCount + '\'' +
                    ", unstartCount='" + unstartCount + '\'' +
                    '}';
        }
    }
}
