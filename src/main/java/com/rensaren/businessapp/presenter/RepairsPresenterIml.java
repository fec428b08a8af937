/*
 * Connects a repairs screen to its interactor. Each of the three request methods shows progress
 * and hands its arguments to the interactor, passing this presenter as the listener. The listener
 * callbacks hide progress and forward either the outcome or a RepairsBean to the view. The view
 * field is the only shared state, and every method checks it for null, so once onDestory clears
 * it, requests send nothing and later callbacks are dropped.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.RepairsView;
import com.rensaren.businessapp.interactor.RepairsInteractor;
import com.rensaren.businessapp.interactor.RepairsInteractorIml;
import com.rensaren.businessapp.model.RepairsBean;

public class RepairsPresenterIml implements RepairsPresenter, RepairsInteractor.RepairsInteractorListener {
    private RepairsView view;
    private RepairsInteractorIml interactorIml;

    /**
     * Builds its own interactor instance, one for each presenter.
     */
    public RepairsPresenterIml(RepairsView repairsView) {
        this.view = repairsView;
        interactorIml = new RepairsInteractorIml();
    }


    @Override
    public void requestData(int pageNum, String token) {
        if (view != null) {
            view.showProgress();
            interactorIml.requestData(pageNum, token, this);
        }
    }

    @Override
    public void requestCuiDan(String token, int repairInfoId) {
        if (view != null) {
            view.showProgress();
            interactorIml.requestCuiDan(token, repairInfoId, this);
        }
    }

    @Override
    public void reqSureOk(String token, int repairInfoId) {
        if (view != null) {
            view.showProgress();
            interactorIml.reqSureOk(token,repairInfoId,this);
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
     * The form without arguments reaches the view as a network connection error, unlike the
     * overload that carries errType and errMsg.
     */
    @Override
    public void onFailed() {
        if (view != null) {
            view.hideProgress();
            view.showNetWorkConnectError();
        }
    }

    @Override
    public void showBean(RepairsBean RepairsBean) {
        if(view != null){
            view.hideProgress();
            view.ResponseBean(RepairsBean);
        }
    }

    @Override
    public void onDestory() {
        if(view != null){
            view = null;
        }
    }
}
