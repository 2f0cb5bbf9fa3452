// Stand-in for the Alipay SDK (com.alipay.sdk, not served here), written from the app's calls: no
// payment service is reached and no money is taken. pay answers from `answer`, which says the user
// cancelled (6001) unless a test replaces it.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** The payment service's answer to an order string, in the SDK's result format. */
    public interface Answer {
        String pay(String orderInfo);
    }

    public static final Answer CANCELLED = new Answer() {
        @Override
        public String pay(String orderInfo) {
            return "resultStatus={6001};memo={用户中途取消};result={}";
        }
    };

    public static Answer answer = CANCELLED;

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK; call it off the main thread. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return answer.pay(orderInfo);
    }
}
