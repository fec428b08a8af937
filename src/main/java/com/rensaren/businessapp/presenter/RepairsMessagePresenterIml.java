/*
 * Feeds a detail view from one interactor through three requests: RequestData, maintainRequestData
 * and requestDiDa. Each shows progress before the call. Replies come back as a RepairsDeatailBean,
 * a DiDa success, a plain success or a failure, and each reply hides progress before reaching the
 * view.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.RepairsMessageView;
import com.rensaren.businessapp.interactor.RepairsMessage;
import com.rensaren.businessapp.interactor.RepairsMessageInteratcorIml;
import com.rensaren.businessapp.model.RepairsDeatailBean;

public class RepairsMessagePresenterIml implements RepairsMessagePresenter, RepairsMessage.RepairsMessageListener{

    private RepairsMessageView view;
    private RepairsMessageInteratcorIml interatcorIml;

    public RepairsMessagePresenterIml(RepairsMessageView repairsMessageView) {
        this.view = repairsMessageView;
        interatcorIml = new RepairsMessageInteratcorIml();
    }

    /**
     * The arguments run id first, then token, the reverse of the two data requests. Because one is
     * an int and the other a String, swapping them in a call does not compile.
     */
    @Override
    public void requestDiDa(int repairInfoId, String toekn) {
        if(view != null){
            view.showProgress();
            interatcorIml.requestDiDa(repairInfoId,toekn,this);
        }
    }

    /**
     * Empty; the view is kept.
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
    public void showRepairsBean(RepairsDeatailBean bean) {
        if(view != null){
            view.hideProgress();
            view.showBean(bean);
        }
    }

    /**
     * Calls the view's DiDaSuccess rather than showSuccess.
     */
    @Override
    public void onDiDaSuccess() {
        if(view != null){
            view.hideProgress();
            view.DiDaSuccess();
        }
    }

    @Override
    public void RequestData(String token,int repairInfoid) {
        if(view != null){
            view.showProgress();
            interatcorIml.RequestData(token,repairInfoid,this);
        }
    }

    /**
     * Calls the interactor's capitalised MaintainRequestData with the same token and id that
     * RequestData takes.
     */
    @Override
    public void maintainRequestData(String token, int repairInfoid) {
        if(view != null){
            view.showProgress();
            interatcorIml.MaintainRequestData(token,repairInfoid,this);
        }
    }
}
