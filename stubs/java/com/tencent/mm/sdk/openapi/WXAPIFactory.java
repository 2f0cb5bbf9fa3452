// Stand-in for the WeChat SDK, old com.tencent.mm.sdk package (not served here), written from the app's calls: makes the API object.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI(context, appId);
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI(context, appId);
    }
}
