/*
 * Shows short toasts through BaseApplication's application context, so callers need no Activity.
 * One method takes text and the other a string resource id.
 */
package com.rensaren.businessapp.utils;

import android.widget.Toast;

import com.rensaren.businessapp.global.BaseApplication;

/**
 * 短提示。
 */
public class ToastUtil {

    public static void showStringToast(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(BaseApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
