/*
 * Request body that changes the end date of one reading task, chosen by readId.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${修改阅读任务截止时间}
 */

public class ChangeDateBean {
    private String token;
    private String readId;
    private String endDate;

    public ChangeDateBean(String token, String readId, String endDate) {
        this.token = token;
        this.readId = readId;
        this.endDate = endDate;
    }
}
