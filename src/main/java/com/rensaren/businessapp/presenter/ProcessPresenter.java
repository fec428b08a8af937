package com.rensaren.businessapp.presenter;

public interface ProcessPresenter extends BasePresenter{
    /**
     * All nine values reach the interactor in this same order.
     */
    void requestData(int type_seclect_id,String desc,String VIPCode,String InvoiveText,String InvoiveCode,int RepairId,int selectedAccount,String freeDesc,int acount);
    void LoadData(int num);
    void getZhuanJieData(String token);
}
