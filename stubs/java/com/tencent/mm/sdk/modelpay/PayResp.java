// Stand-in for the WeChat SDK, old com.tencent.mm.sdk package (not served here), written from the app's calls: the answer to a payment request.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String prepayId;
}
