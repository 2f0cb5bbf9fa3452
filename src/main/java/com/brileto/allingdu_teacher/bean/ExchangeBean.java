/*
 * Holds a paged reply: paging counters, a reply code and message, a total and a list of
 * Serializable Exchange records with content, avatar, gift count, price and time.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;
import java.util.List;

public class ExchangeBean implements Serializable {

    /**
     * Pages and pages are separate fields that differ only in case, and each one is stored and
     * printed on its own.
     */
    public int Pages;
    public int currentPage;
    public int pageSize;
    public int pages;
    public String rspCode;
    public String rspMsg;
    public int total;
    public List<Exchange> data;

    @Override
    public String toString() {
        return "ExchangeBean{" +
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

    public class Exchange implements Serializable {

        public String content;
        public String avatarUrl;
        /**
         * giftCount and integralPrice are ints, so a value that is never set reads as 0, not null.
         */
        public int giftCount;
        public int integralPrice;
        public String recordTime;

        @Override
        public String toString() {
            return "Exchange{" +
                    "content='" + content + '\'' +
                    ", giftCount=" + giftCount +
                    ", integralPrice=" + integralPrice +
                    ", recordTime='" + recordTime + '\'' +
                    '}';
        }
    }
}
