/*
 * Pairs a token with a read share id, both strings, set once at construction.
 */
package com.brileto.allingdu_teacher.bean;

public class GetRecommendBean {
    private String token;
    private String readShareId;

    public GetRecommendBean(String token, String readShareId) {
        this.token = token;
        this.readShareId = readShareId;
    }
}
