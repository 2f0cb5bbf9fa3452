/*
 * Response listing books; each Book holds an int id, a name, a cover, an ability type, and the two
 * counts taskCount and totalCount.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${书籍列表}
 */

public class BookListBean {
    public String rspCode;
    public String rspMsg;
    public List<Book> data;

    public class Book {
        public int bookId;
        public String bookName;
        public String coverUrl;
        public int abilityBookType;
        public int taskCount;
        public int totalCount;
    }
}
