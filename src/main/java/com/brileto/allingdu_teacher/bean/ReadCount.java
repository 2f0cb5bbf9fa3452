/*
 * Response code and message of the class reading ranking, next to a nested Data type for one
 * ranked student with index, value, name and avatar.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${班级阅读数据排行}
 */

public class ReadCount {
    public String rspCode;
    public String rspMsg;

    public class Data {
        /**
         * index and value are public; studentName and avatar can only be read through getters.
         */
        public int index;
        public String value;
        private String studentName;
        private String avatar;

        public String getValue() {
            return value;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
