/*
 * Submits account details and sends verification codes through one interactor. RequestData
 * forwards the account holder, cash account, identity name and number, SMS code and token, and
 * sendCode forwards a phone number. Both show progress first and pass this presenter as the
 * listener. Replies arrive as a BankCardBean, a plain success, or one of two failure forms. Each
 * reply hides progress and forwards only while a view is set.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.ZhiFuBaoView;
import com.rensaren.businessapp.interactor.ZhifuBaoInteractor;
import com.rensaren.businessapp.interactor.ZhifubaoInteractorIml;
import com.rensaren.businessapp.model.BankCardBean;

public class ZhiFuBaoPresenterIml implements ZhifuBaoPresenter,ZhifuBaoInteractor.ZhifuBaoInteractorListener {
    private ZhiFuBaoView view;
    private ZhifubaoInteractorIml interactorIml;

    public ZhiFuBaoPresenterIml(ZhiFuBaoView zhiFuBaoView){
        this.view = zhiFuBaoView;
        this.interactorIml = new ZhifubaoInteractorIml();
    }
    @Override
    public void onDestory() {

    }

    @Override
    public void RequestData(String accountHolder, String cashAccount, String idcardName,String idnumber, String smsCode,String token) {
        if(view != null){
            view.showProgress();
            interactorIml.ResquestData(accountHolder,cashAccount,idcardName,idnumber,smsCode,token,this);
        }
    }

    /**
     * Replies to this request and to RequestData come through the same listener methods below.
     */
    @Override
    public void sendCode(String phone) {
        if(view != null){
            view.showProgress();
            interactorIml.sendCode(phone,this);
        }
    }

    @Override
    public void onSuccess() {
        if(view != null){
            view.hideProgress();
            view.showSuccess();
        }
    }

    @Override
    public void onFailed(int errType, String errMsg) {
        if(view != null){
            view.hideProgress();
            view.showFailed(errType,errMsg);
        }
    }

    @Override
    public void onFailed() {
        if(view != null){
            view.hideProgress();
            view.showNetWorkConnectError();
        }
    }

    @Override
    public void showBean(BankCardBean bankCardBean) {
        if(view != null){
            view.hideProgress();
            view.ResonseBean(bankCardBean);
        }
    }
}
