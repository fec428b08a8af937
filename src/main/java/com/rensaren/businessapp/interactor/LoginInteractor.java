/*
 * Contract for logging in with a mobile number and SMS code, and for requesting that code. The
 * listener adds getCodeSuccess so a code reply is not confused with a login success.
 */
package com.rensaren.businessapp.interactor;

public interface LoginInteractor {
    void onLoginInteractor(String mobile, String smsCode, onLoginFinishInteractor loginFinishInteractor);

    void onLoginInteractorCode(String phone, onLoginFinishInteractor loginFinishInteractor);

    interface onLoginFinishInteractor extends BaseInteractorListener {
        /**
         * 获取验证码成功后返回
         */
        void getCodeSuccess();
    }
}
