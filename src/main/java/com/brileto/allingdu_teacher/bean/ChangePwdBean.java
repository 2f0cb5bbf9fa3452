/*
 * Request body for changing the password, carrying the old password and the new one twice, as
 * newPwd and confirmPwd, along with the token.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${修改密码(密码均已RSA加密)}
 */

public class ChangePwdBean {
    private String token;
    private String oldPwd;
    private String newPwd;
    private String confirmPwd;

    public ChangePwdBean(String token, String oldPwd, String newPwd, String confirmPwd) {
        this.token = token;
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
        this.confirmPwd = confirmPwd;
    }
}
