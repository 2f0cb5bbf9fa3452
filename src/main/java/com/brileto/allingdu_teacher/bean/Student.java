/*
 * Holds one chosen student's id and name, both set by the constructor.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${选择的学生(get_member)}
 */

public class Student {
    public String studentId;
    public String studentName;

    public Student(String studentId, String studentName) {
        this.studentId = studentId;
        this.studentName = studentName;
    }
}
