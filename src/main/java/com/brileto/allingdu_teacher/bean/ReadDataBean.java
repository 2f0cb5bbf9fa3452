/*
 * Paged reading score response: paging counters, a status code and a message at the top, and data
 * as a list of rows, one per student. Each row holds a username plus counts and scores stored as
 * strings.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 ${阅读积分的数据}
 */

public class ReadDataBean implements Serializable {

    public int currentPage;
    public int pageSize;
    public int pages;
    public String rspCode;
    public String rspMsg;
    public int total;

    /**
     * Stays null until it is assigned; toString then prints data=null.
     */
    public List<ReadData> data;

    @Override
    public String toString() {
        return "ReadDataBean{" +
                "currentPage=" + currentPage +
                ", pageSize=" + pageSize +
                ", pages=" + pages +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", total=" + total +
                ", data=" + data +
                '}';
    }

    /**
     * ReadData is an inner class, so constructing one by hand needs an enclosing ReadDataBean
     * instance.
     */
    public class ReadData {
        public String abilityScore;
        public String examScore;
        /**
         * Counts such as readedBookNum and writingNum are strings, so they have to be parsed
         * before any arithmetic.
         */
        public String readedBookNum;
        public String readedWord;
        public String username;
        public String writingNum;

        @Override
        public String toString() {
            return "ReadData{" +
                    "abilityScore='" + abilityScore + '\'' +
                    ", examScore='" + examScore + '\'' +
                    ", readedBookNum='" + readedBookNum + '\'' +
                    ", readedWord='" + readedWord + '\'' +
                    ", username='" + username + '\'' +
                    ", writingNum='" + writingNum + '\'' +
                    '}';
        }
    }
}
