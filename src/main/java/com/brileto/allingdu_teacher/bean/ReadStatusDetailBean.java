/*
 * Paged response listing students' reading progress: paging counters, a status code and message,
 * and data as a list of rows with an avatar URL, a name, a score and a progress count, all
 * strings.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 ${阅读状态详情}
 */

public class ReadStatusDetailBean implements Serializable {

    /**
     * Pages and pages are two separate fields because Java names are case-sensitive; toString
     * prints both.
     */
    public int Pages;
    public int currentPage;
    public int pageSize;
    public int pages;
    public String rspCode;
    public String rspMsg;
    public int total;

    /**
     * Stays null until it is set; toString then prints data=null.
     */
    public List<ReadStatusDetail> data;

    @Override
    public String toString() {
        return "ReadStatusDetailBean{" +
                "Pages=" + Pages +
                ", currentPage=" + currentPage +
                ", pageSize=" + pageSize +
                ", pages=" + pages +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", total=" + total +
                ", data=" + data +
                '}';
    }

    /**
     * Both the outer class and this row type implement Serializable; the row is an inner class, so
     * it needs an enclosing instance.
     */
    public class ReadStatusDetail implements Serializable {
        public String avatarUrl;
        public String userName;
        public String score;
        public String progressCount;

        @Override
        public String toString() {
            return "ReadStatusDetail{" +
                    "avatarUrl='" + avatarUrl + '\'' +
                    ", userName='" + userName + '\'' +
                    ", score='" + score + '\'' +
                    ", progressCount='" + progressCount + '\'' +
                    '}';
        }
    }
}
