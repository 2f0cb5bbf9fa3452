/*
 * Holds token, type and orderNo strings; the constructor takes type before orderNo, which is not
 * the order of the fields.
 */
package com.brileto.allingdu_teacher.bean;

public class GetAlipayBean {

    private String token;
    private String orderNo;
    private String type;

    public GetAlipayBean(String token,String type,String orderNo){
        this.token=token;
        this.orderNo=orderNo;
        this.type=type;
    }
}
