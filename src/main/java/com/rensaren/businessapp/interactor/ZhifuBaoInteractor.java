/*
 * Contract for sending an SMS code to a mobile number and for binding an account with that code,
 * both reporting through one listener.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.BankCardBean;

public interface ZhifuBaoInteractor {
    interface ZhifuBaoInteractorListener extends BaseInteractorListener{
        void showBean(BankCardBean bean);
    }
    void sendCode(String mobile, ZhifuBaoInteractorListener listener);

    void ResquestData(String accountHolder,String cashAccount,String idcardName,String idnumber,String smsCode,String token,ZhifuBaoInteractorListener listener);
}
