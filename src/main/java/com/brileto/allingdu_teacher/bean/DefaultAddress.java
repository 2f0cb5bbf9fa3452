/*
 * Response holding the default shipping address.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${默认收货地址}
 */

public class DefaultAddress {
    public String rspCode;
    public String rspMsg;
    public Data data;

    public class Data {
        /**
         * hasAddress and addressInfo are read as two separate fields; if the JSON has no
         * addressInfo, Gson leaves it null.
         */
        public boolean hasAddress;
        public AddressInfo addressInfo;

        public AddressInfo getAddressInfo() {
            return addressInfo;
        }
    }

    public class AddressInfo {
        /**
         * The name, phone and address are private and can only be read through getters.
         */
        private String userName;
        private String userPhone;
        private String userAddress;

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserAddress() {
            return userAddress;
        }
    }
}
