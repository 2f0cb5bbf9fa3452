/*
 * Request body for registering an account: phone number, password, grade, class name, user name,
 * validation code and school id, all private strings set once by the constructor, with no getters.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${注册的数据}
 */

public class RegisterBean {

    private String phoneNum;
    private String passWord;
    private String grade;
    private String className;
    private String userName;
    private String validCode;
    private String schoolId;


    public RegisterBean(String phoneNum, String passWord, String grade, String className, String userName, String validCode, String schoolId) {
        this.phoneNum = phoneNum;
        this.passWord = passWord;
        this.grade = grade;
        this.className = className;
        this.userName = userName;
        this.validCode = validCode;
        this.schoolId = schoolId;
    }
}
