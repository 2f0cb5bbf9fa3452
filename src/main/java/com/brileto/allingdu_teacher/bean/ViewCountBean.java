/*
 * Request pairing a token with a chapter id; both fields are private and only the constructor sets
 * them.
 */
package com.brileto.allingdu_teacher.bean;

public class ViewCountBean {
    private String token;
    private String chapterId;


    public ViewCountBean(String token, String chapterId) {
        this.token = token;
        this.chapterId = chapterId;
    }
}
