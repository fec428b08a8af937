/*
 * Contract to submit bank card details with an SMS code, and to request that code by phone.
 */
package com.rensaren.businessapp.presenter;

public interface BankCardPresenter extends BasePresenter {
    void RequestData(String accountHolder, String bank, String cashAccount, String idcardName, String idnumber, String smsCode, String token);

    void sendCode(String phone);
}
