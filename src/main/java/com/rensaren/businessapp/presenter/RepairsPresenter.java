package com.rensaren.businessapp.presenter;

/**
 * Step one of platform parking, plus the reminder and repair-confirm calls.
 */
public interface RepairsPresenter extends BasePresenter{
    /**
     * 平台停车，第一步
     * @param pageNum
     * @param Token 用户token
     */
    void requestData(int pageNum, String Token);
    /**
     * 平台停车，催单
     */
    void requestCuiDan(String Token, int repairInfoId);

    /**
     * 平台道路，确定修理
     * @param token
     * @param repairInfoId
     */
    void reqSureOk(String token, int repairInfoId);
}
