/*
 * Holds task query fields as public strings, with four constructors that each fill a different
 * subset and leave the rest null.
 */
package com.brileto.allingdu_teacher.bean;

public class GetTaskBean {
    public String token;
    public String readId;
    public String classId;
    public String bookId;
    public String currentPage;
    public String pageSize;
    public String status;

    /**
     * All parameters are strings, so the overloads differ only by count and swapped arguments
     * still compile; here the paging values come right after classId.
     */
    public GetTaskBean(String token, String classId, String currentPage, String pageSize) {
        this.token = token;
        this.classId = classId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    /**
     * 根据班级和书籍获取某条阅读任务
     *
     * @param token
     * @param classId
     * @param bookId
     */
    public GetTaskBean(String token, String classId, String bookId) {
        this.token = token;
        this.classId = classId;
        this.bookId = bookId;
    }

    public GetTaskBean(String token, String readId) {
        this.token = token;
        this.readId = readId;
    }

    /**
     * Unlike the four-argument form, paging comes before readId here, so currentPage sits in a
     * different position between the two.
     */
    public GetTaskBean(String token, String currentPage, String pageSize, String readId, String status) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.readId = readId;
        this.status = status;
    }
}
