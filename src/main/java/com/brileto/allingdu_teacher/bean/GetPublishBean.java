/*
 * Groups a token, a book id and a start and end time as strings; all four are set only through the
 * constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class GetPublishBean {
    private String token;
    private String bookId;
    private String startTime;
    private String endTime;

    public GetPublishBean(String token, String bookId, String startTime, String endTime) {
        this.token = token;
        this.bookId = bookId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
