/*
 * Response listing albums of Chinese classics; the list sits one level down, under data.typeList.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${国学专辑列表}
 */

public class ChineseClass {
    public String rspCode;
    public String rspMsg;
    public Data data;

    public class Data {
        public List<ChineseClassData> typeList;
    }

    /**
     * All fields are private and have getters but no setters, so Gson fills them by reflection and
     * other code can only read them.
     */
    public class ChineseClassData {
        private int sinologyId;
        private String title;
        private String actorName;
        private String introduce;
        private String coverUrl;
        /**
         * viewCount and chapterCount are Strings, not numbers, so they must be parsed before any
         * arithmetic, while sinologyId is an int.
         */
        private String viewCount;
        private String chapterCount;

        public int getSinologyId() {
            return sinologyId;
        }

        public String getTitle() {
            return title;
        }

        public String getActorName() {
            return actorName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getViewCount() {
            return viewCount;
        }

        public String getChapterCount() {
            return chapterCount;
        }
    }
}
