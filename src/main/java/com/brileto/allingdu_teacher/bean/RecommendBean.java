/*
 * Request body carrying a token, a recitation id, isRecommend as a string and a recommendTitle;
 * all four fields are private and set only by the constructor.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${设置推荐背诵}
 */

public class RecommendBean {
    private String token;
    private String reciteId;
    private String isRecommend;
    private String recommendTitle;

    public RecommendBean(String token, String reciteId, String isRecommend, String recommendTitle) {
        this.token = token;
        this.reciteId = reciteId;
        this.isRecommend = isRecommend;
        this.recommendTitle = recommendTitle;
    }
}
