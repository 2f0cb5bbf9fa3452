/*
 * Response listing book types; each type is an int id with a name.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${书籍类型}
 */

public class BookTypeBean {
    public String rspCode;
    public String rspMsg;
    public List<BookType> data;

    public class BookType {
        public int bookTypeId;
        public String bookTypeName;
    }
}
