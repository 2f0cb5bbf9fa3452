/*
 * Holds a reply made of a code, a message and a Data payload of test and share details, and turns
 * the whole reply into text through nested toString calls.
 */
package com.brileto.allingdu_teacher.bean;

public class CheckWrong {

    private String rspCode;
    private String rspMsg;
    public Data data;


    @Override
    public String toString() {
        // String concatenation turns a null data into the word null, so this does not throw when
        // the payload is missing; otherwise it embeds the text from Data.toString.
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
         * Boxed, so it can be null, and the text form then prints null instead of a number.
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
