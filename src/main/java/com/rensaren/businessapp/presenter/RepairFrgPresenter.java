package com.rensaren.businessapp.presenter;

public interface RepairFrgPresenter extends BasePresenter{
    void RequestData(String token);
    /**
     * Type and stop requests both take a token and groupPosition.
     */
    void RequestDataType(String token,int groupPosition);
    void RequestDataStop(String token,int groupPosition);

    void requestUpImage(String token, int parkingId, int faultTypeId, String faultdesc, String mobile, String file);
}
