/*
 * Declares three requests, a paged data load, JieDan and DiDa, each carrying a token.
 */
package com.rensaren.businessapp.presenter;

public interface MaintainPresenter extends BasePresenter{
    void requestData(int pageNum,String toekn);

    void requestJieDan(int repairInfoId, int maintenanceStatus,String token);

    void requestDiDa(int repairInfoId, String toekn);
}
