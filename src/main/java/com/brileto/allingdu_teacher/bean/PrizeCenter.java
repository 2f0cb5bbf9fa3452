/*
 * Models a paged prize-center response: code and message, page number, page size, page count and
 * total. It also holds Data with the remaining aidou count and a list of goods, each with a cover
 * image, id, name and price. The paging fields are private with no accessors, so toString is the
 * only shown way to read them.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

public class PrizeCenter {

    private String rspCode;//	返回码
    private String rspMsg;//	返回信息
    private int currentPage;//	当前页码
    private int pageSize;//	每页记录数
    private int pages;//	总页数
    private int total;//	总记录数
    public Data data;

    @Override
    public String toString() {
        return "PrizeCenter{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", currentPage=" + currentPage +
                ", pageSize=" + pageSize +
                ", pages=" + pages +
                ", total=" + total +
                ", data=" + data +
                '}';
    }


    public class Data {
        public int integralCount;//	剩余爱豆
        public List<GoodsList> goodsList;

        @Override
        public String toString() {
            // Prints goodsList before integralCount, the reverse of the declaration order.
            return "Data{" +
                    "goodsList=" + goodsList +
                    ", integralCount=" + integralCount +
                    '}';
        }
    }

    /**
     * Non-static inner class, so each GoodsList entry needs an enclosing PrizeCenter.
     */
    public class GoodsList {
        public String coverUrl;//	礼品图片地址
        public int goodsId;//	礼品Id
        public String goodsName;//	礼品名称
        public int price;//	所需爱豆

        @Override
        public String toString() {
            return "GoodsList{" +
                    "coverUrl='" + coverUrl + '\'' +
                    ", goodsId=" + goodsId +
                    ", goodsName='" + goodsName + '\'' +
                    ", price=" + price +
                    '}';
        }
    }
}
