/*
 * Adds one callback delivering a MaintainBean response to the BaseView set.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.MaintainBean;

public interface MaintainView extends BaseView {
    void ResponseBean(MaintainBean bean);
}
