/*
 * Holds a token and an address id in private fields that only the constructor sets and that have
 * no accessors.
 */
package com.brileto.allingdu_teacher.bean;

public class DefaultAddressBean {

    private String token;
    private int addressId;

    public DefaultAddressBean(String token,int addressId){
        this.token=token;
        this.addressId=addressId;
    }
}
