/*
 * Holds a response code and message with a list of classes, each giving a class id, name and
 * student count.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

public class MyClass {
    private String rspCode;//	返回状态码
    private String rspMsg;//	返回信息
    public List<Data> data;

    @Override
    public String toString() {
        return "MyClass{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                '}';
    }

    public class Data {

        public int classId;//	班级Id
        public String className;//	班级名称
        public int studentCount;//	学生个数

        @Override
        public String toString() {
            return "Data{" +
                    "classId=" + classId +
                    ", className='" + className + '\'' +
                    ", studentCount=" + studentCount +
                    '}';
        }
    }
}
