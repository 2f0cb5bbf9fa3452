/*
 * Models a paged message response: page counters and total, a code and message, and a list of
 * Message entries. Each entry has content, date, id, recipient, title, link and an int read
 * status. Message is a non-static inner class, so each entry needs an enclosing MessageBean.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {

    /**
     * Pages and pages are separate fields because Java names are case sensitive, and both are
     * printed.
     */
    public int Pages;
    public int currentPage;
    public int pageSize;
    public int pages;
    public String rspCode;
    public String rspMsg;
    public int total;
    public List<Message> data;

    @Override
    public String toString() {
        return "MessageBean{" +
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

    public class Message {

        public String messageContent;
        public String messageDate;
        public String messageId;
        public String messageRecipient;
        public String messageTitle;
        public String messageUrl;
        public int readStatus;

        @Override
        public String toString() {
            // readStatus is an int but is printed in quotes, e.g. readStatus='0', while the outer
            // bean's ints print bare.
            return "Message{" +
                    "messageContent='" + messageContent + '\'' +
                    ", messageDate='" + messageDate + '\'' +
                    ", messageId='" + messageId + '\'' +
                    ", messageRecipient='" + messageRecipient + '\'' +
                    ", messageTitle='" + messageTitle + '\'' +
                    ", messageUrl='" + messageUrl + '\'' +
                    ", readStatus='" + readStatus + '\'' +
                    '}';
        }
    }
}
