/*
 * Reads and writes strings in the app's default SharedPreferences. Writes use apply, which stores
 * them in the background, while reads in the same process already see the new value.
 */
package com.example.lanyan.zhibo.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 本地存储（默认 SharedPreferences）。A missing key reads as "", never null.
 */
public class SPUtils {

    public static String getSharedStringData(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void setSharedStringData(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
