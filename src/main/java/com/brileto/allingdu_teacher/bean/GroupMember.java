/*
 * Carries a token, a class id and a list of student id strings; the list reference is stored as
 * passed.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

public class GroupMember {
    public String token;
    public String classId;//	班级ID
    public List<String> studentIds;//	学生ID

    public GroupMember(String token, String classId, List<String> studentIds) {
        this.token = token;
        this.classId = classId;
        this.studentIds = studentIds;
    }
}
