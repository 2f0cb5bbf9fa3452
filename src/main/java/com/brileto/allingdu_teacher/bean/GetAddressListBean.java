/*
 * Holds a token and the paging values currentPage and pageSize in private fields set once by the
 * constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class GetAddressListBean {
    private String token;
    private int currentPage;
    private int pageSize;

    public GetAddressListBean(String token, int currentPage, int pageSize){
        this.token=token;
        this.currentPage=currentPage;
        this.pageSize=pageSize;
    }
}
