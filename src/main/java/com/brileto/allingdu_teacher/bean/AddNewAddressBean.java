/*
 * Request body for a shipping address, holding the token, the address text, and the name and phone
 * number of the recipient.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${新增/修改收货地址}
 */

public class AddNewAddressBean {
    private String token;
    private int addressId;
    private String userAddress;
    private String userName;
    private String userPhone;

    /**
     * Used for adding an address: addressId keeps its int default of 0.
     */
    public AddNewAddressBean(String token, String userAddress, String userName, String userPhone) {
        this.token = token;
        this.userAddress = userAddress;
        this.userName = userName;
        this.userPhone = userPhone;
    }

    /**
     * Used for editing: it chains to the four-argument constructor, then sets the id of the
     * address to change.
     */
    public AddNewAddressBean(String token, int addressId, String userAddress, String userName, String userPhone) {
        this(token, userAddress, userName, userPhone);
        this.addressId = addressId;
    }
}
