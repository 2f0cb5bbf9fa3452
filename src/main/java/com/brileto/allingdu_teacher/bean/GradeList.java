package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${年级列表}
 */

public class GradeList {
    public String rspCode;
    public String rspMsg;
}
