/*
 * Passes one submission (a token, a description and a repairInfoId) from the view to its
 * interactor, showing progress while the call is open. The interactor's success or failure is
 * routed back to the view. onDestory clears the view, and every method checks the view first, so
 * nothing is sent or shown after that.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.MaintainYouselfSelfView;
import com.rensaren.businessapp.interactor.MaintainYouselfInteractor;
import com.rensaren.businessapp.interactor.MaintainYouselfInteractorIml;

public class MaintainYouselfPresenterIml implements MaintainYouselfPresenter,MaintainYouselfInteractor.MaintainYouselfInteractorListener {
    private MaintainYouselfSelfView view;
    private MaintainYouselfInteractorIml interactorIml;

    public MaintainYouselfPresenterIml(MaintainYouselfSelfView view) {
        this.view = view;
        interactorIml = new MaintainYouselfInteractorIml();
    }

    @Override
    public void onDestory() {
        if(view != null){
            view = null;
        }
    }

    @Override
    public void RequestData(String token,String desc,int repairInfoId) {
        if(view != null){
            view.showProgress();
            interactorIml.RequestData(token,desc,repairInfoId,this);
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
    public void onFailed(int code, String msg) {
        if(view != null){
            view.hideProgress();
            view.showFailed(code,msg);
        }
    }

    /**
     * Without a code or message, this failure is reported as a network connection error.
     */
    @Override
    public void onFailed() {
        if(view != null){
            view.hideProgress();
            view.showNetWorkConnectError();
        }
    }
}
