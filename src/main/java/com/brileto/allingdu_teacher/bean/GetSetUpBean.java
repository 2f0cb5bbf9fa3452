/*
 * Holds a token and integer book and read share ids, set only by the constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class GetSetUpBean {
    private String token;
    private int bookId;
    private int readShareId;

    public GetSetUpBean(String token, int bookId, int readShareId) {
        this.token = token;
        this.bookId = bookId;
        this.readShareId = readShareId;
    }
}
