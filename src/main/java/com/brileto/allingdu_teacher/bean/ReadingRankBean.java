/*
 * Request body with a token, a read task id and an int class id, all set by the constructor.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${阅读积分的实体}
 */

public class ReadingRankBean {
     String token;
     String readTaskId;
     int classId;

    public ReadingRankBean(String token, String readTaskId, int classId) {
        this.token = token;
        this.readTaskId = readTaskId;
        this.classId = classId;
    }
}
