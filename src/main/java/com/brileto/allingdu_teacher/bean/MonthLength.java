/*
 * Holds a response code and message with a list of Data rows, each giving a date, a name, a sort
 * value, a student id and a total time.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

public class MonthLength {

    private String rspCode;
    private String rspMsg;
    public List<Data> data;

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
        public int totalTime;

        @Override
        public String toString() {
            // totalTime is an int but is printed in quotes, so 3600 shows as totalTime='3600'.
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
