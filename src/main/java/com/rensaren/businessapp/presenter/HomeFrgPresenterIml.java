/*
 * Presenter for a home screen that sends three kinds of request through one HomeFrgInteractorIml,
 * with itself as listener for all of them. Each request shows progress. Every callback hides it
 * before passing its own result to the HomeFragementView: pictures, a list page, or a position to
 * delete.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.HomeFragementView;
import com.rensaren.businessapp.interactor.HomeFrgInteractor;
import com.rensaren.businessapp.interactor.HomeFrgInteractorIml;
import com.rensaren.businessapp.model.HomeListBean;
import com.rensaren.businessapp.model.LoopPicBean;

public class HomeFrgPresenterIml implements HomeFrgPresenter, HomeFrgInteractor.HomeFrgInteractorSuccess {
    private HomeFragementView view;
    private HomeFrgInteractorIml homeFrgInteractorIml;

    public HomeFrgPresenterIml(HomeFragementView homeFragementView) {
        view = homeFragementView;
        homeFrgInteractorIml = new HomeFrgInteractorIml();
    }

    /**
     * Empty; the view stays referenced, so callbacks after it still reach the view.
     */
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
    public void onFailed(int errCode, String errMsg) {
        if (view != null) {
            view.hideProgress();
            view.showFailed(errCode, errMsg);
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
    public void onResponsePic(LoopPicBean bean) {
        if (view != null) {
            view.hideProgress();
            view.responsePic(bean);
        }
    }

    @Override
    public void onResponseList(HomeListBean bean) {
        if (view != null) {
            view.hideProgress();
            view.responseList(bean);
        }
    }

    /**
     * The interactor is handed a position in RequestState, and this callback delivers a position
     * to showDeletePosition. This lets the view act on a list row rather than a message id.
     */
    @Override
    public void onSuccessPosition(int position) {
        if (view != null) {
            view.hideProgress();
            view.showDeletePosition(position);
        }
    }


    @Override
    public void RequestList(int pageNum, String token) {
        if (view != null) {
            view.showProgress();
            homeFrgInteractorIml.requestList(pageNum, token, this);
        }
    }

    @Override
    public void RequestPic(int type) {
        if (view != null) {
            view.showProgress();
            homeFrgInteractorIml.loopViewPic(type, this);
        }
    }

    /**
     * position is not used here; it is passed through to the interactor along with the message id
     * and token.
     */
    @Override
    public void RequestState(int dynamicMessageid, String token, int position) {
        if (view != null) {
            view.showProgress();
            homeFrgInteractorIml.RequestState(dynamicMessageid, token, position, this);
        }
    }
}
