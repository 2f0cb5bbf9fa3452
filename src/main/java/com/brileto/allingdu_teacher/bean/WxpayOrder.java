/*
 * Payment order response: a code and message wrap a Data block with the prepay id, partner id, app
 * id, nonce, timestamp and signature, all kept as strings as received.
 */
package com.brileto.allingdu_teacher.bean;

public class WxpayOrder {
    public String rspCode;
    public String rspMsg;
    public Data data;

    @Override
    public String toString() {
        return "WxpayOrder{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data {
        public String prepayid;
        public String partnerid;
        public String sign;
        public String appid;
        public String noncestr;
        public String timestamp;

        /**
         * toString prints every field, sign included, in alphabetical order of field name.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "appid='" + appid + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", sign='" + sign + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    '}';
        }
    }

}
