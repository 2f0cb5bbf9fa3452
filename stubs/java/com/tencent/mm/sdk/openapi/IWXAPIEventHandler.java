// Stand-in for the WeChat SDK, old com.tencent.mm.sdk package (not served here), written from the app's calls: receives what handleIntent finds in the intent that opened the app's wxapi entry activity.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
