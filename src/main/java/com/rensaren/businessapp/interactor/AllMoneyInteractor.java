/*
 * Contract for requesting one page of MoneyBean data for a given status. The listener adds
 * showMoneyBean to the base callbacks.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.MoneyBean;

public interface AllMoneyInteractor {
    void RequestData(String token,int status,int pagenum,AllMoneyInteractorListener listener);
    interface AllMoneyInteractorListener extends BaseInteractorListener {
        void showMoneyBean(MoneyBean moneyBean);
    }

}
