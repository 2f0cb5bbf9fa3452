/*
 * Response to a verification code request, with only a code and a message.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${注册验证码}
 */

public class MessageCode {
    public String rspCode;
    public String rspMsg;
}
