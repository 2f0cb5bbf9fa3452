/*
 * Holds a token with int eagleId and index, all package-private and set by the constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class PlayCountBean {
    String token;
    int eagleId;
    int index;

    public PlayCountBean(String token, int eagleId, int index) {
        this.token = token;
        this.eagleId = eagleId;
        this.index = index;
    }
}
