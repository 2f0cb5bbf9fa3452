// Stand-in for the WeChat SDK, old com.tencent.mm.sdk package (not served here), written from the app's calls: a payment request built from the server's prepay order.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
