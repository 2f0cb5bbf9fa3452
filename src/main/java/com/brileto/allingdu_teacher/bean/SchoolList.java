package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${学校列表}
 */

public class SchoolList {
    public String rspCode;
    public String rspMsg;
}
