/*
 * Weekly reading response: a list of Data rows, each with a date, a student name and id, a sort
 * value and a total time. rspCode and rspMsg are private and appear only in toString.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 *  每周阅读
 */

public class WeekLength {
    private String rspCode;
    private String rspMsg;
    public List<Data> data;

    /**
     * The text is labelled DayLength, not WeekLength.
     */
    @Override
    public String toString() {
        return "DayLength{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data {
        public String date;
        public String name;
        public int sort;
        public int studentId;
        /**
         * totalTime is an int, but toString prints it in quotes.
         */
        public int totalTime;

        public Data() {
        }

        @Override
        public String toString() {
            return "Data{" +
                    "date='" + date + '\'' +
                    ", name='" + name + '\'' +
                    ", sort=" + sort +
                    ", studentId=" + studentId +
                    ", totalTime='" + totalTime + '\'' +
                    '}';
        }
    }
}
