/*
 * Reading task results: code and msg, then data with a start time, an end time and a list of
 * per-student task entries. Each entry carries an id, loveBean and score values, a student name
 * and a voice URL.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 ${阅读任务的情况}
 */

public class ReadTaskBean implements Serializable {

    /**
     * These are named code and msg, unlike the rspCode and rspMsg used by the other response
     * holders in this package.
     */
    public String code;
    public String msg;
    public Data data;

    @Override
    public String toString() {
        return "ReadTaskBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Data is an inner Serializable class; toString prints the list through each ReadTask's own
     * toString.
     */
    public class Data implements Serializable {
        /**
         * startTime and endTime are kept as strings; nothing in this class parses them.
         */
        public String endTime;
        public String startTime;
        public List<ReadTask> list;

        @Override
        public String toString() {
            return "Data{" +
                    "endTime='" + endTime + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", list=" + list +
                    '}';
        }
    }

    /**
     * Like Data, ReadTask implements Serializable. loveBean and score are strings, so they need
     * parsing before arithmetic.
     */
    public class ReadTask implements Serializable {
        public String id;
        public String loveBean;
        public String score;
        public String studentName;
        public String voiceUrl;

        @Override
        public String toString() {
            return "ReadTask{" +
                    "id='" + id + '\'' +
                    ", loveBean='" + loveBean + '\'' +
                    ", score='" + score + '\'' +
                    ", studentName='" + studentName + '\'' +
                    ", voiceUrl='" + voiceUrl + '\'' +
                    '}';
        }
    }
}
