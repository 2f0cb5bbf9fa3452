/*
 * Receives callback intents from the WeChat SDK, both on first launch and when the activity is
 * reused through onNewIntent, and hands each one to the SDK, which calls back onReq or onResp.
 * Every payment response ends in a bus event or a short toast, and then the screen closes.
 */
package com.brileto.allingdu_teacher.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the payment's answer. errCode 0 (paid) posts "out_trade_no", on
 * which the checkout screen asks the server to check its order; anything else is reported.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created here and kept in the field, because onNewIntent reuses it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent returns false for an intent the SDK does not take; no callback will then
        // arrive to call finish, so the screen closes here.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest intent for the reused activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only 0 posts the event; -2 gets its own toast, and every other code falls to the generic
        // failure toast.
        if (resp.errCode == 0) {
            RxBus.getInstance().post("out_trade_no", true);
        } else if (resp.errCode == -2) {
            ToastUitl.showShort("支付已取消");
        } else {
            ToastUitl.showShort("支付失败");
        }
        // finish runs after every response, so this screen never stays on the back stack.
        finish();
    }
}
