/*
 * Response listing grades; here grade is a public String, unlike the private int in EagleGrade.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${年级列表}
 */

public class GradeList {
    public String rspCode;
    public String rspMsg;
    public List<Data> data;

    public class Data {
        public String grade;
        public String gradeName;
    }
}
