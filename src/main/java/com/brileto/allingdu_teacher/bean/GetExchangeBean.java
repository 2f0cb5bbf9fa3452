/*
 * Carries a token, paging values and a type as public fields.
 */
package com.brileto.allingdu_teacher.bean;

public class GetExchangeBean {
    public String token;
    public int currentPage;
    public int pageSize;
    public int type;

    public GetExchangeBean(String token, int currentPage, int pageSize,int type) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.type=type;
    }

    /**
     * Leaves type at 0, so this form gives the same field values as the four-argument form called
     * with type 0.
     */
    public GetExchangeBean(String token, int currentPage, int pageSize) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
