/*
 * Carries a token with an integer page number and page size, set only through the constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class GetTicketRecordBean {
    private String token;
    private int currentPage;//	当前页码
    private int pageSize;//每页记录数

    public GetTicketRecordBean(String token, int currentPage, int pageSize) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
