/*
 * Requests payment data for a repair order. reqData shows progress and calls the interactor's
 * reqPayData with this presenter as the listener. The interactor answers with a ReqOrderIdBean and
 * its pay type, a plain success, or one of two failure forms. Each callback hides progress before
 * forwarding, but only when a view is attached.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.SureRepairsView;
import com.rensaren.businessapp.interactor.SureRepairsInteractor;
import com.rensaren.businessapp.interactor.SureRepairsInteractorIml;
import com.rensaren.businessapp.model.ReqOrderIdBean;

public class SureRepairsPresenterIml implements SureRepairsPresenter, SureRepairsInteractor.SureRepairsListener {
    private SureRepairsView view;
    private SureRepairsInteractorIml interactorIml;

    public SureRepairsPresenterIml(SureRepairsView sureRepairsView) {
        view = sureRepairsView;
        interactorIml = new SureRepairsInteractorIml();
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onSuccess() {
        if (view != null) {
            view.hideProgress();
            view.showSuccess();
        }
    }

    @Override
    public void onFailed(int errtype, String errmsg) {
        if (view != null) {
            view.hideProgress();
            view.showFailed(errtype, errmsg);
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
     * The interactor returns payType along with the bean, and both go to the view together.
     */
    @Override
    public void showBean(ReqOrderIdBean reqOrderIdBean,int payType) {
        if (view != null) {
            view.hideProgress();
            view.showBean(reqOrderIdBean,payType);
        }
    }

    @Override
    public void reqData(String orderId, int payType, int type) {
        if (view != null) {
            view.showProgress();
            interactorIml.reqPayData(orderId, payType, type, this);
        }
    }
}
