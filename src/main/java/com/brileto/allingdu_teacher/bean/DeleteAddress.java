/*
 * Holds a reply code and message plus a data string that is private with no getter, so only
 * toString shows it.
 */
package com.brileto.allingdu_teacher.bean;

public class DeleteAddress {

    public String rspCode;
    public String rspMsg;
    private String data;

    @Override
    public String toString() {
        return "DeleteAddress{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
