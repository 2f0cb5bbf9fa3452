/*
 * Response to adding a shipping address, with only a code and a message.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${新增收货地址返回}
 */

public class AddNewAddress {
    public String rspCode;
    public String rspMsg;
}
