/*
 * Adds a TiXianBean callback and an argument-free showJieBang callback to BaseView.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.TiXianBean;

public interface BankTiXianView extends BaseView {
    void showBean(TiXianBean tiXianBean);
    void showJieBang();
}
