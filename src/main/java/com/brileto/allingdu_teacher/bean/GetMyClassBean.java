/*
 * Holds a token and paging values in private fields; the constructor takes currentPage before
 * pageSize.
 */
package com.brileto.allingdu_teacher.bean;

public class GetMyClassBean {
    private String token;
    private int pageSize;
    private int currentPage;

    public GetMyClassBean(String token, int currentPage, int pageSize){
        this.token=token;
        this.pageSize=pageSize;
        this.currentPage=currentPage;
    }
}
