/*
 * Response listing home page carousel items; imgUrl is public, while httpUrl and linkType can only
 * be read through getters.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${首页活动轮播}
 */

public class RollActivityBean {
    public String rspCode;
    public String rspMsg;
    public List<RollActivity> data;

    public class RollActivity {
        public String imgUrl;
        private String httpUrl;
        /**
         * 1 打开奖品页, 其他打开 httpUrl
         */
        private int linkType;

        public String getHttpUrl() {
            return httpUrl;
        }

        public int getLinkType() {
            return linkType;
        }
    }
}
