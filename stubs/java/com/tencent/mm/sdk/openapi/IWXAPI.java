// Stand-in for the WeChat SDK, old com.tencent.mm.sdk package (not served here), written from the app's calls: no WeChat is reached. sendReq answers a PayReq the way WeChat does, by opening the app's <package>.wxapi.WXPayEntryActivity, whose handleIntent call then hands a PayResp to its handler; the errCode comes from payAnswer (cancelled unless a test replaces it).
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class IWXAPI {
    /** Answers every payment request. */
    public static PayAnswer payAnswer = PayAnswer.CANCELLED;

    private static final String EXTRA_ERR_CODE = "_wxapi_payresp_errcode";
    private static final String EXTRA_PREPAY_ID = "_wxapi_payresp_prepayid";
    private final Context context;

    IWXAPI(Context context, String appId) {
        this.context = context;
    }

    public boolean registerApp(String appId) {
        return true;
    }

    /** True when the WeChat app is installed on this device. */
    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isWXAppSupportAPI() {
        return isWXAppInstalled();
    }

    public boolean sendReq(BaseReq req) {
        if (!(req instanceof PayReq)) return false;
        PayReq pay = (PayReq) req;
        Intent intent = new Intent()
                .setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                .putExtra(EXTRA_ERR_CODE, payAnswer.errCode(pay))
                .putExtra(EXTRA_PREPAY_ID, pay.prepayId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) return false;
        context.startActivity(intent);
        return true;
    }

    /** Hands the PayResp carried by an intent that sendReq started to the handler; false if it carries none. */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) return false;
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -2);
        resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
        handler.onResp(resp);
        return true;
    }
}
