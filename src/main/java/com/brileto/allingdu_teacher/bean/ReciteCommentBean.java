/*
 * Request body for a teacher's comment on a recitation: a token, the recitation id, comment text,
 * and the teacher's voice URL and length, all strings.
 */
package com.brileto.allingdu_teacher.bean;

public class ReciteCommentBean {
    public String token;
    public String reciteId;
    public String teacherComment;
    public String teacherVoiceUrl;
    public String teacherVoiceLength;

    public ReciteCommentBean(String token, String reciteId, String teacherComment, String teacherVoiceUrl, String teacherVoiceLength) {
        this.token = token;
        this.reciteId = reciteId;
        this.teacherComment = teacherComment;
        this.teacherVoiceUrl = teacherVoiceUrl;
        this.teacherVoiceLength = teacherVoiceLength;
    }
}
