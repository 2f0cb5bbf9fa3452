/*
 * Holds request fields for share queries, with three constructors that each fill a different
 * subset: paging by class list and book, a single share id, or a share id with level, recommend
 * flag and content.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

public class GetReadShareBean {
    private String token;
    /**
     * Fields without private are visible to the whole bean package, and any field a constructor
     * skips stays null or 0.
     */
    int shareId;
    String level;
    String isRecommend;
    String content;
    private int bookId;
    private List<Integer> classId;
    int currentPage;
    String pageSize;

    public GetReadShareBean(String token, List<Integer> classId, int bookId, String pageSize, int currentPage) {
        this.token = token;
        this.bookId = bookId;
        this.classId = classId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    public GetReadShareBean(String token, int shareId) {
        this.token = token;
        this.shareId = shareId;
    }

    public GetReadShareBean(String token, int shareId, String level, String isRecommend, String content) {
        this.token = token;
        this.shareId = shareId;
        this.level = level;
        this.isRecommend = isRecommend;
        this.content = content;
    }
}
