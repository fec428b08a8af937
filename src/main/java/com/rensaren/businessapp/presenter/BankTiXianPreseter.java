/*
 * Contract for three token-based requests, two of which also take a bankInfoId.
 */
package com.rensaren.businessapp.presenter;

public interface BankTiXianPreseter extends BasePresenter {

    void GetTiXian(String tokne);

    void RequsetTiXian(String tokne, int cash, int bankInfoId);

    void RequestJieBang(String tokne, int bankInfoId);

}
