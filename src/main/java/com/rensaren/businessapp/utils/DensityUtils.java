/*
 * Converts dp to pixels using the system display density, and formats integer amounts in fen as
 * yuan strings.
 */
package com.rensaren.businessapp.utils;

import android.content.res.Resources;

import java.math.BigDecimal;

/**
 * 尺寸换算和金额格式。
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 分转元，如 1234 → "12.34"。
     */
    public static String price(int fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }
}
