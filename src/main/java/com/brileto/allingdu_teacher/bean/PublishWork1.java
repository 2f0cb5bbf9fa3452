/*
 * Same shape as PublishWork, except that content is a list of strings; the one constructor sets
 * all six fields.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${发布阅读任务}
 */

public class PublishWork1 {
    public String token;
    List<Integer> classId;
    /**
     * Only token and content are public; the other fields are package-private and set only through
     * the constructor or from this package.
     */
    public List<String> content;
    int type;
    String startDate;
    String endDate;

    public PublishWork1(String token, List<Integer> classId, List<String> content, int type, String startDate, String endDate) {
        this.token = token;
        this.classId = classId;
        this.content = content;
        this.type = type;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
