/*
 * Response for inviting parents, with the share title, text and link plus an introduceUrl.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${邀请家长}
 */

public class RecommendForParent {
    public String rspCode;
    public String rspMsg;
    public Data data;

    public class Data {
        public String shareContent;
        public String shareTitle;
        public String shareUrl;
        public String introduceUrl;
    }
}
