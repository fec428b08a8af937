/*
 * Loads pages of video for a school fragment. RequestVideo shows progress and passes the page
 * number and token to the interactor, which answers through the listener methods here. Each
 * callback checks the view for null before using it. onDestory leaves the view set, so callbacks
 * keep reaching it.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.SchoolFrgView;
import com.rensaren.businessapp.interactor.SchoolFragmentInteractor;
import com.rensaren.businessapp.interactor.SchoolFragmentInteractorIml;
import com.rensaren.businessapp.model.VideoBean;

/**
 * Passes itself as the interactor listener. Video data arrives through onResponseVideo, not
 * onSuccess.
 */
public class SchoolFragmentPresenterIml implements SchoolFragmentPresenter, SchoolFragmentInteractor.SchoolFragmentInteractorListener {
    private SchoolFrgView view;
    private SchoolFragmentInteractorIml interactorIml;

    public SchoolFragmentPresenterIml(SchoolFrgView schoolFrgView) {
        view = schoolFrgView;
        interactorIml = new SchoolFragmentInteractorIml();
    }

    @Override
    public void onDestory() {

    }

    /**
     * A null view skips both the progress display and the request itself.
     */
    @Override
    public void RequestVideo(int pageNum,String token) {
        if (view != null) {
            view.showProgress();
            interactorIml.requestVideoBean(pageNum,token, this);
        }
    }

    @Override
    public void onSuccess() {

    }

    /**
     * Both failure callbacks show the error before hiding progress, the reverse of the order in
     * onResponseVideo.
     */
    @Override
    public void onFailed(int errType, String errMsg) {
        if (view != null) {
            view.showFailed(errType,errMsg);
            view.hideProgress();
        }
    }

    @Override
    public void onFailed() {
        if (view != null) {
            view.showNetWorkConnectError();
            view.hideProgress();
        }
    }

    @Override
    public void onResponseVideo(VideoBean videoBean) {
        if(view != null){
            view.hideProgress();
            view.ResponseVideo(videoBean);
        }
    }
}
