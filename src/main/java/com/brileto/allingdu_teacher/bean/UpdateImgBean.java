/*
 * Request body that sets the user's avatar to headPortrait, sent with the token.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${更新头像}
 */

public class UpdateImgBean {
    private String token;
    private String headPortrait;

    public UpdateImgBean(String token, String headPortrait) {
        this.token = token;
        this.headPortrait = headPortrait;
    }
}
