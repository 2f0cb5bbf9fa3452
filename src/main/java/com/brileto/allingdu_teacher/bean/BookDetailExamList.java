/*
 * Response listing a book's test questions; each question holds its text, an int type id and its
 * options.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${书籍测试题列表}
 */

public class BookDetailExamList {
    public String rspCode;
    public String rspMsg;
    public List<Data> data;

    public class Data {
        public String content;
        /**
         * 题型 1-5
         */
        public int typeId;
        /**
         * Each option holds only its text.
         */
        public List<ExamOptionDtoList> examOptionDtoList;
    }

    public class ExamOptionDtoList {
        public String content;
    }
}
