/*
 * Carries a token, class id, time range and paging values, all as public strings, so page numbers
 * must be passed as text such as "1" and "20".
 */
package com.brileto.allingdu_teacher.bean;

public class GetReadTaskBean {
    public String token;
    public String classId;
    public String startTime;
    public String endTime;
    public String currentPage;
    public String pageSize;

    public GetReadTaskBean(String token, String classId, String startTime, String endTime, String currentPage, String pageSize) {
        this.token = token;
        this.classId = classId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
