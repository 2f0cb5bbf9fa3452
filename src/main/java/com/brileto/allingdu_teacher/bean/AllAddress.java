/*
 * Response listing the user's shipping addresses under data.addressList.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${收货地址列表}
 */

public class AllAddress {
    public String rspCode;
    public String rspMsg;
    public Data data;

    public class Data {
        public List<AddressList> addressList;
    }

    public class AddressList {
        /**
         * An int, the same type that AddNewAddressBean takes as addressId.
         */
        public int addressId;
        public int isDefault;
        public String userName;
        public String userPhone;
        public String userAddress;
    }
}
