// Stand-in for the unavailable AndroidFire common module, written from the app's callers.
package com.jaydenxiao.common.basebean;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    public String rspCode;
    public String rspMsg;
    public T data;

    public boolean success() {
        return "200".equals(rspCode);
    }

    public String getRspMsg() {
        return rspMsg;
    }

    @Override
    public String toString() {
        return "BaseResponse{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', data=" + data + "}";
    }
}
