/*
 * Adds a RepairsDeatailBean callback and an argument-free DiDaSuccess callback to BaseView.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.RepairsDeatailBean;

public interface RepairsMessageView extends BaseView {
    void showBean(RepairsDeatailBean deatailBean);
    void DiDaSuccess();
}
