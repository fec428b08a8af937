package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.MaintainBean;

public interface MaintainInteractor {
    void requestData(int pagenum, String data, MaintainInteractorListener listener);
    void requestDiDa(int pagenum, String data, MaintainInteractorListener listener);
    void requestJieDan(int  orderId,int  nowStatus ,String data, MaintainInteractorListener listener);
    interface MaintainInteractorListener extends BaseInteractorListener {
        void showBean(MaintainBean maintainBean);
    }
}
