/*
 * Contract for fetching payment data for a repair order, answered asynchronously through a
 * SureRepairsListener.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.ReqOrderIdBean;

public interface SureRepairsInteractor {
    interface SureRepairsListener extends BaseInteractorListener {
        void showBean(ReqOrderIdBean orderIdBean, int type);
    }

    void reqPayData(String orderId, int payType, int type, SureRepairsListener listener);
}
