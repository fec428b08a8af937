/*
 * Presenter that passes the token and content to FeedBackInteractorIml.reqParams, with itself as
 * callback, and relays the outcome to the FeedBackView. onDestory clears the view; after that,
 * requests are ignored and callbacks return without effect.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.FeedBackView;
import com.rensaren.businessapp.interactor.FeedBackInteractor;
import com.rensaren.businessapp.interactor.FeedBackInteractorIml;

public class FeedBackPresenterIml implements FeedBackPresenter, FeedBackInteractor.FeedBackInteractorBack {

    private FeedBackView view;
    private FeedBackInteractorIml interactorIml;

    public FeedBackPresenterIml(FeedBackView feedBackView) {
        view = feedBackView;
        interactorIml = new FeedBackInteractorIml();
    }

    @Override
    public void onDestory() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void req(String token, String content) {
        if (view != null) {
            view.showProgress();
            interactorIml.reqParams(token, content, this);
        }
    }

    /**
     * Shows success before hiding progress, the reverse order from the failure callbacks.
     */
    @Override
    public void onSuccess() {
        if (view != null) {
            view.showSuccess();
            view.hideProgress();
        }
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        if (view != null) {
            view.hideProgress();
            view.showFailed(errCode, errMsg);
        }
    }

    /**
     * The no-argument failure goes to the network connection error display.
     */
    @Override
    public void onFailed() {
        if (view != null) {
            view.hideProgress();
            view.showNetWorkConnectError();
        }
    }
}
