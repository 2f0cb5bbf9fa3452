/*
 * Response listing past reading tasks; each task holds its book, its start and end dates, and its
 * exam type.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${阅读任务历史}
 */

public class CheckReading {
    public String rspCode;
    public String rspMsg;
    public List<Data> data;

    public class Data {
        /**
         * readId is a String while classId and bookId are ints; ChangeDateBean also takes readId
         * as a String.
         */
        public String readId;
        public int classId;
        public int bookId;
        public String bookName;
        public String coverUrl;
        public String startDate;
        public String endDate;
        /**
         * 1 或 2
         */
        public int examType;
    }
}
