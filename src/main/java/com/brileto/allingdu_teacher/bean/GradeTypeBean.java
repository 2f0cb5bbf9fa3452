/*
 * Grade filter entry; unlike the response beans it has setters, so code fills in its int id and
 * its name itself.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${年级筛选(本地)}
 */

public class GradeTypeBean {
    private int gradeTypeId;
    private String gradeTypeName;

    public int getGradeTypeId() {
        return gradeTypeId;
    }

    public void setGradeTypeId(int gradeTypeId) {
        this.gradeTypeId = gradeTypeId;
    }

    public String getGradeTypeName() {
        return gradeTypeName;
    }

    public void setGradeTypeName(String gradeTypeName) {
        this.gradeTypeName = gradeTypeName;
    }
}
