package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.TiXianBean;

public interface BankTiXianInteractor {
    void GetTiXian(String data,BankTiXianInteractorListener allOrderInteractorListener);
    void RequsetTiXian(String data,int mMoney,int BankID,BankTiXianInteractorListener allOrderInteractorListener);
    void RequestJieBang(String tokne,int bankInfoId, BankTiXianInteractorListener allOrderInteractorListener);
    interface BankTiXianInteractorListener extends BaseInteractorListener {
        void showGetBean(TiXianBean allOrderBean);
        void showJieBang();
    }
}
