package com.rensaren.businessapp.presenter;

/**
 * Step one of platform parking, plus the reminder and repair-confirm calls.
 */
public interface RepairsPresenter extends BasePresenter{
    /**
     * 平台停车，第一步
     * @param Type
     * @param Token 用户token
     */
    void requestData(int Type, String Token);
    /**
     * 平台停车，催单
     */
    void requestCuiDan(String Token, int REid);

    /**
     * 平台道路，确定修理
     * @param token
     * @param mOrderId
     */
    void reqSureOk(String token, int mOrderId);
}
