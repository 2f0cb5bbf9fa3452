/*
 * Pairs a token with a class id string in private fields set once.
 */
package com.brileto.allingdu_teacher.bean;

public class GetDynamicBean {
    private String token;
    private String classId;

    public GetDynamicBean(String token,String classId){
        this.token=token;
        this.classId=classId;
    }
}
