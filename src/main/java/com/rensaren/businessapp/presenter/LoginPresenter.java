/*
 * Contract to log in with phone and captcha, or to request a code.
 */
package com.rensaren.businessapp.presenter;

public interface LoginPresenter extends BasePresenter {

    void sendLogin(String phone,String captcha);

    void sendCode(String phone);
}
