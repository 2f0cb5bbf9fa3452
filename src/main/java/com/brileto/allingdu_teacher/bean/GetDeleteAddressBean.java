/*
 * Pairs a token with an integer address id in private fields set by the constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class GetDeleteAddressBean {
    private String token;
    private int addressId;

    public GetDeleteAddressBean(String token,int addressId){
        this.token=token;
        this.addressId=addressId;
    }
}
