/*
 * Sends site registration data and type lookups through one interactor. Both request methods show
 * progress, then pass their arguments to the interactor with this presenter as the listener. The
 * interactor replies through rsp with a SiteOnlinTypeBean, through onSuccess, or through one of
 * the two onFailed forms. Each reply hides progress and forwards to the view while the view is
 * set.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.SiteOnlineView;
import com.rensaren.businessapp.interactor.SiteOnlineInteractor;
import com.rensaren.businessapp.interactor.SiteOnlineInteractorIml;
import com.rensaren.businessapp.model.SiteOnlinTypeBean;

import java.io.File;
import java.util.List;

public class SiteOnlinePresenterIml implements SiteOnlinePresenter, SiteOnlineInteractor.SiteOnlineInteractorRsp {
    private SiteOnlineView view;
    private SiteOnlineInteractorIml interactor;

    public SiteOnlinePresenterIml(SiteOnlineView siteOnlineView) {
        view = siteOnlineView;
        interactor = new SiteOnlineInteractorIml();
    }


    @Override
    public void req(String token, String ftrAcctName, String idcardNo, String parkingName, int industryId, double longitude, double latitude, String regAddress,List<File> merchantLicence) {
        if (view != null) {
            view.showProgress();
            interactor.req(token,ftrAcctName,idcardNo,parkingName,industryId,longitude,latitude,regAddress,merchantLicence,this);
        }
    }

    @Override
    public void reqType(String token) {
        if(view != null){
            view.showProgress();
            interactor.reqType(token,this);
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

    @Override
    public void rsp(SiteOnlinTypeBean bean) {
        if (view != null){
            view.hideProgress();
            view.rsp(bean);
        }
    }

}
