/*
 * Drives four requests through one interactor. They are a token-only load, type and stop loads
 * tagged with a groupPosition, and requestUpImage, which sends parking, fault and mobile details
 * plus a file given as a String. Each request shows progress and registers this presenter as the
 * listener. The callbacks hide progress and pass the outcome to the view, with ResponseBean,
 * RspType and RspStop each carrying a RepairFrgBean. The view is checked for null everywhere but
 * is never cleared here.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.RepairFrgView;
import com.rensaren.businessapp.interactor.RepairFrgInteractor;
import com.rensaren.businessapp.interactor.RepairFrgInteractorIml;
import com.rensaren.businessapp.model.RepairFrgBean;

public class RepairFrgPresenterIml implements RepairFrgPresenter,RepairFrgInteractor.RepairFrgInteractorListener{

    private RepairFrgView view;
    private RepairFrgInteractorIml interactorIml;

    public RepairFrgPresenterIml(RepairFrgView repairFrgView) {
        this.view = repairFrgView;
        interactorIml = new RepairFrgInteractorIml();
    }

    /**
     * Empty; the view stays attached.
     */
    @Override
    public void onDestory() {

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

    @Override
    public void onFailed() {
        if(view != null){
            view.hideProgress();
            view.showNetWorkConnectError();
        }
    }

    @Override
    public void showBean(RepairFrgBean bean) {
        if(view != null){
            view.hideProgress();
            view.ResponseBean(bean);
        }
    }

    /**
     * The position is the groupPosition the request was made with, handed back by the interactor
     * and passed to the view unchanged.
     */
    @Override
    public void RspType(RepairFrgBean bean,int position) {
        if(view != null){
            view.hideProgress();
            view.RspType(bean,position);
        }
    }

    /**
     * Mirrors RspType, but forwards the bean and position to the view's RspStop instead.
     */
    @Override
    public void RspStop(RepairFrgBean bean,int position) {
        if(view != null){
            view.hideProgress();
            view.RspStop(bean,position);
        }
    }

    /**
     * The token parameter is spelled toekn here and passed on as given.
     */
    @Override
    public void RequestData(String toekn) {
        if(view != null){
            view.showProgress();
            interactorIml.RequestData(toekn,this);
        }
    }

    @Override
    public void RequestDataStop(String token,int groupPosition) {
        if(view != null){
            view.showProgress();
            interactorIml.RequestDataStop(token,groupPosition,this);
        }
    }

    @Override
    public void RequestDataType(String token,int groupPosition) {
        if(view != null){
            view.showProgress();
            interactorIml.RequestDataType(token,groupPosition,this);
        }
    }

    /**
     * All six arguments go to the interactor in order; file is a String, not a File, so no file is
     * opened here.
     */
    @Override
    public void requestUpImage(String token, int parkingId, int faultTypeId, String faultdesc, String mobile, String file) {
        if(view != null){
            view.showProgress();
            interactorIml.requestUpImage(token,parkingId,faultTypeId,faultdesc,mobile,file,this);

        }
    }
}
