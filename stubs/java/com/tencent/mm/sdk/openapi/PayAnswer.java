// Stand-in for the WeChat SDK, old com.tencent.mm.sdk package (not served here), written from the app's calls: the payment service's answer to a PayReq, as a WeChat errCode. The stand-in never takes money: it answers -2 (cancelled by the user).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface PayAnswer {
    PayAnswer CANCELLED = new PayAnswer() {
        @Override
        public int errCode(PayReq req) {
            return -2;
        }
    };

    int errCode(PayReq req);
}
