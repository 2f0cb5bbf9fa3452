/*
 * Request body carrying only the session token.
 */
package com.brileto.allingdu_teacher.bean;

/*
 *token接受实体
 */
public class TokenBean {
    public String token;

    public TokenBean(String token) {
        this.token = token;
    }
}
