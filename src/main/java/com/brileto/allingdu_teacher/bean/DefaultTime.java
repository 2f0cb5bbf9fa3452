/*
 * Holds a reply code and message and a Data payload with a start date, an end date and a newWeek
 * value, all kept as strings.
 */
package com.brileto.allingdu_teacher.bean;

public class DefaultTime {

    private String rspCode;
    private String rspMsg;
    public Data data;

    @Override
    public String toString() {
        // Prints rspCode and rspMsg as well, and this is the only place the class exposes those
        // private fields.
        return "DefaultTime{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data {

        public String startDate;
        public String endDate;
        public String newWeek;

        @Override
        public String toString() {
            return "Data{" +
                    "startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", newWeek='" + newWeek + '\'' +
                    '}';
        }
    }
}
