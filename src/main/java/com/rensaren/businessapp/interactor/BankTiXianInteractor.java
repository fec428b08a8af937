/*
 * Contract for three token-based requests: fetching a TiXianBean, submitting an amount against a
 * card id, and the JieBang request on a card id. All three report to one listener type.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.TiXianBean;

public interface BankTiXianInteractor {
    void GetTiXian(String token,BankTiXianInteractorListener listener);
    void RequsetTiXian(String token,int money,int bankID,BankTiXianInteractorListener listener);
    void RequestJieBang(String token,int bankInfoId, BankTiXianInteractorListener listener);
    interface BankTiXianInteractorListener extends BaseInteractorListener {
        void showGetBean(TiXianBean tiXianBean);
        void showJieBang();
    }
}
