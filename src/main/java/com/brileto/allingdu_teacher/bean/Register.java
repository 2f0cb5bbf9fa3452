/*
 * Registration response, with only a code and a message.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${注册返回}
 */

public class Register {
    public String rspCode;
    public String rspMsg;
}
