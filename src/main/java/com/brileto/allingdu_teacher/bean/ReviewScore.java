/*
 * Review test results: a public status code and message, and data with a test count, an average
 * score, share text, title and URL, a book name, and start and end dates.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${复习的测试的数据}
 */

public class ReviewScore {

    public String rspCode;
    public String rspMsg;
    public Data data;

    @Override
    public String toString() {
        return "ReviewScore{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data {
        public int testCount;
        public String shareContent;
        public String shareTitle;
        public String endDate;
        /**
         * This is a Double, not a double, so it stays null when unset and toString prints
         * testAvgScore=null; unboxing a null value throws NullPointerException.
         */
        public Double testAvgScore;
        public String shareUrl;
        public String bookName;
        public String startDate;

        @Override
        public String toString() {
            return "Data{" +
                    "testCount=" + testCount +
                    ", shareContent='" + shareContent + '\'' +
                    ", shareTitle='" + shareTitle + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", testAvgScore=" + testAvgScore +
                    ", shareUrl='" + shareUrl + '\'' +
                    ", bookName='" + bookName + '\'' +
                    ", startDate='" + startDate + '\'' +
                    '}';
        }
    }
}
