/*
 * User data returned by login; all four fields are private and can only be read through getters.
 */
package com.brileto.allingdu_teacher.bean;

/*
 *登录返回的用户数据
 */
public class UserBean {
    private String token;
    private int gradeNum;
    private String md5;
    private String userName;

    public String getToken() {
        return token;
    }

    public int getGradeNum() {
        return gradeNum;
    }

    public String getMd5() {
        return md5;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Lists all four fields, including the token and md5.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "token='" + token + '\'' +
                ", gradeNum=" + gradeNum +
                ", md5='" + md5 + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}
