/*
 * Request body that places an order for one book, by its id, with the token.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${下单}
 */

public class AddOrderBean {
    private String token;
    private String bookId;

    public AddOrderBean(String token, String bookId) {
        this.token = token;
        this.bookId = bookId;
    }
}
