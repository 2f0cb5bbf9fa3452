/*
 * Request body for publishing work: a token, class ids and content, plus a type code and start and
 * end date strings.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${发布作业}
 */

public class PublishWork {
    public String token;
    List<Integer> classId;
    public String content;
    int type;
    String startDate;
    String endDate;

    public PublishWork(String token,List<Integer> classId,String content,int type,String startDate,String endDate){
        this.token=token;
        this.classId=classId;
        this.content=content;
        this.type=type;
        this.startDate=startDate;
        this.endDate=endDate;
    }
    /**
     * Leaves type at 0 and startDate and endDate null, so only token, classId and content are set.
     */
    public PublishWork(String token, List<Integer> classId,String content) {
        this.token = token;
        this.classId = classId;
        this.content = content;

    }


}
