/*
 * Reads and writes strings, ints and booleans in one private preferences file, fetched by name on
 * each call. Setters use apply, so they return before the write reaches disk.
 */
package com.brileto.allingdu_teacher.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's one SharedPreferences file.
 */
public class SPUtils {
    private static final String NAME = "allingdu_teacher";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Returns "" for a missing key. */
    public static String getSharedStringData(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void setSharedStringData(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /** The pay type last chosen; "alipay" until one is chosen. */
    public static String getSharedStringData_PayType(Context context, String key) {
        // Only the default differs from getSharedStringData; a stored empty string is still
        // returned as empty, not replaced by the default.
        return getSp(context).getString(key, "alipay");
    }

    public static int getSharedIntData(Context context, String key) {
        // A missing int key reads as 0 and a missing boolean as false, so a stored 0 or false
        // cannot be told apart from an absent key.
        return getSp(context).getInt(key, 0);
    }

    public static void setSharedIntData(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        return getSp(context).getBoolean(key, false);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }
}
