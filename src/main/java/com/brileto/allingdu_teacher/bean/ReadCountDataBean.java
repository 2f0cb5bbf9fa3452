/*
 * Request body for one page of reading score data; every field is package-private and set once by
 * the constructor.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${阅读积分数据}
 */

public class ReadCountDataBean {
     String token;
     int currentPage;
     String classId;
     int type;
     String pageSize;

    public ReadCountDataBean(String token, int currentPage, String classId, int type, String pageSize) {
        this.token = token;
        this.currentPage = currentPage;
        this.classId = classId;
        this.type = type;
        this.pageSize = pageSize;
    }
}
