/*
 * Holds a reply code and message, a total count and a list of members that each have a bind flag;
 * each level is Serializable.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;
import java.util.List;

public class ChooseMemberBean implements Serializable {

    public String rspCode;
    public String rspMsg;
    public int total;
    public List<ChooseMember> data;

    @Override
    public String toString() {
        return "ChooseMemberBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", total=" + total +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static, so each member keeps a reference to its enclosing ChooseMemberBean. That outer
     * class is Serializable too, so serializing a member also writes the outer object.
     */
    public class ChooseMember implements Serializable {

        public boolean bind;
        public String studentId;
        public String studentName;

        @Override
        public String toString() {
            return "ChooseMember{" +
                    "bind=" + bind +
                    ", studentId='" + studentId + '\'' +
                    ", studentName='" + studentName + '\'' +
                    '}';
        }
    }
}
