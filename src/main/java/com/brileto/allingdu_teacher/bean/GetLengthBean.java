/*
 * Pairs a token with a class id string in private fields set by the constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class GetLengthBean {

    private String token;
    private String classId;

    public GetLengthBean(String token,String classId){
        this.token=token;
        this.classId=classId;
    }
}
