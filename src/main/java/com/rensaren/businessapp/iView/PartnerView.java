/*
 * Adds one callback delivering a PartnerBean response to the BaseView set.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.PartnerBean;

public interface PartnerView extends BaseView {
    void showPartnerBean(PartnerBean partnerBean);
}
