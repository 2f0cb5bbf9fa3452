/*
 * Holds a response code and message with a Data entry carrying start and end dates.
 */
package com.brileto.allingdu_teacher.bean;

public class PublishBook {

    public String rspCode;
    public String rspMsg;
    public Data data;

    @Override
    public String toString() {
        return "PublishBook{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data {

        /**
         * These two fields are package-private, so only classes in the bean package, or toString,
         * can read them.
         */
        String startDate;
        String endDate;

        @Override
        public String toString() {
            return "Data{" +
                    "startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    '}';
        }
    }
}
