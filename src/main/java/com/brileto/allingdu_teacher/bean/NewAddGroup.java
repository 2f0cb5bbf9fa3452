/*
 * Carries a token, a class id, a list of student id strings and a leader id; the list is stored as
 * passed, not copied.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

public class NewAddGroup {
    public String token;//	公共token参数
    public String classId;//	班级ID
    public List<String> studentIds;//	学生编号集合
    public String leaderId;//	组长Id

    public NewAddGroup(String token, String classId, List<String> studentIds, String leaderId) {
        this.token = token;
        this.classId = classId;
        this.studentIds = studentIds;
        this.leaderId = leaderId;
    }
}
