/*
 * Paged recitation response: paging values, a status code and message, and a single data object
 * with a date, a week and a list of recitation entries. Each entry pairs a student's recording and
 * share details with the teacher's comment, voice reply, comment status and an awarded value. Only
 * the entry type has getters and setters; the outer class and Data expose plain public fields and
 * print themselves through nested toString calls.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${背诵完成的列表}
 */

public class ReciteCompleteList {

    /**
     * pageSize and pages are strings, while currentPage is an int, so any paging arithmetic has to
     * parse the first two.
     */
    public String pageSize;
    public String pages;
    public String rspCode;
    public String rspMsg;
    /**
     * total is package-private and has no getter; outside the package it appears only through
     * toString.
     */
    int total;
    public int currentPage;

    /**
     * This is a single Data object, not a list; the entries sit inside it as reciteList.
     */
    public Data data;

    @Override
    public String toString() {
        return "ReciteCompleteList{" +
                "pageSize='" + pageSize + '\'' +
                ", pages='" + pages + '\'' +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", total=" + total +
                ", currentPage=" + currentPage +
                ", data=" + data +
                '}';
    }

    /**
     * Data is an inner class and needs an enclosing ReciteCompleteList to be constructed by hand,
     * unlike ReciteList, which is static.
     */
    public class Data {
        public String date;
        public String week;
        /**
         * Stays null until it is set; toString then prints reciteList=null.
         */
        public List<ReciteList> reciteList;

        @Override
        public String toString() {
            return "Data{" +
                    "date='" + date + '\'' +
                    ", week='" + week + '\'' +
                    ", reciteList=" + reciteList +
                    '}';
        }

    }

    /**
     * Because it is static, an entry can be created on its own with new
     * ReciteCompleteList.ReciteList(), without an outer instance.
     */
    public static class ReciteList {
        public String reciteId;
        public String shareContent;
        public String shareTitle;
        public String shareUrl;
        public String studentName;
        public String voiceUrl;
        public String voiceLength;
        public String commentDate;
        /**
         * commentStatus is the only int in this type; every other field is a string.
         */
        public int commentStatus;
        public String commentTitle;
        public String studentTaskId;
        public String teacherComment;
        /**
         * teacherVoiceLength and voiceLength are strings, so durations have to be parsed before
         * use.
         */
        public String teacherVoiceLength;
        public String teacherVoiceUrl;
        public String studentReciteDate;
        public String studentAvatar;
        /**
         * awarded is a string, not a boolean, so any test of it has to compare text.
         */
        public String awarded;

        @Override
        public String toString() {
            // toString puts awarded first and quotes commentStatus like the string fields, so a
            // status of 1 prints as commentStatus='1'.
            return "ReciteList{" +
                    "awarded='" + awarded + '\'' +
                    ", reciteId='" + reciteId + '\'' +
                    ", shareContent='" + shareContent + '\'' +
                    ", shareTitle='" + shareTitle + '\'' +
                    ", shareUrl='" + shareUrl + '\'' +
                    ", studentName='" + studentName + '\'' +
                    ", voiceUrl='" + voiceUrl + '\'' +
                    ", voiceLength='" + voiceLength + '\'' +
                    ", commentDate='" + commentDate + '\'' +
                    ", commentStatus='" + commentStatus + '\'' +
                    ", commentTitle='" + commentTitle + '\'' +
                    ", studentTaskId='" + studentTaskId + '\'' +
                    ", teacherComment='" + teacherComment + '\'' +
                    ", teacherVoiceLength='" + teacherVoiceLength + '\'' +
                    ", teacherVoiceUrl='" + teacherVoiceUrl + '\'' +
                    ", studentReciteDate='" + studentReciteDate + '\'' +
                    ", studentAvatar='" + studentAvatar + '\'' +
                    '}';
        }

        /**
         * The getters and setters read and write the same public fields directly, with no checks,
         * so a null or empty argument is stored as is.
         */
        public String getAwarded() {
            return awarded;
        }

        /**
         * Calling this is the same as assigning the public field; toString shows the new value at
         * once.
         */
        public void setAwarded(String awarded) {
            this.awarded = awarded;
        }

        public String getReciteId() {
            return reciteId;
        }

        public void setReciteId(String reciteId) {
            this.reciteId = reciteId;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public String getVoiceLength() {
            return voiceLength;
        }

        public void setVoiceLength(String voiceLength) {
            this.voiceLength = voiceLength;
        }

        public String getCommentDate() {
            return commentDate;
        }

        public void setCommentDate(String commentDate) {
            this.commentDate = commentDate;
        }

        /**
         * Returns 0 for an entry whose status was never set, because int fields default to 0.
         */
        public int getCommentStatus() {
            return commentStatus;
        }

        public void setCommentStatus(int commentStatus) {
            this.commentStatus = commentStatus;
        }

        public String getCommentTitle() {
            return commentTitle;
        }

        public void setCommentTitle(String commentTitle) {
            this.commentTitle = commentTitle;
        }

        public String getStudentTaskId() {
            return studentTaskId;
        }

        public void setStudentTaskId(String studentTaskId) {
            this.studentTaskId = studentTaskId;
        }

        public String getTeacherComment() {
            return teacherComment;
        }

        public void setTeacherComment(String teacherComment) {
            this.teacherComment = teacherComment;
        }

        public String getTeacherVoiceLength() {
            return teacherVoiceLength;
        }

        public void setTeacherVoiceLength(String teacherVoiceLength) {
            this.teacherVoiceLength = teacherVoiceLength;
        }

        public String getTeacherVoiceUrl() {
            return teacherVoiceUrl;
        }

        public void setTeacherVoiceUrl(String teacherVoiceUrl) {
            this.teacherVoiceUrl = teacherVoiceUrl;
        }

        public String getStudentReciteDate() {
            return studentReciteDate;
        }

        public void setStudentReciteDate(String studentReciteDate) {
            this.studentReciteDate = studentReciteDate;
        }

        public String getStudentAvatar() {
            return studentAvatar;
        }

        public void setStudentAvatar(String studentAvatar) {
            this.studentAvatar = studentAvatar;
        }
    }
}
