/*
 * Regex checks for input strings; a null input fails both checks.
 */
package com.rensaren.businessapp.utils;

/**
 * 输入校验。
 */
public class CharCheckUtil {

    /**
     * 大陆手机号：1 开头的 11 位数字。
     */
    public static boolean isPhoneNum(String s) {
        // matches must cover the whole string, so any character before or after the 11 digits
        // fails.
        return s != null && s.matches("1\\d{10}");
    }

    /**
     * 推送别名/标签只能由字母、数字和 _ @ ! # $ & * + = . | 组成。
     */
    public static boolean isValidTagAndAlias(String s) {
        return s != null && s.matches("[A-Za-z0-9_@!#$&*+=.|]+");
    }
}
