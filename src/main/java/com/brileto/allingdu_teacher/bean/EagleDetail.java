/*
 * Course detail response whose DataBean holds one book detail and a list of videos. Every nested
 * class is static, so none of them holds a reference to an enclosing object, and Gson can create
 * each one by itself. Only BookVideosBean implements Serializable.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 ${小鹰课程详情}
 */

public class EagleDetail {
    public String rspCode;
    public String rspMsg;
    public DataBean data;

    /**
     * Static, so Gson builds it without needing an EagleDetail instance.
     */
    public static class DataBean {
        public BookDetailBean bookDetail;
        public List<BookVideosBean> bookVideos;

        /**
         * Inside EagleDetail this name means this nested class and shadows
         * com.brileto.allingdu_teacher.bean.BookDetailBean; code elsewhere must write
         * EagleDetail.DataBean.BookDetailBean to reach it.
         */
        public static class BookDetailBean {
            private String bookName;
            private String coverUrl;
            private String author;
            private String publisher;
            private String isbn;
            private String introduction;
            /**
             * Three file URLs (design, ppt and download); downloadName and downloadTitle go with
             * the download. All of them are private Strings that can only be read through getters.
             */
            private String designUrl;
            private String pptUrl;
            private String downloadUrl;
            private String downloadName;
            private String downloadTitle;

            public String getBookName() {
                return bookName;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getAuthor() {
                return author;
            }

            public String getPublisher() {
                return publisher;
            }

            public String getIsbn() {
                return isbn;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getDesignUrl() {
                return designUrl;
            }

            public String getPptUrl() {
                return pptUrl;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public String getDownloadName() {
                return downloadName;
            }

            public String getDownloadTitle() {
                return downloadTitle;
            }
        }

        /**
         * Serializable and static, so serializing one video writes only its six String and int
         * fields and nothing from DataBean or EagleDetail.
         */
        public static class BookVideosBean implements Serializable {
            private String title;
            private String createDate;
            /**
             * An int here, while the view counts in SinologyInfo.ChapterList and
             * ChineseClass.ChineseClassData are Strings.
             */
            private int viewCount;
            /**
             * voiceLength is a String, unlike the int time of SinologyInfo.ChapterList.
             */
            private String voiceLength;
            private int index;
            private String voiceUrl;

            public String getTitle() {
                return title;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getViewCount() {
                return viewCount;
            }

            public String getVoiceLength() {
                return voiceLength;
            }

            public int getIndex() {
                return index;
            }

            public String getVoiceUrl() {
                return voiceUrl;
            }
        }
    }
}
