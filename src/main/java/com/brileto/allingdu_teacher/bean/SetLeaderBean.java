/*
 * Request body holding a token, a group id and a student id, all public strings set by the
 * constructor.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${组长的}
 */

public class SetLeaderBean {
     public String token;
     public String groupId;
     public String studentId;

    public SetLeaderBean(String token, String groupId, String studentId) {
        this.token = token;
        this.groupId = groupId;
        this.studentId = studentId;
    }
}
