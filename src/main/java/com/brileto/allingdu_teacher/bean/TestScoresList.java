/*
 * Paged result of thinking tests: a code, a message and paging counters, plus one Data row per
 * student with test id, score, time taken and a status type. Only data is public; the other fields
 * are read only by toString.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * 思维测试题结果查看
 */

public class TestScoresList {
    private String rspCode;
    private String rspMsg;
    int total;
    int pages;
    int pageSize;
    int currentPage;
    public List<Data> data;

    @Override
    public String toString() {
        return "TestScoresList{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", total=" + total +
                ", pages=" + pages +
                ", pageSize=" + pageSize +
                ", currentPage=" + currentPage +
                ", data=" + data +
                '}';
    }

    /**
     * Data is an inner class, and neither it nor TestScoresList implements Serializable.
     */
    public class Data {
        public int studentId;
        public String studentName;
        public int testId;
        public int testRestlt;//分数
        /**
         * timeCost is kept as text, not as a number.
         */
        public String timeCost;
        public int type;//状态

        public Data() {
        }

        @Override
        public String toString() {
            return "Data{" +
                    "studentId=" + studentId +
                    ", studentName='" + studentName + '\'' +
                    ", testId=" + testId +
                    ", testRestlt=" + testRestlt +
                    ", timeCost=" + timeCost +
                    ", type=" + type +
                    '}';
        }
    }
}
