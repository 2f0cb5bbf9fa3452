/*
 * Holds a response code and message with a Publish carrying a start and end date as strings.
 */
package com.brileto.allingdu_teacher.bean;

public class PublishBean {

    public String rspCode;
    public String rspMsg;
    public Publish data;

    @Override
    public String toString() {
        return "PublishBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so one is created through an enclosing instance, e.g. bean.new
     * Publish().
     */
    public class Publish {

        public String startDate;
        public String endDate;

        @Override
        public String toString() {
            return "Publish{" +
                    "startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    '}';
        }
    }
}
