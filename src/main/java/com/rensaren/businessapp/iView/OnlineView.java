/*
 * Adds one callback delivering a ShangQuanBean response to the BaseView set.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.ShangQuanBean;

public interface OnlineView extends BaseView {
    void showShangQuanBean(ShangQuanBean shangQuanBean);
}
