// Stand-in for the unavailable AndroidFire common module, written from the app's callers.
package com.jaydenxiao.common.commonutils;

import android.util.Log;

import java.util.Arrays;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void loge(String msg, Object... args) {
        Log.e(TAG, args.length == 0 ? String.valueOf(msg) : msg + " " + Arrays.toString(args));
    }

    public static void logd(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
