/*
 * Presenter that relays the card submission and the code request to one BankCardInteractorIml,
 * passing itself as the listener for both. Both calls share the same callbacks, and those
 * callbacks carry no marker of which request they answer. Each callback hides progress, then
 * forwards the result to the BankCardView.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.BankCardView;
import com.rensaren.businessapp.interactor.BankCardInteractor;
import com.rensaren.businessapp.interactor.BankCardInteractorIml;
import com.rensaren.businessapp.model.BankCardBean;

public class BankCardPresenterIml implements BankCardPresenter, BankCardInteractor.BankCardInteractorListener {

    private BankCardView view;
    private BankCardInteractorIml interactorIml;

    public BankCardPresenterIml(BankCardView bankCardView) {
        view = bankCardView;
        interactorIml = new BankCardInteractorIml();
    }

    /**
     * Empty; the view is kept, so callbacks still reach it after this.
     */
    @Override
    public void onDestory() {

    }

    @Override
    public void RequestData(String accountHolder, String bank, String cashAccount, String idcardName, String idnumber, String smsCode, String token) {
        if (view != null) {
            view.showProgress();
            // Forwards the seven fields in the same order they were received, with smsCode before
            // token and the listener last.
            interactorIml.ResquestData(accountHolder, bank, cashAccount, idcardName, idnumber,smsCode, token,this);
        }
    }

    @Override
    public void sendCode(String phone) {
        if (view != null) {
            view.showProgress();
            interactorIml.sendCode(phone,this);
        }
    }

    @Override
    public void onSuccess() {
        if (view != null) {
            view.hideProgress();
            view.showSuccess();
        }
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        if (view != null) {
            view.hideProgress();
            view.showFailed(errCode, errMsg);
        }
    }

    /**
     * The no-argument failure is shown as a network connection error.
     */
    @Override
    public void onFailed() {
        if (view != null) {
            view.hideProgress();
            view.showNetWorkConnectError();
        }
    }

    @Override
    public void showBean(BankCardBean bankCardBean) {
        if (view != null) {
            view.hideProgress();
            view.ResonseBean(bankCardBean);
        }
    }
}
