/*
 * req and commitMsg show progress and forward their arguments to the interactor, with this
 * presenter as the listener. The callbacks hide progress and pass a ShangQuanBean, a success or a
 * failure to the view. The null check in each method stops all work while the view is null.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.OnlineView;
import com.rensaren.businessapp.interactor.OnlineInteractor;
import com.rensaren.businessapp.interactor.OnlineInteractorIml;
import com.rensaren.businessapp.model.ShangQuanBean;

import java.io.File;
import java.util.List;

public class OnlinePresenterIml implements OnlinePresenter,OnlineInteractor.OnlineInteractorrsp{
    private OnlineView view;
    /**
     * Final and created in the constructor, so one interactor serves this presenter for its whole
     * life.
     */
    private final OnlineInteractorIml interactorIml;

    public OnlinePresenterIml(OnlineView onlineView) {
        this.view = onlineView;
        interactorIml = new OnlineInteractorIml();
    }

    @Override
    public void req(String token) {
        if(view != null){
            view.showProgress();
            interactorIml.req(token,this);
        }
    }

    /**
     * The file list is passed on as the same List reference; this presenter neither copies nor
     * checks it.
     */
    @Override
    public void commitMsg(String token, String chepaihao, String chejiahao, int carType, List<File> fileList) {
        if(view != null){
            view.showProgress();
            interactorIml.commitMsg(token,chepaihao,chejiahao,carType,fileList,this);
        }
    }

    @Override
    public void onSuccess() {
        if(view !=null){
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

    @Override
    public void onFailed() {
        if(view != null){
            view.hideProgress();
            view.showNetWorkConnectError();
        }
    }

    @Override
    public void showShangQuanBean(ShangQuanBean bean) {
        if(view != null){
            view.hideProgress();
            view.showShangQuanBean(bean);
        }
    }

    /**
     * Empty: the view is not released here.
     */
    @Override
    public void onDestory() {

    }
}
