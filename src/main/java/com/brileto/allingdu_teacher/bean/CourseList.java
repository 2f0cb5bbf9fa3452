/*
 * Course list response; signMsg sits at the top level next to data, so there is one notice for the
 * whole list and not one per course.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${小鹰课程列表}
 */

public class CourseList {
    public String rspCode;
    public String rspMsg;
    /** Notice shown when a course of the list is not signed (isSign 0). */
    public String signMsg;
    public List<Data> data;

    public class Data {
        /**
         * eagleId and isSign are public, while the four text fields below are private and can only
         * be read through getters.
         */
        public int eagleId;
        /**
         * 0 未签约
         */
        public int isSign;
        /**
         * Gson sets these private fields by reflection, because the class has no setters.
         */
        private String bookName;
        private String coverUrl;
        private String introduce;
        private String voiceUrl;

        public String getBookName() {
            return bookName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }
    }
}
