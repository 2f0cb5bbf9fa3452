// Stand-in for the WeChat SDK, old com.tencent.mm.sdk package (not served here), written from the app's calls: a request sent to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
