/*
 * Wraps a single phone number string in a private field set by the constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class GetCodeBean {

    private String phoneNum;
    public GetCodeBean(String phoneNum){
        this.phoneNum=phoneNum;
    }
}
