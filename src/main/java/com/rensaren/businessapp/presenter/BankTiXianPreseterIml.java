/*
 * Presenter that forwards the three BankTiXianPreseter requests to a BankTiXianInteractorIml, with
 * itself as listener, showing progress first. Results come back on different callbacks (onSuccess,
 * showGetBean, showJieBang). Each callback hides progress before updating the BankTiXianView.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.BankTiXianView;
import com.rensaren.businessapp.interactor.BankTiXianInteractor;
import com.rensaren.businessapp.interactor.BankTiXianInteractorIml;
import com.rensaren.businessapp.model.TiXianBean;

public class BankTiXianPreseterIml implements BankTiXianPreseter, BankTiXianInteractor.BankTiXianInteractorListener {

    private BankTiXianView view;
    private BankTiXianInteractorIml interactorIml;

    public BankTiXianPreseterIml(BankTiXianView view) {
        this.view = view;
        interactorIml = new BankTiXianInteractorIml();
    }

    /**
     * Unlike AliPreseterIml, this leaves view set, so after it the null checks still let callbacks
     * through to the view.
     */
    @Override
    public void onDestory() {
    }

    @Override
    public void GetTiXian(String token) {
        if (view != null) {
            view.showProgress();
            interactorIml.GetTiXian(token, this);
        }
    }

    /**
     * cash goes to the interactor as given, with no range check in this presenter.
     */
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
