/*
 * Declares logout by token and a version check with a platform type.
 */
package com.rensaren.businessapp.presenter;

public interface SettingPresenter extends BasePresenter{
    void setLogoOut(String token);
    void updateVersion(String verinfo ,int plateform_type);

}
