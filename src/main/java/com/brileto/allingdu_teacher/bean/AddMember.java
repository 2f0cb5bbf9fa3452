/*
 * Request body that adds one student, by id, to one group, sent with the login token.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${添加组员}
 */

public class AddMember {
    public String token;
    public String groupId;
    public String studentId;

    public AddMember(String token, String groupId, String studentId) {
        this.token = token;
        this.groupId = groupId;
        this.studentId = studentId;
    }
}
