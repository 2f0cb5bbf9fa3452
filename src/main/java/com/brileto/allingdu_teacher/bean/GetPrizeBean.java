/*
 * Carries a token with a page number and page size; the constructor is the only way to set them.
 */
package com.brileto.allingdu_teacher.bean;

public class GetPrizeBean {
    private String token;
    private int currentPage;//	当前页码
    private int pageSize;//	每页记录数

    public GetPrizeBean(String token, int currentPage, int pageSize) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
