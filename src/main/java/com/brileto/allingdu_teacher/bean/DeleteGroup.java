/*
 * Pairs a token with a group id, both strings set by the constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class DeleteGroup {

    public String token;
    public String groupId;

    public DeleteGroup (String token, String groupId){
        this.token=token;
        this.groupId=groupId;
    }
}
