/*
 * Declares an update check and a logout call that share a listener. The listener separates an
 * update being available from none being available, on top of the base success and failure
 * callbacks.
 */
package com.rensaren.businessapp.interactor;

public interface SettingInteractor {


    void updateVersion(String version,int appId,onSettingInteractorFinish onSettingInteractorFinish);

    void exitApp(String token,onSettingInteractorFinish onSettingInteractorFinish);

    interface onSettingInteractorFinish extends BaseInteractorListener {
        void onUpdateSuccess();
        void NoUpdata();
    }
}
