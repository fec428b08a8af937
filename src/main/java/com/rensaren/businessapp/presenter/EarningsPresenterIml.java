/*
 * Presenter that sends RequestData to an EarningsInteractorIml, with itself as listener. It relays
 * the returned EarningsBean or errors to the EarningsView.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.EarningsView;
import com.rensaren.businessapp.interactor.EarningsInteractor;
import com.rensaren.businessapp.interactor.EarningsInteractorIml;
import com.rensaren.businessapp.model.EarningsBean;

public class EarningsPresenterIml implements EarningsPresenter, EarningsInteractor.EarningsInteractorListener {

    private EarningsView view;
    private EarningsInteractorIml interactorIml;

    public EarningsPresenterIml(EarningsView earningsActivity) {
        view = earningsActivity;
        interactorIml = new EarningsInteractorIml();
    }

    /**
     * Empty; the view stays referenced after it.
     */
    @Override
    public void onDestory() {

    }

    @Override
    public void RequestData(String token) {
        if (view != null) {
            view.showProgress();
            interactorIml.requestData(token, this);
        }
    }

    /**
     * Does nothing, so progress is hidden only by showBean or the two onFailed callbacks. An
     * onSuccess on its own leaves the progress indicator showing.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        if (view != null) {
            view.hideProgress();
            view.showFailed(errCode, errMsg);
        }
    }

    /**
     * The no-argument failure is reported as a network connection error.
     */
    @Override
    public void onFailed() {
        if (view != null) {
            view.hideProgress();
            view.showNetWorkConnectError();
        }
    }

    @Override
    public void showBean(EarningsBean bean) {
        if (view != null) {
            view.hideProgress();
            view.ResoponseBean(bean);
        }
    }
}
