// Stand-in for the unavailable AndroidFire common module, written from the app's callers.
package com.jaydenxiao.common.commonutils;

import android.content.Context;

public class DisplayUtil {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
