/*
 * Connects a login view to its interactor: sendCode and sendLogin show the view's progress
 * indicator, then hand the request to the interactor with this presenter as the listener. The
 * callbacks hide the indicator and pass the outcome to the view. Every method checks the view for
 * null first, so nothing is sent or shown without a view.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.LoginView;
import com.rensaren.businessapp.interactor.LoginInteractor;
import com.rensaren.businessapp.interactor.LoginInteractorIml;

public class LoginPresenterIml implements LoginPresenter,LoginInteractor.onLoginFinishInteractor {
    private LoginView loginView;
    private LoginInteractorIml loginInteractorIml;

    public LoginPresenterIml(LoginView loginview) {
        this.loginView = loginview;
        loginInteractorIml = new LoginInteractorIml();
    }

    /**
     * Empty, so the view stays referenced and later callbacks still update it.
     */
    @Override
    public void onDestory() {

    }

    @Override
    public void sendCode(String mobile) {
        if(loginView != null){
            loginView.showProgress();
            loginInteractorIml.onLoginInteractorCode(mobile,this);
        }
    }

    @Override
    public void sendLogin(String mobile, String code) {
        if(loginView != null){
            loginView.showProgress();
            loginInteractorIml.onLoginInteractor(mobile,code,this);
        }
    }

    @Override
    public void onSuccess() {
        if(loginView != null){
            loginView.hideProgress();
            loginView.showSuccess();
        }
    }

    @Override
    public void onFailed(int err, String msg) {
        if(loginView != null){
            loginView.hideProgress();
            loginView.showFailed(err,msg);
        }
    }

    /**
     * This failure carries no code or message and is shown as a network connection error.
     */
    @Override
    public void onFailed() {
        if(loginView != null){
            loginView.hideProgress();
            loginView.showNetWorkConnectError();
        }
    }

    /**
     * Goes to showGetCodeSuccess rather than showSuccess, so a sent code and a finished login
     * reach the view separately.
     */
    @Override
    public void getCodeSuccess() {
        if(loginView != null){
            loginView.hideProgress();
            loginView.showGetCodeSuccess();
        }
    }
}
