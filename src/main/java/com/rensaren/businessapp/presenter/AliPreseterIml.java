/*
 * Presenter for a withdrawal screen that drives an AliInteractorIml. Each request method shows
 * progress and forwards the call to the interactor, with itself as the listener. Each listener
 * callback hides progress and passes the result or error to the BankTiXianView. Every step is
 * guarded by a null view check, and onDestory clears the view, so requests made or responses
 * arriving after it are dropped.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.BankTiXianView;
import com.rensaren.businessapp.interactor.AliInteractorIml;
import com.rensaren.businessapp.interactor.BankTiXianInteractor;
import com.rensaren.businessapp.model.TiXianBean;

public class AliPreseterIml implements BankTiXianPreseter, BankTiXianInteractor.BankTiXianInteractorListener {

    private BankTiXianView view;
    /**
     * Created once per presenter. It is an AliInteractorIml, even though the listener type
     * implemented here comes from BankTiXianInteractor.
     */
    private AliInteractorIml interactorIml;

    public AliPreseterIml(BankTiXianView view) {
        this.view = view;
        interactorIml = new AliInteractorIml();
    }

    @Override
    public void onDestory() {
        view = null;
    }

    @Override
    public void GetTiXian(String token) {
        if (view != null) {
            view.showProgress();
            interactorIml.GetTiXian(token, this);
        }
    }

    @Override
    public void RequsetTiXian(String tokne, int cash, int bankInfoId) {
        if (view != null) {
            view.showProgress();
            interactorIml.RequsetTiXian(tokne, cash, bankInfoId, this);
        }
    }

    @Override
    public void RequestJieBang(String tokne, int bankInfoId) {
        if (view != null) {
            view.showProgress();
            interactorIml.RequestJieBang(tokne, bankInfoId, this);
        }
    }

    @Override
    public void onSuccess() {
        if (view != null) {
            view.hideProgress();
            view.showSuccess();
        }
    }

    /**
     * Carries an error code and message for showFailed; the no-argument overload below triggers
     * showNetWorkConnectError instead.
     */
    @Override
    public void onFailed(int errCode, String errMsg) {
        if (view != null) {
            view.hideProgress();
            view.showFailed(errCode, errMsg);
        }
    }

    @Override
    public void onFailed() {
        if (view != null) {
            view.hideProgress();
            view.showNetWorkConnectError();
        }
    }

    @Override
    public void showGetBean(TiXianBean bean) {
        if (view != null) {
            view.hideProgress();
            view.showBean(bean);
        }
    }

    @Override
    public void showJieBang() {
        if (view != null) {
            view.hideProgress();
            view.showJieBang();
        }
    }
}
