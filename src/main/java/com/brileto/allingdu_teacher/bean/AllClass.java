/*
 * Response listing a teacher's classes; the nested Data and ClassInfoDtoList also implement
 * Serializable, because serializing an AllClass reaches them as well.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;
import java.util.List;

/*
 *老师班级列表(含全部)
 */
public class AllClass implements Serializable {
    public String rspCode;
    public String rspMsg;
    public Data data;

    public class Data implements Serializable {
        public List<ClassInfoDtoList> classInfoDtoList;
        /**
         * A String, the same type as each classId in the list.
         */
        public String defaultClassId;
    }

    public class ClassInfoDtoList implements Serializable {
        public String className;
        public String classId;
    }
}
