/*
 * Contract for binding a card from holder, bank, account, identity and SMS code fields, and for
 * requesting a code for a phone number. Both requests report to one listener that adds showBean.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.BankCardBean;

public interface BankCardInteractor {
    void  ResquestData(String strCardName,String bank,String accountNo
            ,String idcardName ,String identityCardNo,String strYanZhengMa,String token, BankCardInteractorListener listener);
    
    void sendCode(String phone,BankCardInteractorListener listener);
    
    interface  BankCardInteractorListener extends BaseInteractorListener {
        void showBean(BankCardBean bankCardBean);
    }
}
