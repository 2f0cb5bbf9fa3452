/*
 * Response listing classes, each with an int id, a name and its number of parents.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${家校班级列表}
 */

public class HomeSchool {
    public String rspCode;
    public String rspMsg;
    public List<HomeSchoolData> data;

    public class HomeSchoolData {
        public int classId;
        public String className;
        public int parentsCount;
    }
}
