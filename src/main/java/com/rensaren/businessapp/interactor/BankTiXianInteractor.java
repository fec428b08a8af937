package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.TiXianBean;

public interface BankTiXianInteractor {
    void GetTiXian(String data,BankTiXianInteractorListener listener);
    void RequsetTiXian(String data,int mMoney,int BankID,BankTiXianInteractorListener listener);
    void RequestJieBang(String tokne,int bankInfoId, BankTiXianInteractorListener listener);
    interface BankTiXianInteractorListener extends BaseInteractorListener {
        void showGetBean(TiXianBean tiXianBean);
        void showJieBang();
    }
}
