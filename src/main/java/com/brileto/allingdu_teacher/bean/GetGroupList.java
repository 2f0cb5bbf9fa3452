/*
 * Holds a token, a class id and paging values as strings; the constructor takes pageSize before
 * currentPage.
 */
package com.brileto.allingdu_teacher.bean;

public class GetGroupList {
    public String token;

    public String classId;

    public String pageSize;

    public String currentPage;

    public GetGroupList (String token, String classId, String pageSize, String currentPage){
        this.token=token;
        this.classId=classId;
        this.pageSize=pageSize;
        this.currentPage=currentPage;
    }
}
