/*
 * Looks up a site through its interactor. requestBean shows progress and forwards the mobile,
 * name, service code and token, with this presenter as the listener. Results come back as a
 * SiteBean through showSiteBean or as one of two failure forms. Each of these hides progress
 * before updating the view.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.siteView;
import com.rensaren.businessapp.interactor.SiteInteractor;
import com.rensaren.businessapp.interactor.SiteInteractorIml;
import com.rensaren.businessapp.model.SiteBean;

public class SitePresenterIml implements SitePresenter, SiteInteractor.SiteInteractorListener {
    private siteView view;
    private SiteInteractorIml interactorIml;

    public SitePresenterIml(siteView siteView) {
        view = siteView;
        interactorIml = new SiteInteractorIml();
    }


    @Override
    public void onDestory() {

    }

    @Override
    public void requestBean(String mobile,String name, String parkingServiceCode, String token) {
        if(view != null){
            view.showProgress();
            interactorIml.requestBean(mobile,name,parkingServiceCode,token,this);
        }
    }

    /**
     * Leaves the view untouched, including its progress display; SiteBean results are handled in
     * showSiteBean.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailed(int errtype, String errmsg) {
        if(view != null){
            view.hideProgress();
            view.showFailed(errtype,errmsg);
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
    public void showSiteBean(SiteBean siteBean) {
        if(view != null){
            view.hideProgress();
            view.showSiteBean(siteBean);
        }
    }

}
