/*
 * Response that splits a class's students into two name lists, those who have logged in and those
 * who have not, both read through getters.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/*
 *学生登录情况
 */
public class StudentLogin {
    public String rspCode;
    public String rspMsg;
    public Data data;

    public class Data {
        private List<String> loginStudentNames;
        private List<String> notLoginStudentNames;

        public List<String> getLoginStudentNames() {
            return loginStudentNames;
        }

        public List<String> getNotLoginStudentNames() {
            return notLoginStudentNames;
        }
    }
}
