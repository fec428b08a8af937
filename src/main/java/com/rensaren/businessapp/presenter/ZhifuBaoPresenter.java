/*
 * Declares an account submission with an SMS code, and sending a code to a phone.
 */
package com.rensaren.businessapp.presenter;

public interface ZhifuBaoPresenter extends BasePresenter {
    void RequestData(String accountHolder, String cashAccount, String idcardName,String idnumber,String smsCode,String token);
    void sendCode(String phone);
}
