/*
 * Share response whose ShareData holds the title, text and link behind getters; because ShareData
 * is static, it holds no reference to a Share.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${分享内容}
 */

public class Share {
    public String rspCode;
    public String rspMsg;
    public ShareData data;

    /**
     * static: 也直接作为 Gson 的解析目标
     */
    public static class ShareData {
        private String shareContent;
        private String shareTitle;
        private String shareUrl;

        public String getShareContent() {
            return shareContent;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }
}
