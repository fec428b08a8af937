/*
 * Adds two argument-free callbacks, each described inline, to the BaseView set.
 */
package com.rensaren.businessapp.iView;

public interface SettingView extends BaseView {
    // 检测不到版本
    void noUpData();
    // 下载成功
    void onUpdateSuccess();
}
