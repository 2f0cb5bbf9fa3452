/*
 * Request body that switches automatic release of recitation homework on or off for one class.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${自动发布背诵作业}
 */

public class AllowAuto {
    private String token;
    private String classId;
    private boolean isAuto;

    public AllowAuto(String token, String classId, boolean isAuto) {
        this.token = token;
        this.classId = classId;
        this.isAuto = isAuto;
    }
}
