/*
 * Models a paged response of aidou records: page counters and total, a code and message, and a
 * list of MyAidou entries, each with content text, an int integralPrice and a record time.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;
import java.util.List;

public class MyAidouBean implements Serializable {

    /**
     * Pages and pages are distinct fields, since Java names are case sensitive.
     */
    public int Pages;
    public int currentPage;
    public int pageSize;
    public int pages;
    public String rspCode;
    public String rspMsg;
    public int total;
    public List<MyAidou> data;

    @Override
    public String toString() {
        return "MyAidouBean{" +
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
     * Static nested class, so entries can be created without a MyAidouBean instance.
     */
    public static class MyAidou {

        public String content;
        public int integralPrice;
        public String recordTime;

        @Override
        public String toString() {
            return "MyAidou{" +
                    "content='" + content + '\'' +
                    ", integralPrice=" + integralPrice +
                    ", recordTime='" + recordTime + '\'' +
                    '}';
        }
    }
}
