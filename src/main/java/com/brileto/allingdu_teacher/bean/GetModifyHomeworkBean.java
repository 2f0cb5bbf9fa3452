/*
 * Holds a token, content text and a recite task id, with an optional list of class ids and an end
 * date. Each of the three constructors adds one more of these values, and any value not set stays
 * null.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

public class GetModifyHomeworkBean {

    private String token;
    private String content;
    private String reciteTaskId;
    /**
     * classId and endDate are package-private, unlike the first three fields, which are private.
     */
    List<Integer> classId;
    String endDate;

    public GetModifyHomeworkBean(String token, String content,String reciteTaskId){
        this.token=token;
        this.content=content;
        this.reciteTaskId=reciteTaskId;
    }
    public GetModifyHomeworkBean(String token, String content,String reciteTaskId,List<Integer> classId){
        this.token=token;
        this.content=content;
        this.reciteTaskId=reciteTaskId;
        this.classId=classId;
    }
    public GetModifyHomeworkBean(String token, String content,String reciteTaskId,List<Integer> classId,String endDate){
        this.token=token;
        this.content=content;
        this.reciteTaskId=reciteTaskId;
        this.classId=classId;
        this.endDate=endDate;
    }
}
