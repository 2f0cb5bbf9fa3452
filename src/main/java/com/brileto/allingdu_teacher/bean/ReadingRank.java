/*
 * Reading ranking response holding the book, its date range, the share text and link, and the list
 * of ranked students.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${阅读排行}
 */

public class ReadingRank {
    public String rspCode;
    public String rspMsg;
    public Data data;

    public class Data {
        public String bookName;
        public String startDate;
        public String endDate;
        public String shareContent;
        public String shareTitle;
        public String shareUrl;
        /**
         * Public, and also returned by getReadingList.
         */
        public List<ReadingList> readingList;

        public List<ReadingList> getReadingList() {
            return readingList;
        }
    }

    /**
     * One ranked student: index is a public int, while studentName, value and avatar are private
     * Strings read through getters, so value must be parsed before any numeric use.
     */
    public class ReadingList {
        public int index;
        private String studentName;
        private String value;
        private String avatar;

        public String getStudentName() {
            return studentName;
        }

        public String getValue() {
            return value;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
