/*
 * Holds book-list query values: token, book type, ability flag, paging, grade level and class id,
 * plus an optional name and video flag. The three constructors differ in which of bookName and
 * hasVedio they set, and any field not set stays null or false.
 */
package com.brileto.allingdu_teacher.bean;

public class GetBookListBean {
    public String token;
    public int bookTypeId;
    public boolean onlyAbilityBook;
    public int currentPage;
    public int pageSize;
    public int gradeLevel;
    public String classId;
    public String bookName;
    /**
     * hasVedio is private with no getter, and only the nine-argument constructor sets it; the
     * other constructors leave it false.
     */
    private boolean hasVedio;
    public GetBookListBean (String token, int bookTypeId, boolean onlyAbilityBook, int currentPage, int pageSize, int gradeLevel,String classId){
        this.token=token;
        this.bookTypeId=bookTypeId;
        this.onlyAbilityBook=onlyAbilityBook;
        this.currentPage=currentPage;
        this.pageSize=pageSize;
        this.gradeLevel=gradeLevel;
        this.classId=classId;
    }

    public GetBookListBean (String token, int bookTypeId, boolean onlyAbilityBook, int currentPage, int pageSize, int gradeLevel, String bookName,String classId){
        this.token=token;
        this.bookTypeId=bookTypeId;
        this.onlyAbilityBook=onlyAbilityBook;
        this.currentPage=currentPage;
        this.pageSize=pageSize;
        this.gradeLevel=gradeLevel;
        this.bookName=bookName;
        this.classId=classId;
    }

    /**
     * The argument order puts hasVedio before onlyAbilityBook, so these two adjacent booleans can
     * be swapped by mistake without a compile error.
     */
    public GetBookListBean (String token, int bookTypeId,boolean hasVedio,boolean onlyAbilityBook, int currentPage, int pageSize, int gradeLevel, String bookName,String classId){
        this.token=token;
        this.bookTypeId=bookTypeId;
        this.onlyAbilityBook=onlyAbilityBook;
        this.currentPage=currentPage;
        this.pageSize=pageSize;
        this.gradeLevel=gradeLevel;
        this.bookName=bookName;
        this.classId=classId;
        this.hasVedio=hasVedio;
    }
}
