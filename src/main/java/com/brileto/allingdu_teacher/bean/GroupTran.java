/*
 * Pairs an int position with a group id string; both fields are public and mutable.
 */
package com.brileto.allingdu_teacher.bean;

public class GroupTran {
    public int position;//	位置
    public String groupId;//	id

    public GroupTran(int position, String groupId) {
        this.position = position;
        this.groupId = groupId;
    }
}
