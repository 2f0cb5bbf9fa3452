/*
 * Pairs a token with an integer class id in private fields set by the constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class GetClassManagerBean {

    private String token;
    private int classId;

    public GetClassManagerBean(String token, int classId){
        this.token=token;
        this.classId=classId;
    }
}
