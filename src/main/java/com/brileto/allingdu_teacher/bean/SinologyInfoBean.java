/*
 * Request body pairing a session token with an entry id; both fields are private and only the
 * constructor sets them.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * 百科园详情接口的接收实体
 */

public class SinologyInfoBean {
    private String token;
    private int sinologyId;

    public SinologyInfoBean(String token, int sinologyId) {
        this.token = token;
        this.sinologyId = sinologyId;
    }
}
