/*
 * Reads and writes string and boolean values in one private SharedPreferences file named by
 * FILE_NAME. Each call fetches the preferences again through sp.
 */
package com.rensaren.businessapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储，全部放在一个 SharedPreferences 文件里。
 */
public class SPUtils {
    private static final String FILE_NAME = "rensaren_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right
        // afterwards sees the new value, but no write error is reported.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Removes one key; clearAll below empties the whole file, including every key that any caller
     * stored through this class.
     */
    public static void clearByKey(String key, Context context) {
        sp(context).edit().remove(key).apply();
    }

    public static void clearAll(Context context) {
        sp(context).edit().clear().apply();
    }
}
