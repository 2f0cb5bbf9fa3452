/*
 * Gathers a token, comment text and two ids as public fields, all set together by the single
 * constructor with no null checks.
 */
package com.brileto.allingdu_teacher.bean;

public class CommentBean {

    public String token;
    public String content;
    public String shareContentId;
    public String commentId;

    public CommentBean(String token, String content, String shareContentId, String commentId) {
        this.token = token;
        this.content = content;
        this.shareContentId = shareContentId;
        this.commentId = commentId;
    }
}
