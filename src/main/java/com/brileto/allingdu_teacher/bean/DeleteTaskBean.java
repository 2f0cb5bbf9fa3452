/*
 * Pairs a token with a read id, both strings set once by the constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class DeleteTaskBean {

    public String token;
    public String readId;

    public DeleteTaskBean(String token, String readId) {
        this.token = token;
        this.readId = readId;
    }
}
