/*
 * Holds a token, a class id and paging values, all as strings, set by one constructor that neither
 * checks nor parses the page numbers.
 */
package com.brileto.allingdu_teacher.bean;

public class GetChooseMember {


    public String token;
    public String classId;
    public String currentPage;
    public String pageSize;

    public GetChooseMember(String token, String classId, String currentPage, String pageSize) {
        this.token = token;
        this.classId = classId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
