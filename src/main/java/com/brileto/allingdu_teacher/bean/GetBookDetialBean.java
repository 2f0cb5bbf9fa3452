/*
 * Offers several constructors over one shared set of fields. Each sets the token and a subset of
 * bookId, readId, studentId, hard, classId and endDate, and the rest keep defaults of 0 or null.
 * No constructor sets type, so it stays 0 unless assigned directly.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

public class GetBookDetialBean {
    public String token;
    public int bookId;
    public String readId;
    public int studentId;
    public int type;
    /**
     * hard and classId are package-private, while the other fields are public.
     */
    int hard;
    List<Integer> classId;

    public String endDate;
    public GetBookDetialBean(String token, int bookId, String readId){
        this.token=token;
        this.bookId=bookId;
        this.readId=readId;
    }

    public GetBookDetialBean(String token){
        this.token=token;
    }

    public GetBookDetialBean(String token, int bookId){
        this.token=token;
        this.bookId=bookId;

    }

    public GetBookDetialBean(String token, int bookId, List<Integer> classId,String endDate){
        this.token=token;
        this.bookId=bookId;
        this.classId=classId;
        this.endDate=endDate;
    }

    public GetBookDetialBean(String token, int bookId, String readId,int studentId){
        this.token=token;
        this.bookId=bookId;
        this.readId=readId;
        this.studentId=studentId;
    }

    public GetBookDetialBean(String token, int bookId, List<Integer> classId){
        this.token=token;
        this.bookId=bookId;
        this.classId=classId;
    }

    /**
     * Sets hard on top of the four-argument fields; for example, (t, 5, "r", 7, 2) leaves classId
     * and endDate null and type 0.
     */
    public GetBookDetialBean(String token, int bookId, String readId,int studentId,int hard){
        this.token=token;
        this.bookId=bookId;
        this.readId=readId;
        this.studentId=studentId;
        this.hard=hard;
    }
}
