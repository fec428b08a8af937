/*
 * Declares a payment data request by order id, pay type and type.
 */
package com.rensaren.businessapp.presenter;

public interface SureRepairsPresenter extends BasePresenter {
    void reqData(String orderId,int payType,int type);
}
