/*
 * Models a group-list response: a code and message, then Data with a completion flag and a list of
 * groups, each holding its id, name, leader and member list. All nested types are non-static inner
 * classes, so each needs an enclosing GroupListBean instance to be created. Each toString nests
 * the next, so printing the outer bean prints every group and member.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;
import java.util.List;

public class GroupListBean implements Serializable {

    public String rspCode;

    public String rspMsg;

    public Data data;


    @Override
    public String toString() {
        return "GroupListBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data implements Serializable {
        /**
         * Printed bare as groupcompleted=true or groupcompleted=false.
         */
        public boolean groupcompleted;
        public List<GroupList> groupInfo;

        @Override
        public String toString() {
            return "Data{" +
                    "groupcompleted=" + groupcompleted +
                    ", groupInfo=" + groupInfo +
                    '}';
        }
    }

    public class GroupList implements Serializable {
        public String groupId;//	组ID
        public List<GroupMemberVoList> groupMemberVoList;
        public String groupName;//	组名
        public String leaderId;//	组长Id
        public String leaderName;//	组长姓名
        @Override
        public String toString() {
            return "GroupList{" +
                    "groupId='" + groupId + '\'' +
                    ", groupMemberVoList=" + groupMemberVoList +
                    ", groupName='" + groupName + '\'' +
                    ", leaderId='" + leaderId + '\'' +
                    ", leaderName='" + leaderName + '\'' +
                    '}';
        }
    }

    /**
     * One member entry, printed for example as GroupMemberVoList{studentId='7', studentName='A'}.
     */
    public class GroupMemberVoList implements Serializable {
        public String studentId;
        public String studentName;
        @Override
        public String toString() {
            return "GroupMemberVoList{" +
                    "studentId='" + studentId + '\'' +
                    ", studentName='" + studentName + '\'' +
                    '}';
        }
    }
}
