/*
 * Holds a token and a goods id, plus a goods count in the second constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class GetgoodsDetialBean {
    private String token;
    private int goodsId;
    private int goodsCount;

    /**
     * Leaves goodsCount at 0.
     */
    public GetgoodsDetialBean(String token, int goodsId) {
        this.token = token;
        this.goodsId = goodsId;
    }

    public GetgoodsDetialBean(String token, int goodsId, int goodsCount) {
        this.token = token;
        this.goodsId = goodsId;
        this.goodsCount = goodsCount;
    }
}
