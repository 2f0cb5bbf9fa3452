/*
 * Request body that sets group leaders in one call, carrying a list of group ids and a list of
 * student ids with the token.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${批量设置组长}
 */

public class BatchSetLeader {
    private String token;
    private List<String> groupIds;
    private List<String> studentIds;

    public BatchSetLeader(String token, List<String> groupIds, List<String> studentIds) {
        this.token = token;
        this.groupIds = groupIds;
        this.studentIds = studentIds;
    }
}
