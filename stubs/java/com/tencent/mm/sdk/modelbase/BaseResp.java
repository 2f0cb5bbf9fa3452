// Stand-in for the WeChat SDK, old com.tencent.mm.sdk package (not served here), written from the app's calls: WeChat's answer to a request; errCode 0 is success, -2 cancelled by the user.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
}
