/*
 * Submits a solve description for a repair record. RequestData shows progress and calls the
 * interactor with this presenter as the listener. The success callback and both failure callbacks
 * hide progress and report to the view. After onDestory clears the view, requests and callbacks do
 * nothing.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.SelfView;
import com.rensaren.businessapp.interactor.YouselfInteractor;
import com.rensaren.businessapp.interactor.YouselfInteractorIml;

public class YouselfPresenterIml implements YouselfPresenter, YouselfInteractor.YouselfInteractorListener {
    private SelfView view;
    private YouselfInteractorIml interactorIml;

    public YouselfPresenterIml(SelfView view) {
        this.view = view;
        interactorIml = new YouselfInteractorIml();
    }


    @Override
    public void onDestory() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void RequestData(String token, String solveDesc, int repairInfoId) {
        if (view != null) {
            view.showProgress();
            interactorIml.RequestData(token, solveDesc, repairInfoId, this);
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
    public void onFailed(int errType, String errMsg) {
        if (view != null) {
            view.hideProgress();
            view.showFailed(errType, errMsg);
        }
    }

    /**
     * The form without arguments is shown as a network connection error.
     */
    @Override
    public void onFailed() {
        if (view != null) {
            view.hideProgress();
            view.showNetWorkConnectError();
        }
    }
}
