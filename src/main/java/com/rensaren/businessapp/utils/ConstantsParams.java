/*
 * Shared constants: slide modes, preference keys such as TOKEN and PHONENUMBER that
 * ZhiFuBaoActivity reads, and UPDATE, a static flag any code can change.
 */
package com.rensaren.businessapp.utils;

public class ConstantsParams {

    public final static int SLIDABLE_DISABLE = 0;

    public final static int SLIDABLE_EDGE = 1;  //设置滑动

    public final static String switch_noPhotoMode="switch_noPhotoMode";//无图模式

    public final static String WXAPP_ID = "YOUR_WXAPP_ID";//微信APPID

    public final static String TOKEN = "token";
    public final static String PHONENUMBER = "phoneNumber";
    public static boolean UPDATE=false;
}
