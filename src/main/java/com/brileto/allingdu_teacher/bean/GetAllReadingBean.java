/*
 * Holds a token, a class id, paging values and an optional type string in private fields.
 */
package com.brileto.allingdu_teacher.bean;

public class GetAllReadingBean {

    private String token;
    private int classId;
    private int currentPage;
    private int pageSize;
    private String type;

    /**
     * Leaves type null; use the five-argument form when type must be set.
     */
    public GetAllReadingBean(String token, int classId, int currentPage, int pageSize) {
        this.token = token;
        this.classId = classId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    public GetAllReadingBean(String token, int classId, int currentPage, int pageSize, String type) {
        this.token = token;
        this.classId = classId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.type = type;
    }
}
