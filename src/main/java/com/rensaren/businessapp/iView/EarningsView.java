/*
 * Adds one callback delivering an EarningsBean response to the BaseView set.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.EarningsBean;

public interface EarningsView extends BaseView {
    void ResoponseBean(EarningsBean earningsBean);
}
