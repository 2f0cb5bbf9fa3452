/*
 * Gathers a token, feedback content and a phone string, all public and set together by the
 * constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class FeedBackBean {
    public String token;
    public String content;
    public String tel;
    public FeedBackBean(String token, String content, String tel) {
        this.token = token;
        this.content = content;
        this.tel = tel;
    }
}
