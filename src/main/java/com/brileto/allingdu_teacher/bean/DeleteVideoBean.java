/*
 * Pairs a token with a video id, both set by the single constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class DeleteVideoBean {
    public String token;
    public String videoId;
    public DeleteVideoBean(String token,String videoId){
        this.token=token;
        this.videoId=videoId;
    }
}
