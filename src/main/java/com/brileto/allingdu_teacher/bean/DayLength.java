/*
 * Wraps a list of per-student entries, each with a date, name, sort order, student id and total
 * time.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

public class DayLength {

    public List<Data> data;

    public class Data {
        public String date;
        public String name;
        public int sort;
        public int studentId;
        public int totalTime;

        @Override
        public String toString() {
            // totalTime is an int but prints between quotes, for example totalTime='30'.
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
