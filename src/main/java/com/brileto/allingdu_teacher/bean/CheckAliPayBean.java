/*
 * Request body that asks for the payment result of one order, chosen by orderNo.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${查询订单支付结果}
 */

public class CheckAliPayBean {
    private String token;
    private String orderNo;

    public CheckAliPayBean(String token, String orderNo) {
        this.token = token;
        this.orderNo = orderNo;
    }
}
