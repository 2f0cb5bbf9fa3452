/*
 * Student login request holding a token, a class id and an int type; only the constructor sets
 * them.
 */
package com.brileto.allingdu_teacher.bean;

/*
 *学生登陆接口接受实体
 */
public class StudentLoginBean {
    String token;
    String classId;
    int type;

    public StudentLoginBean(String token, String classId, int type) {
        this.token = token;
        this.classId = classId;
        this.type = type;
    }
}
