// Stand-in for the unavailable AndroidFire common module, written from the app's callers.
package com.jaydenxiao.common.commonutils;

import android.os.Build;

public class SystemUtil {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
