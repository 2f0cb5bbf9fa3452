/*
 * Holds a response code and message with a Judge carrying two int flags, isHaveTask and
 * isHaveGroup.
 */
package com.brileto.allingdu_teacher.bean;

public class JudgeResult {
    public String rspCode;
    public String rspMsg;
    public Judge data;

    @Override
    public String toString() {
        return "JudgeResult{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so an instance needs an enclosing JudgeResult.
     */
    public class Judge {
        public int isHaveTask;//	有无发布(任务)
        public int isHaveGroup;

        @Override
        public String toString() {
            return "Data{" +
                    "isHaveTask=" + isHaveTask +
                    ", isHaveGroup=" + isHaveGroup +
                    '}';
        }
    }
}
