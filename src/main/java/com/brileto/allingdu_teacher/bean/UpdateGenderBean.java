/*
 * Request to change gender, holding the token and the new gender as text.
 */
package com.brileto.allingdu_teacher.bean;

/*
 *更换性别请求
 */
public class UpdateGenderBean {
    public String token;
    public String gender;

    public UpdateGenderBean(String token, String gender) {
        this.token = token;
        this.gender = gender;
    }
}
