/*
 * Like request for a share: the token plus the id of the share content, passed as a String.
 */
package com.brileto.allingdu_teacher.bean;

/*
 *分享点赞
 */
public class SupportBean {
    public String token;
    public String shareContentId;

    public SupportBean(String token, String shareContentId) {
        this.token = token;
        this.shareContentId = shareContentId;
    }
}
