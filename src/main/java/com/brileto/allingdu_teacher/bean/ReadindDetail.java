/*
 * Detail of a published reading task: a private status code and message, and data with share text,
 * title and URL, a book name, start and end dates, and three lists of student names by progress:
 * not started, doing and completed.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${发布阅读任务的详细信息}
 */

public class ReadindDetail {

    /**
     * Private with no accessors; these fields appear only through toString.
     */
    private String rspCode;
    private String rspMsg;

    public Data data;

    @Override
    public String toString() {
        return "ReadindDetail{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data {
        public String shareContent;
        public String shareTitle;
        public String endDate;
        public String shareUrl;
        public String bookName;
        public String startDate;
        /**
         * Each of the three name lists is an independent field that stays null until set; toString
         * prints null for any unset list.
         */
        public List<String> unStartedStudentNames;
        public List<String> doingStudentNames;
        public List<String> completedStudentNames;

        @Override
        public String toString() {
            // toString prints the fields in a different order from their declaration order.
            return "Data{" +
                    "shareContent='" + shareContent + '\'' +
                    ", shareTitle='" + shareTitle + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", unStartedStudentNames=" + unStartedStudentNames +
                    ", doingStudentNames=" + doingStudentNames +
                    ", shareUrl='" + shareUrl + '\'' +
                    ", bookName='" + bookName + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", completedStudentNames=" + completedStudentNames +
                    '}';
        }
    }
}
