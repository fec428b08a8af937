/*
 * Adds one callback delivering a MoneyBean response to the BaseView set.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.MoneyBean;

public interface MoneyView extends BaseView {
    void showMoneyBean(MoneyBean moneyBean);
}
