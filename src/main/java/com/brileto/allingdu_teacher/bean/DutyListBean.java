/*
 * Holds a reply code and message plus a DutyList payload whose dutiesArray holds Duty entries,
 * each an id and a name; every level is Serializable.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;
import java.util.List;

public class DutyListBean implements Serializable {

    public String rspCode;
    public String rspMsg;
    public DutyList data;

    @Override
    public String toString() {
        return "DutyListBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public class DutyList implements Serializable {
        public List<Duty> dutiesArray;

        @Override
        public String toString() {
            return "DutyList{" +
                    "dutiesArray=" + dutiesArray +
                    '}';
        }
    }

    /**
     * Declared beside DutyList rather than inside it, so like DutyList it is an inner class of
     * DutyListBean and needs an outer instance to exist.
     */
    public class Duty implements Serializable {

        public String dutiesId;
        public String dutiesName;

        @Override
        public String toString() {
            return "Duty{" +
                    "dutiesId='" + dutiesId + '\'' +
                    ", dutiesName='" + dutiesName + '\'' +
                    '}';
        }
    }
}
