/*
 * Adds one argument-free callback, showGetCodeSuccess, to the BaseView set.
 */
package com.rensaren.businessapp.iView;

/**
 * Description 登录页面view层
 */

public interface LoginView extends BaseView {
    void showGetCodeSuccess();

}
