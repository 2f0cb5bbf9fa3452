/*
 * Response listing months; each month is a value and its name, both Strings read through getters,
 * unlike the int value of EagleGrade.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${小鹰月份}
 */

public class EagleMonth {
    public String rspCode;
    public String rspMsg;
    public List<Data> data;

    public class Data {
        private String month;
        private String monthName;

        public String getMonth() {
            return month;
        }

        public String getMonthName() {
            return monthName;
        }
    }
}
