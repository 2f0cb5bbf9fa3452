/*
 * Checkout response holding the books with their price and count, plus the book, delivery and
 * total prices. The prices are Strings, not numbers.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${结算书单}
 */

public class BookOrder {
    public String rspCode;
    public String rspMsg;
    public Data data;

    public class Data {
        public List<BookList> bookList;
        public String bookPrice;
        public String deliverPrice;
        public String totalPrice;
    }

    public class BookList {
        public String bookName;
        public String coverUrl;
        public String price;
        public int count;
    }
}
