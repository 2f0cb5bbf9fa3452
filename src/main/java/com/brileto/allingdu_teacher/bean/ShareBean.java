/*
 * Request body for publishing a share: the constructor takes the session token and the share's
 * link, title, text, type and source, and stores each one unchanged in a public field.
 */
package com.brileto.allingdu_teacher.bean;

/*
 *发表分享
 */
public class ShareBean {
    public String token;
    public String shareUrl;
    public String shareTitle;
    public String shareContent;
    public String shareType;//分享类型
    public String shareSource;//分享来源

    public ShareBean(String token, String shareUrl, String shareTitle, String shareContent, String shareType, String shareSource) {
        this.token = token;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareType = shareType;
        this.shareSource = shareSource;
    }
}
