/*
 * Fetches site messages for a token. req shows progress and calls the interactor with this
 * presenter as the response listener. The callbacks hide progress and pass the view a
 * SiteMessageRsp, a plain success, or one of two failure forms. Every step is skipped while the
 * view is null, and no method here ever clears it.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.SiteMessageView;
import com.rensaren.businessapp.interactor.SiteMsgInteractor;
import com.rensaren.businessapp.interactor.SiteMsgInteractorIml;
import com.rensaren.businessapp.model.SiteMessageRsp;

public class SiteMsgPresenterIml implements SiteMsgPresenter, SiteMsgInteractor.SiteMsgInteractorRsp {
    private SiteMessageView view;
    private SiteMsgInteractorIml interactor;

    public SiteMsgPresenterIml(SiteMessageView siteMessageView) {
        view = siteMessageView;
        interactor = new SiteMsgInteractorIml();
    }


    @Override
    public void req(String token) {
        if (view != null) {
            view.showProgress();
            interactor.req(token,this);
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

    @Override
    public void onFailed() {
        if (view != null) {
            view.hideProgress();
            view.showNetWorkConnectError();
        }
    }

    /**
     * The response object goes to the view as it was received, without inspection.
     */
    @Override
    public void rsp(SiteMessageRsp rsp) {
        if(view!=null){
            view.hideProgress();
            view.rsp(rsp);
        }
    }

}
