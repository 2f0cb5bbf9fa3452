/*
 * Holds a reply code and message and a Serializable payload whose only value is a member count
 * kept as a string.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;

public class DeleteMemberBean implements Serializable {

    public String rspCode;
    public String rspMsg;
    public DeleteMember data;

    @Override
    public String toString() {
        return "DeleteMemberBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public class DeleteMember implements Serializable {

        /**
         * Kept as a string, and the text form quotes it, for example memberCount='12'.
         */
        public String memberCount;

        @Override
        public String toString() {
            return "DeleteMember{" +
                    "memberCount='" + memberCount + '\'' +
                    '}';
        }
    }
}
