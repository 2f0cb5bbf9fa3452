/*
 * Request body that replaces the content of one recitation homework task, chosen by taskId.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${修改背诵作业}
 */

public class ChangeWorkBean {
    private String token;
    private String content;
    private String taskId;

    public ChangeWorkBean(String token, String content, String taskId) {
        this.token = token;
        this.content = content;
        this.taskId = taskId;
    }
}
