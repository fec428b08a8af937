/*
 * Static helpers that read the app's version name, hide the soft keyboard and check whether
 * external storage is mounted.
 */
package com.rensaren.businessapp.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 版本名、软键盘、SD 卡。
 */
public class AndroidUtil {

    /**
     * Reads versionName for the calling app's own package from the package manager; if the lookup
     * fails it returns an empty string instead of throwing.
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 隐藏软键盘；view 为空时什么也不做。返回 false，触摸事件照常传递。
     */
    public static boolean hideKeyboard(Activity activity, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is dismissed through the view's window token, so the view should be
            // attached to a window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * True only when external storage is mounted read-write; a read-only mount reports a different
     * state string.
     */
    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
