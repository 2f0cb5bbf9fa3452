/*
 * Holds book-list query values with a list of class ids and an expert flag, all set by one
 * constructor.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

public class GetBookListBeanNew {
    public String token;
    public int bookTypeId;
    public boolean onlyAbilityBook;
    public int currentPage;
    public int pageSize;
    public int gradeLevel;
    public String bookName;
    public List<Integer> classId;
    boolean isExperts;

    /**
     * The expert flag sits between currentPage and pageSize in the argument list and is stored in
     * isExperts.
     */
    public GetBookListBeanNew (String token, int bookTypeId, boolean onlyAbilityBook, int currentPage,boolean expert, int pageSize, int gradeLevel, String bookName,List<Integer> classId){
        this.token=token;
        this.bookTypeId=bookTypeId;
        this.onlyAbilityBook=onlyAbilityBook;
        this.currentPage=currentPage;
        this.pageSize=pageSize;
        this.gradeLevel=gradeLevel;
        this.bookName=bookName;
        this.classId=classId;
        this.isExperts=expert;
    }
}
