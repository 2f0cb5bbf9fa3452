/*
 * Holds a response code and message with a list of recommended books; each Data entry gives a book
 * id, e-book link, recommendation text, image link and reading-guide link. Data is static, so
 * entries can be built directly with its constructor. Its fields are public and are also wrapped
 * by getters and setters.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

public class HotBookList {
    public List<Data> data;
    /**
     * rspCode and rspMsg are private with no accessors here, so toString is the only shown way
     * their values leave the object.
     */
    private String rspCode;
    private String rspMsg;

    @Override
    public String toString() {
        return "HotBookList{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class Data {
        public String bookId;
        public String ebooksUrl;
        public String recommendContent;
        public String imageUrl;
        public String guideReadUrl;

        /**
         * Takes the five values in declaration order; any may be null, which toString then prints
         * as 'null'.
         */
        public Data(String bookId, String ebooksUrl, String recommendContent, String imageUrl, String guideReadUrl) {
            this.bookId = bookId;
            this.ebooksUrl = ebooksUrl;
            this.recommendContent = recommendContent;
            this.imageUrl = imageUrl;
            this.guideReadUrl = guideReadUrl;
        }

        /**
         * The getters and setters just read and write the public fields, so either access path
         * sees the same values.
         */
        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getEbooksUrl() {
            return ebooksUrl;
        }

        public void setEbooksUrl(String ebooksUrl) {
            this.ebooksUrl = ebooksUrl;
        }

        public String getRecommendContent() {
            return recommendContent;
        }

        public void setRecommendContent(String recommendContent) {
            this.recommendContent = recommendContent;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getGuideReadUrl() {
            return guideReadUrl;
        }

        public void setGuideReadUrl(String guideReadUrl) {
            this.guideReadUrl = guideReadUrl;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "bookId='" + bookId + '\'' +
                    ", ebooksUrl='" + ebooksUrl + '\'' +
                    ", recommendContent='" + recommendContent + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", guideReadUrl='" + guideReadUrl + '\'' +
                    '}';
        }
    }
}
