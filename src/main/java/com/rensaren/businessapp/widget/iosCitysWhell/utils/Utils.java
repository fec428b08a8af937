/*
 * Returns the screen height in pixels; ChooseAddressWheel uses it to size its popup.
 */
package com.rensaren.businessapp.widget.iosCitysWhell.utils;

import android.content.Context;

public class Utils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
