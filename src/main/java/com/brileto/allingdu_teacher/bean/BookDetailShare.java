/*
 * Response carrying the title, the text and the link used to share a book.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${书籍分享}
 */

public class BookDetailShare {
    public String rspCode;
    public String rspMsg;
    public Data data;

    public class Data {
        public String shareContent;
        public String shareTitle;
        public String shareUrl;
    }
}
