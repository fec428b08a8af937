/*
 * Common callbacks each view interface extends: show and hide progress, success, failure with a
 * code and message, and network errors.
 */
package com.rensaren.businessapp.iView;

public interface BaseView {

    /**
     * 进度条
     */
    void showProgress();

    /**
     * 取消
     */
    void hideProgress();

    /**
     * 成功的接口返回
     */
    void showSuccess();

    /**
     * 失败接口返回
     * @param msg
     */
    void showFailed(int ErrCode, String msg);

    /**
     * 网络连接错误
     */
    void showNetWorkConnectError();

}
