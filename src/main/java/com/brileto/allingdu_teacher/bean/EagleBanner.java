/*
 * Response listing carousel items; each item holds an image URL and a link URL.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${小鹰轮播图}
 */

public class EagleBanner {
    public String rspCode;
    public String rspMsg;
    public List<BannerData> data;

    public class BannerData {
        public String imgUrl;
        public String httpUrl;
    }
}
