package com.rensaren.businessapp.presenter;

public interface RepairFrgPresenter extends BasePresenter{
    void RequestData(String token);
    /**
     * Type and stop requests both take a token and repairId.
     */
    void RequestDataType(String token,int repairId);
    void RequestDataStop(String token,int repairId);

    void requestUpImage(String token, int parkingId, int faultTypeId, String faultdesc, String mobile, String file);
}
