package com.rensaren.businessapp.presenter;

/**
 * Order actions; implementations report each result back through their view.
 */
public interface MaintainPresenter extends BasePresenter{
    void requestData(int type,String toekn);

    void requestJieDan(int orderid, int maintenanceStatus,String token);

    void requestDiDa(int orderId, String toekn);
}
