/*
 * Pairs a token with an integer eagleId in package-private fields set by the constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class EagleDetailBean {

    String token;
    int eagleId;

    public  EagleDetailBean (String token,int eagleId){
        this.token=token;
        this.eagleId=eagleId;
    }
}
