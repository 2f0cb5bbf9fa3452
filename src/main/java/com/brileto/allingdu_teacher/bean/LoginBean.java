/*
 * Login request body; the field names userName and passWord become the JSON keys.
 */
package com.brileto.allingdu_teacher.bean;

/*
 *登录请求实体(密码已RSA加密)
 */
public class LoginBean {
    private String userName;
    private String passWord;

    public LoginBean(String userName, String passWord) {
        this.userName = userName;
        this.passWord = passWord;
    }
}
