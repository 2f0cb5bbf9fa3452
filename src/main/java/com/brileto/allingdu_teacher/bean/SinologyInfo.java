/*
 * Response listing the chapters of one classics album under data.chapterList.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${国学专辑章节}
 */

public class SinologyInfo {
    public String rspCode;
    public String rspMsg;
    public Data data;

    public class Data {
        public List<ChapterList> chapterList;
    }

    /**
     * chapterId, chapterTitle, createDate and downloadUrl are public; the int time and the String
     * viewCount can only be read through getters.
     */
    public class ChapterList {
        public int chapterId;
        public String chapterTitle;
        public String createDate;
        public String downloadUrl;
        /**
         * 时长(秒)
         */
        private int time;
        private String viewCount;

        public int getTime() {
            return time;
        }

        public String getViewCount() {
            return viewCount;
        }
    }
}
