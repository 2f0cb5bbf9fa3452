package com.brileto.allingdu_teacher.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

/**
 * Starts an Alipay payment. The SDK call blocks, so it runs on a worker thread; its raw result
 * ("resultStatus={..};memo={..};result={..}") is handed to the callback on the main thread.
 */
public class AlipayRequest {
    public static void StartAlipay(final Activity activity, final String orderInfo, final PayCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = new PayTask(activity).pay(orderInfo, true);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.payResult(result);
                    }
                });
            }
        }).start();
    }
}
