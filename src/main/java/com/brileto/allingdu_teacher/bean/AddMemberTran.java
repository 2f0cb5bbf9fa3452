/*
 * Event payload for adding a group member, keeping the group id, the list row's ViewHolderHelper
 * and that row's GroupListBean.GroupList item together in one object.
 */
package com.brileto.allingdu_teacher.bean;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;

/**
 * @描述 ${添加组员事件(add_member)}
 */

public class AddMemberTran {
    public String groupId;
    public ViewHolderHelper mHelper;
    public GroupListBean.GroupList groupList;

    public AddMemberTran(String groupId, ViewHolderHelper helper, GroupListBean.GroupList groupList) {
        this.groupId = groupId;
        this.mHelper = helper;
        this.groupList = groupList;
    }
}
