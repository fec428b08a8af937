/*
 * Adds one callback delivering a BankCardBean response to the BaseView set.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.BankCardBean;

public interface ZhiFuBaoView extends BaseView {
    void ResonseBean(BankCardBean bankCardBean);
}
