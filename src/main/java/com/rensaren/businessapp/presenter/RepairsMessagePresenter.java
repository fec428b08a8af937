package com.rensaren.businessapp.presenter;

public interface RepairsMessagePresenter extends BasePresenter{

    /**
     * 平台停车故障信息详情
     * @param token
     * @param repairinfoId
     */
    void RequestData(String token, int repairinfoId);

    /**
     * Maintenance variant of RequestData, taking the same token and id.
     */
    void maintainRequestData(String token, int repairinfoId);

    /**
     * 平台维修－点击到达--改变状态
     * @param repairInfoId
     * @param toekn
     */
    void requestDiDa(int repairInfoId, String toekn);
}
