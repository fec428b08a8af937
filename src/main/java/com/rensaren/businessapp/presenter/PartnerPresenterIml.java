/*
 * Forwards mobile, name, contractNo and the token from the view to its interactor, and listens for
 * the reply itself. A PartnerBean arrives through showPartnerBean, and other outcomes arrive
 * through onSuccess or onFailed. Each of these hides the progress that was shown when the request
 * was made.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.PartnerView;
import com.rensaren.businessapp.interactor.PartnerInteractor;
import com.rensaren.businessapp.interactor.PartnerInteractorIml;
import com.rensaren.businessapp.model.PartnerBean;

public class PartnerPresenterIml implements PartnerPresenter,PartnerInteractor.PartnerInteractorListener{
    private PartnerView view;
    private PartnerInteractorIml interactorIml;

    public PartnerPresenterIml(PartnerView partnerView) {
        this.view = partnerView;
        interactorIml = new PartnerInteractorIml();
    }

    /**
     * Drops the view. Every method tests it for null first, so afterwards no request is sent and
     * any late reply is ignored.
     */
    @Override
    public void onDestory() {
        if(view != null){
            view = null;
        }
    }

    @Override
    public void requestBean(String mobile,String name,String contractNo,String token) {
        if(view != null){
            view.showProgress();
            interactorIml.requestBean(mobile,name,contractNo,token,this);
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

    @Override
    public void showPartnerBean(PartnerBean bean) {
        if(view != null){
            view.hideProgress();
            view.showPartnerBean(bean);
        }
    }
}
