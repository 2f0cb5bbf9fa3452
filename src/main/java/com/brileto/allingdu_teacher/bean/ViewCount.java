/*
 * Response to a play-count update, with only a code and a message.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${更新播放量返回}
 */

public class ViewCount {
    public String rspCode;
    public String rspMsg;
}
