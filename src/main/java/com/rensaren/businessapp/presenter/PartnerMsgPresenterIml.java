/*
 * Sends a token request through its interactor and shows the outcome. req shows progress and calls
 * the interactor with this presenter as the listener. rsp, onSuccess or either onFailed then hides
 * progress and forwards to the view. With no onDestory, the view reference lives as long as the
 * presenter.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.PartnerMsgView;
import com.rensaren.businessapp.interactor.PartnerMsgInteractor;
import com.rensaren.businessapp.interactor.PartnerMsgInteractorIml;
import com.rensaren.businessapp.model.PartnerMessageRsp;

public class PartnerMsgPresenterIml implements PartnerMsgPresenter,PartnerMsgInteractor.PartnerMsgInteractorRsp{
    private PartnerMsgView view;
    private PartnerMsgInteractorIml interactor;

    public PartnerMsgPresenterIml(PartnerMsgView partnerMsgView) {
        this.view = partnerMsgView;
        interactor = new PartnerMsgInteractorIml();
    }

    @Override
    public void req(String mToken) {
        if(view != null){
            view.showProgress();
            interactor.req(mToken,this);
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
     * The no-argument failure maps to the view's network connection error.
     */
    @Override
    public void onFailed() {
        if(view != null){
            view.hideProgress();
            view.showNetWorkConnectError();
        }
    }

    @Override
    public void rsp(PartnerMessageRsp bean) {
        if(view != null){
            view.hideProgress();
            view.rsp(bean);
        }
    }
}
