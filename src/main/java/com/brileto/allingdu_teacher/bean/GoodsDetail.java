/*
 * Holds a response code and message, with a nested Data record describing one gift: image, name,
 * price in aidou and introduction.
 */
package com.brileto.allingdu_teacher.bean;

public class GoodsDetail {

    private String rspCode;
    private String rspMsg;//	返回信息

    public Data data;
    /**
     * String fields are quoted, so a null message prints as rspMsg='null'.
     */
    @Override
    public String toString() {
        return "GoodsDetail{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }
    /**
     * Data is a non-static inner class, so each instance is tied to an enclosing GoodsDetail.
     */
    public class Data{
        public String avatarUrl;//	礼品图片
        public String giftName;//	礼品名称
        public int integralPrice;//	兑换所需爱豆数
        public String introduce;//	礼品介绍
        @Override
        public String toString() {
            return "Data{" +
                    "avatarUrl='" + avatarUrl + '\'' +
                    ", giftName='" + giftName + '\'' +
                    ", integralPrice=" + integralPrice +
                    ", introduce='" + introduce + '\'' +
                    '}';
        }
    }
}
