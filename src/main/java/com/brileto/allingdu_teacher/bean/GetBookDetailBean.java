/*
 * Pairs a token with a bookId, both strings, in private fields set by the constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class GetBookDetailBean {

    private String token;
    private String bookId;

    public GetBookDetailBean(String token,String bookId){
        this.token=token;
        this.bookId=bookId;
    }
}
