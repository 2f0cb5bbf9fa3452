/*
 * Holds a response code and message with a list of HisAloud entries, each carrying content,
 * creation date, id and week as strings.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;
import java.util.List;

public class HisAloudBean implements Serializable {
    public String rspCode;
    public String rspMsg;
    public List<HisAloud> data;

    @Override
    public String toString() {
        return "HisAloudBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public class HisAloud implements Serializable {
        public String content;
        public String createDate;
        public String id;
        public String week;

        /**
         * Every field is quoted, so an entry with a null createDate prints like
         * HisAloud{content='x', createDate='null', id='3', week='2'}.
         */
        @Override
        public String toString() {
            return "HisAloud{" +
                    "content='" + content + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", id='" + id + '\'' +
                    ", week='" + week + '\'' +
                    '}';
        }
    }
}
