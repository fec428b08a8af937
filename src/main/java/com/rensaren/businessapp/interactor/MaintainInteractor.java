package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.MaintainBean;

public interface MaintainInteractor {
    void requestData(int pagenum, String data, MaintainInteractorListener RequestScheme);
    void requestDiDa(int pagenum, String data, MaintainInteractorListener RequestScheme);
    void requestJieDan(int  orderId,int  nowStatus ,String data, MaintainInteractorListener RequestScheme);
    interface MaintainInteractorListener extends BaseInteractorListener {
        void showBean(MaintainBean allOrderBean);
    }
}
