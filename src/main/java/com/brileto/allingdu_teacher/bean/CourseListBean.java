/*
 * Holds token, month, grade and paging values in package-private fields set only by the
 * constructor; pageSize is a string while currentPage is an int.
 */
package com.brileto.allingdu_teacher.bean;

public class CourseListBean {

    String token;
    String month;
    int grade;
    int currentPage;
    String pageSize;

    public CourseListBean(String token, String month,int grade,int currentPage,String pageSize){
        this.token=token;
        this.month=month;
        this.grade=grade;
        this.currentPage=currentPage;
        this.pageSize=pageSize;
    }
}
