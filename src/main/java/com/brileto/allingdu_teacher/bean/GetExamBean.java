/*
 * Holds a token, a book id and paging values; currentPage is an int while pageSize is a string,
 * and the fields mix private and package access.
 */
package com.brileto.allingdu_teacher.bean;

public class GetExamBean {

    private String token;
    int bookId;
    private int currentPage;
    String pageSize;

    public GetExamBean(String token,int bookId,int currentPage,String pageSize){
        this.token=token;
        this.bookId=bookId;
        this.currentPage=currentPage;
        this.pageSize=pageSize;
    }
}
