/*
 * Book detail response; only the nested BookDetail implements Serializable, and the outer class
 * does not.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;

/**
 * @描述 ${书籍详情}
 */

public class BookDetailBean {
    public String rspCode;
    public String rspMsg;
    public BookDetail data;

    /**
     * Mixes types: the counts taskCount, pageCount and hasExam are ints, while newWordNumber and
     * gradeDsid are Strings.
     */
    public class BookDetail implements Serializable {
        public String bookName;
        public String coverUrl;
        public String type;
        public int taskCount;
        public int hasExam;
        public String author;
        public String gradeDsid;
        public int pageCount;
        public String publisher;
        public String isbn;
        public String newWordNumber;
        public String description;
    }
}
