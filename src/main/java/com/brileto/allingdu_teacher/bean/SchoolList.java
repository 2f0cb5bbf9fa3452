/*
 * Response listing schools, each with a String id and a name.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${学校列表}
 */

public class SchoolList {
    public String rspCode;
    public String rspMsg;
    public List<Data> data;

    public class Data {
        public String schoolId;
        public String schoolName;
    }
}
