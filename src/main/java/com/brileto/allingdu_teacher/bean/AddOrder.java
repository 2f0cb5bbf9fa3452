/*
 * Order response; data.orderNo holds the number of the new order.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${下单返回}
 */

public class AddOrder {
    public String rspCode;
    public String rspMsg;
    public Data data;

    public class Data {
        public String orderNo;
    }
}
