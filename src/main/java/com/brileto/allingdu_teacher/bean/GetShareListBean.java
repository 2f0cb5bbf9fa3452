/*
 * Carries a token, paging, type and book id as strings, plus a list of integer class ids.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

public class GetShareListBean {
    public String token;
    public String pageSize;
    public String currentPage;
    public String type;
    public String bookId;
    public List<Integer> classId;

    public GetShareListBean(String token, String pageSize, String currentPage, String type, String bookId, List<Integer> classId) {
        this.token = token;
        this.pageSize = pageSize;
        this.currentPage = currentPage;
        this.type = type;
        this.bookId = bookId;
        // Stores the caller's list itself, not a copy, so later edits to that list change this
        // request.
        this.classId = classId;
    }

}
