/*
 * Declares the calls that fetch a repair awaiting confirmation and submit its confirmation, with
 * or without invoice and price data, plus a listener for the fetched detail and the submission
 * reply.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.QueRenBean;
import com.rensaren.businessapp.model.RepairsDetailBean1;

public interface RepairsMessage1 {
    public void RequestData(String token,int repairinfoId,RepairsMessageListener listener);//待确认
    void sureDingDan(String token,int confirm,String invoice,String
                     invoiceNumber,int repairInfoId,int servicePrice,int useInvoice,RepairsMessageListener listener);//已确认订单
    /**
     * In the implementation shown, this sends no invoice or price values and reports success
     * through the base onSuccess rather than showquerenBean.
     */
    void bySelf(String token,int confirm,int repairInfoId,RepairsMessageListener listener);
     interface RepairsMessageListener extends BaseInteractorListener{
        void showRepairsBean(RepairsDetailBean1 deatailBean);
         void showquerenBean(QueRenBean queRenBean);
    }
}
