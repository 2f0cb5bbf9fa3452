/*
 * Response carrying the Alipay order string in data, next to the response code.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${支付宝下单返回}
 */

public class AlipayOrder {
    public String rspCode;
    public String rspMsg;
    /**
     * 签名后的支付宝订单信息
     */
    public String data;
}
