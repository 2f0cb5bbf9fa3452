/*
 * Models a paged history-task response: paging counters, a code and message, and a list of HisTask
 * rows. Each row describes one book assignment with its dates, exam type, and completed, reading
 * and not-started counts. The counts in HisTask are strings, while examType is an int.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;
import java.util.List;

public class HisTaskBean implements Serializable {

    /**
     * Pages and pages are distinct fields, since Java names are case sensitive, and toString
     * prints both.
     */
    public int Pages;
    public int currentPage;
    public int pageSize;
    public int pages;
    public String rspCode;
    public String rspMsg;
    public int total;
    public List<HisTask> data;

    @Override
    public String toString() {
        // Prints data before pageSize, so the log output does not follow the declaration order.
        return "HisTaskBean{" +
                "Pages=" + Pages +
                ", currentPage=" + currentPage +
                ", data=" + data +
                ", pageSize=" + pageSize +
                ", pages=" + pages +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", total=" + total +
                '}';
    }

    /**
     * Non-static inner class, so each HisTask needs an enclosing HisTaskBean instance.
     */
    public class HisTask {

        public String bookId;
        public String bookName;
        public String complateCount;
        public String coverUrl;
        public String endDate;
        public int examType;
        public String readId;
        public String readingCount;
        public String startDate;
        public String unstartCount;

        @Override
        public String toString() {
            return "HisTask{" +
                    "bookId='" + bookId + '\'' +
                    ", bookName='" + bookName + '\'' +
                    ", complateCount='" + complateCount + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", examType=" + examType +
                    ", readId='" + readId + '\'' +
                    ", readingCount='" + readingCount + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", unstartCount='" + unstartCount + '\'' +
                    '}';
        }
    }
}
