/*
 * Recitation task list: a private status code and message, and a list of task entries, as in the
 * sample in the class comment. Each entry holds class id, content, id and week as strings, create,
 * start and end dates as strings, and four int codes: type, timeType, isContinuityToDateType and
 * taskType.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

public class ReciteTask {

    /**
     * rspCode : 200
     * rspMsg :
     * data : [{"classId":"映山红","content":"一日任务","createDate":"1551772259806","startDate":"1551772259806","endDate":"1552377059806","type":1,"timeType":1,"isContinuityToDateType":1,"id":"dca768fc9dc2447b9d8dc009cbbfca8b","week":"1","taskType":1}]
     */

    private String rspCode;
    /**
     * rspCode and rspMsg are private and have no accessors; they appear only through toString.
     */
    private String rspMsg;
    /**
     * classId : 映山红
     * content : 一日任务
     * createDate : 1551772259806
     * startDate : 1551772259806
     * endDate : 1552377059806
     * type : 1
     * timeType : 1
     * isContinuityToDateType : 1
     * id : dca768fc9dc2447b9d8dc009cbbfca8b
     * week : 1
     * taskType : 1
     */

    public List<Data> data;

    @Override
    public String toString() {
        return "ReciteTask{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Data is an inner class; constructing one by hand needs an enclosing ReciteTask instance.
     */
    public class Data {
        public String classId;
        public String content;
        public String createDate;
        public String startDate;
        public String endDate;
        /**
         * The four int codes default to 0 when they are not set; this class gives no meaning to
         * their values.
         */
        public int type;
        public int timeType;
        public int isContinuityToDateType;
        public String id;
        public String week;
        public int taskType;

        @Override
        public String toString() {
            return "Data{" +
                    "classId='" + classId + '\'' +
                    ", content='" + content + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", type=" + type +
                    ", timeType=" + timeType +
                    ", isContinuityToDateType=" + isContinuityToDateType +
                    ", id='" + id + '\'' +
                    ", week='" + week + '\'' +
                    ", taskType=" + taskType +
                    '}';
        }
    }
}
