// Stand-in for the unavailable AndroidFire common module, written from the app's callers.
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

/** Small persistent key-value cache. */
public class ACache {
    private final SharedPreferences mPreferences;

    private ACache(Context context) {
        mPreferences = context.getSharedPreferences("ACache", Context.MODE_PRIVATE);
    }

    public static ACache get(Context context) {
        return new ACache(context);
    }

    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
