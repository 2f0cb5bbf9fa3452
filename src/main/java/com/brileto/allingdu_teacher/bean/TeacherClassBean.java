/*
 * Response listing a teacher's classes: a code and message wrap a TeacherClass, which holds the
 * class list and the id of the default class. toString prints each nested object in turn.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;
import java.util.List;

/*
 *老师班级列表
 */
public class TeacherClassBean implements Serializable {
    public String rspCode;
    public String rspMsg;
    public TeacherClass data;

    @Override
    public String toString() {
        return "TeacherClassBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * TeacherClass and ClassInfoDtoList are inner classes, so each instance carries a reference to
     * a TeacherClassBean.
     */
    public class TeacherClass implements Serializable {
        public List<ClassInfoDtoList> classInfoDtoList;
        /**
         * defaultClassId is a String, and nothing here checks that it matches an id in
         * classInfoDtoList.
         */
        public String defaultClassId;

        @Override
        public String toString() {
            return "TeacheClass{" +
                    "classInfoDtoList=" + classInfoDtoList +
                    ", defaultClassId='" + defaultClassId + '\'' +
                    '}';
        }
    }

    /**
     * Each ClassInfoDtoList object holds the name and id of a single class.
     */
    public class ClassInfoDtoList implements Serializable {
        public String className;
        public String classId;

        public ClassInfoDtoList() {
        }

        @Override
        public String toString() {
            return "ClassInfoDtoList{" +
                    "className='" + className + '\'' +
                    ", classId='" + classId + '\'' +
                    '}';
        }
    }
}
