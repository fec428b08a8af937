/*
 * Presenter that forwards RequestData to an AllMoneyInteractorIml, with itself as listener. It
 * relays each callback to the MoneyView, hiding progress before showing the result or error.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.MoneyView;
import com.rensaren.businessapp.interactor.AllMoneyInteractor;
import com.rensaren.businessapp.interactor.AllMoneyInteractorIml;
import com.rensaren.businessapp.model.MoneyBean;

public class AllMoneyPresenterIml implements AllMoneyPresenter, AllMoneyInteractor.AllMoneyInteractorListener {

    private MoneyView view;
    private AllMoneyInteractorIml interactorIml;

    public AllMoneyPresenterIml(MoneyView moneyView) {
        view = moneyView;
        interactorIml = new AllMoneyInteractorIml();
    }

    /**
     * Empty, so view keeps its reference and the null checks below pass for any callback that
     * arrives afterwards.
     */
    @Override
    public void onDestory() {

    }

    /**
     * Shows progress before the call; every callback below hides it, whichever way the request
     * ends.
     */
    @Override
    public void RequestData(String token, int buttonStatus, int pageNum) {
        if (view != null) {
            view.showProgress();
            interactorIml.RequestData(token, buttonStatus, pageNum, this);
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
     * The no-argument failure maps to the network error display rather than showFailed.
     */
    @Override
    public void onFailed() {
        if (view != null) {
            view.hideProgress();
            view.showNetWorkConnectError();
        }
    }

    @Override
    public void showMoneyBean(MoneyBean bean) {
        if (view != null) {
            view.hideProgress();
            view.showMoneyBean(bean);
        }
    }

}
