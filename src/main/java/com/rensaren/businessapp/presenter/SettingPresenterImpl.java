/*
 * Drives logout and the version check for a settings screen. Both requests show progress when a
 * view is attached and then call the interactor with this presenter as the listener. The callbacks
 * cover plain success, two kinds of failure, an available update and no update. Each one hides
 * progress and forwards to the matching view method only while the view is set. onDestory drops
 * the view, and callbacks do nothing after that.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.SettingView;
import com.rensaren.businessapp.interactor.SettingInteractor;
import com.rensaren.businessapp.interactor.SettingInteractorImpl;

public class SettingPresenterImpl implements SettingPresenter,SettingInteractor.onSettingInteractorFinish{

    private SettingView settingView;
    private SettingInteractorImpl settingInteractor;
    public SettingPresenterImpl(SettingView settingView){
        this.settingView=settingView;
        settingInteractor=new SettingInteractorImpl();
    }


    @Override
    public void onDestory() {
        if(settingView!=null){
            settingView=null;
        }
    }

    @Override
    public void onSuccess() {
        if(this.settingView!=null){
            settingView.hideProgress();
            settingView.showSuccess();
        }
    }

    @Override
    public void onFailed(int errtype, String errmsg) {
        if(this.settingView!=null){
            settingView.hideProgress();
            settingView.showFailed(errtype,errmsg);
        }
    }

    @Override
    public void onFailed() {
        if(this.settingView!=null){
            settingView.hideProgress();
            settingView.showNetWorkConnectError();
        }
    }

    /**
     * The interactor call sits outside the null check, so logout is still sent without a view;
     * only the progress display is skipped.
     */
    @Override
    public void setLogoOut(String token) {
        if(this.settingView!=null){
            settingView.showProgress();
        }
        settingInteractor.exitApp(token,this);
    }

    @Override
    public void updateVersion(String verinfo ,int plateform_type) {
        if(this.settingView!=null){
            settingView.showProgress();
        }
        settingInteractor.updateVersion(verinfo,plateform_type,this);
    }

    @Override
    public void onUpdateSuccess() {
        if(this.settingView!=null){
            settingView.hideProgress();
            settingView.onUpdateSuccess();
        }
    }

    @Override
    public void NoUpdata() {
        if(this.settingView!=null){
            settingView.hideProgress();
            settingView.noUpData();
        }
    }
}
