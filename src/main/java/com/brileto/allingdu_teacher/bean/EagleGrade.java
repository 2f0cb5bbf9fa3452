/*
 * Response listing grades; each grade is an int value with its name, and both are read through
 * getters.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${小鹰年级}
 */

public class EagleGrade {
    public String rspCode;
    public String rspMsg;
    public List<Data> data;

    public class Data {
        private int grade;
        private String gradeName;

        public int getGrade() {
            return grade;
        }

        public String getGradeName() {
            return gradeName;
        }
    }
}
