/*
 * Sits between a Maintain view and its interactor. Each of the three requests shows progress and
 * forwards its arguments, with this presenter as the listener. Each callback hides progress and
 * hands the result or error to the view. A MaintainBean arriving through showBean reaches the
 * view's ResponseBean, and other outcomes reach the view through onSuccess or either onFailed.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.MaintainView;
import com.rensaren.businessapp.interactor.MaintainInteractor;
import com.rensaren.businessapp.interactor.MaintainInteractorIml;
import com.rensaren.businessapp.model.MaintainBean;

public class MaintainPresenterIml implements MaintainPresenter,MaintainInteractor.MaintainInteractorListener{

    private MaintainView view;
    private MaintainInteractorIml interactorIml;

    public MaintainPresenterIml(MaintainView maintainView) {
        this.view = maintainView;
        interactorIml = new MaintainInteractorIml();
    }

    /**
     * Empty, so the view reference is kept and late callbacks still reach it.
     */
    @Override
    public void onDestory() {

    }

    @Override
    public void requestData(int pageNum, String toekn) {
        if(view != null){
            view.showProgress();
            interactorIml.requestData(pageNum,toekn,this);
        }
    }

    /**
     * The arguments go to the interactor in the same order, with the listener appended last.
     */
    @Override
    public void requestJieDan(int repairInfoId, int maintenanceStatus, String token) {
        if(view != null){
            view.showProgress();
            interactorIml.requestJieDan(repairInfoId,maintenanceStatus,token,this);
        }
    }

    @Override
    public void requestDiDa(int repairInfoId, String toekn) {
        if(view != null){
            view.showProgress();
            interactorIml.requestDiDa(repairInfoId,toekn,this);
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

    @Override
    public void onFailed() {
        if(view != null){
            view.hideProgress();
            view.showNetWorkConnectError();
        }
    }

    @Override
    public void showBean(MaintainBean bean) {
        if(view != null){
            view.hideProgress();
            view.ResponseBean(bean);
        }
    }
}
