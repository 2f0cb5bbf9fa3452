/*
 * Share response; data is public and also has a getter, while the three share fields inside are
 * private and can only be read through their getters.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${分享}
 */

public class MyShare {
    public String rspCode;
    public String rspMsg;
    public Data data;

    public Data getData() {
        return data;
    }

    public class Data {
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
