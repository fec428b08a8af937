/*
 * Payment order response holding two forms of payment data: the single orderInfo string, and the
 * separate parameters appid through sign. All of them are strings passed on unchanged.
 */
package com.rensaren.businessapp.model;

public class ReqOrderIdBean extends LzyResponse {
    private String orderInfo;     //支付宝订单信息
    private String appid;         //微信支付参数
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as a string, so no conversion happens here.
     */
    private String timestamp;
    private String sign;

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
