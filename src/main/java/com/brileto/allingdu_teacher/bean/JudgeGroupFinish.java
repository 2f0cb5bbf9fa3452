/*
 * Carries a token and a class id, both public strings set by the constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class JudgeGroupFinish {
    public String token;//	token令牌
    public String classId;//	班级id

    public JudgeGroupFinish(String token, String classId) {
        this.token = token;
        this.classId = classId;
    }
}
