/*
 * Submits a score through its interactor and relays the result. RequestData shows progress and
 * calls the interactor with this presenter as the listener. The success callback and both failure
 * callbacks hide progress before telling the view.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.ScoreView;
import com.rensaren.businessapp.interactor.ScoreInteractor;
import com.rensaren.businessapp.interactor.ScoreInteractorIml;

public class ScorePresenterIml implements ScorePresenter, ScoreInteractor.ScoreInteractorListener {
    private ScoreView view;
    private ScoreInteractorIml interactorIml;

    public ScorePresenterIml(ScoreView scoreView) {
        view = scoreView;
        interactorIml = new ScoreInteractorIml();
    }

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
    public void onFailed(int errType, String errMsg) {
        if(view != null){
            view.hideProgress();
            view.showFailed(errType,errMsg);
        }
    }

    /**
     * The form without arguments maps to the view's network connection error.
     */
    @Override
    public void onFailed() {
        if(view != null){
            view.hideProgress();
            view.showNetWorkConnectError();
        }
    }

    /**
     * Nothing is sent while the view is null.
     */
    @Override
    public void RequestData(String token, int id, int score, int status) {
        if (view != null) {
            view.showProgress();
            interactorIml.RequestData(token, id, score,status, this);
        }
    }
    
}
