/*
 * Holds a response code and message with a GroupResult carrying a group id and a completion flag.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;

public class GroupResultBean implements Serializable {
    public String rspCode;

    public String rspMsg;

    public GroupResult data;

    @Override
    public String toString() {
        return "GroupResultBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so creating one needs an enclosing GroupResultBean.
     */
    public class GroupResult {
        public String groupid;

        public boolean groupcompleted;

        /**
         * Puts the boolean inside quotes, so a completed result prints as groupcompleted='true'.
         */
        @Override
        public String toString() {
            return "GroupResult{" +
                    "groupid='" + groupid + '\'' +
                    ", groupcompleted='" + groupcompleted + '\'' +
                    '}';
        }
    }
}
