/*
 * Homework response: a code and message wrap one Work item with its id, content, creation time and
 * week, all as strings.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;

/*
 *作业接口实体
 */
public class WorkBean implements Serializable {
    public String rspCode;
    public String rspMsg;
    public Work data;

    @Override
    public String toString() {
        return "WorkBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Work is an inner class tied to its WorkBean instance and, unlike the outer class, is not
     * marked Serializable.
     */
    public class Work implements Serializable {
        public String createTime;
        public String id;
        public String content;
        public String week;

        @Override
        public String toString() {
            return "Work{" +
                    "content='" + content + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", id='" + id + '\'' +
                    ", week='" + week + '\'' +
                    '}';
        }
    }
}
