/*
 * Adds one callback delivering a RepairsBean response to the BaseView set.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.RepairsBean;

public interface RepairsView extends BaseView {
    void ResponseBean(RepairsBean repairsBean);
}
