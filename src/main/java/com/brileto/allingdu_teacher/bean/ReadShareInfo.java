/*
 * Describes one shared reading entry: a private status code and message, and a public data object
 * with student, book, text, date, image and voice fields. readingImageUrl is the only list; every
 * other data field is a string.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${文化分享的数据}
 */

public class ReadShareInfo {

    /**
     * rspCode and rspMsg are private and have no accessors here, so outside this class they appear
     * only through toString.
     */
    private String rspCode;
    private String rspMsg;

    public Data data;

    @Override
    public String toString() {
        return "ReadShareInfo{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Data is an inner class; building one by hand needs an enclosing ReadShareInfo instance.
     */
    public class Data {
        public String avatar;
        public String bookName;
        public String content;
        public String createDate;
        public String endDate;
        public String id;
        public String imageUrl;
        public String readId;
        public String startDate;
        public String studentId;
        public String studentName;
        public String title;
        /**
         * voiceLength is a string, so a numeric length has to be parsed before use.
         */
        public String voiceLength;
        public String voiceUrl;
        public List<String> readingImageUrl;
        @Override
        public String toString() {
            // toString prints readingImageUrl between readId and startDate, not in declaration
            // order.
            return "Data{" +
                    "avatar='" + avatar + '\'' +
                    ", bookName='" + bookName + '\'' +
                    ", content='" + content + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", id='" + id + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", readId='" + readId + '\'' +
                    ", readingImageUrl=" + readingImageUrl +
                    ", startDate='" + startDate + '\'' +
                    ", studentId='" + studentId + '\'' +
                    ", studentName='" + studentName + '\'' +
                    ", title='" + title + '\'' +
                    ", voiceLength='" + voiceLength + '\'' +
                    ", voiceUrl='" + voiceUrl + '\'' +
                    '}';
        }
    }
}
