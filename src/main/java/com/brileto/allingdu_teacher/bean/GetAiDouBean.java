/*
 * Carries a token, a page number and a page size as public fields set by the constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class GetAiDouBean {

    public String token;
    public int currentPage;
    public int pageSize;

    public GetAiDouBean(String token, int currentPage, int pageSize) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
