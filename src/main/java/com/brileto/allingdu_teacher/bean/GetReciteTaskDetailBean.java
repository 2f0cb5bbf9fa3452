/*
 * Holds a token and recite task id, optionally with paging, a type and a comment status; each
 * longer constructor adds fields to the one before.
 */
package com.brileto.allingdu_teacher.bean;

public class GetReciteTaskDetailBean {
    private String token;
    private String reciteTaskId;//	背诵任务Id
    private String pageSize;//	页面大小
    private int currentPage;//	当前对应页面
    private int type;//当type == 1 时呈上分页条件  type == 1||type == 2 时下分页条件
    private int commentStatus;//状态

    /**
     * Leaves pageSize null and currentPage, type and commentStatus at 0.
     */
    public GetReciteTaskDetailBean(String token, String reciteTaskId) {
        this.token = token;
        this.reciteTaskId = reciteTaskId;
    }

    /**
     * Sets paging and type, but commentStatus stays 0 unless the six-argument form is used.
     */
    public GetReciteTaskDetailBean(String token, String reciteTaskId, String pageSize, int currentPage, int type) {
        this.token = token;
        this.reciteTaskId = reciteTaskId;
        this.pageSize = pageSize;
        this.currentPage = currentPage;
        this.type = type;
    }

    public GetReciteTaskDetailBean(String token, String reciteTaskId, String pageSize, int currentPage, int type, int commentStatus) {
        this.token = token;
        this.reciteTaskId = reciteTaskId;
        this.pageSize = pageSize;
        this.currentPage = currentPage;
        this.type = type;
        this.commentStatus = commentStatus;
    }
}
