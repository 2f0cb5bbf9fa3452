/*
 * Detail of one recitation task: a private status code and message, and data with a date, a week,
 * share and task text, a share title and URL, and two name lists that split students into
 * uncompleted and completed.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${任务细节}
 */

public class ReciteTaskDetail {

    /**
     * Private with no accessors; these fields appear only through toString.
     */
    private String rspCode;
    private String rspMsg;

    public Data data;

    @Override
    public String toString() {
        return "ReciteTaskDetail{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data {
        public String date;
        public String week;
        public String shareContent;
        public String taskContent;
        public String shareTitle;
        public String shareUrl;
        /**
         * The two lists are separate fields; nothing here keeps them disjoint or in sync.
         */
        public List<String> unCompletedStudentNames;
        public List<String> completedStudentNames;

        @Override
        public String toString() {
            return "Data{" +
                    "date='" + date + '\'' +
                    ", week='" + week + '\'' +
                    ", shareContent='" + shareContent + '\'' +
                    ", taskContent='" + taskContent + '\'' +
                    ", shareTitle='" + shareTitle + '\'' +
                    ", shareUrl='" + shareUrl + '\'' +
                    ", unCompletedStudentNames=" + unCompletedStudentNames +
                    ", completedStudentNames=" + completedStudentNames +
                    '}';
        }
    }
}
