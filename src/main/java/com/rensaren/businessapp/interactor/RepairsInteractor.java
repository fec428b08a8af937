/*
 * Declares three requests on repair records (requestCuiDan, the paged requestData and reqSureOk)
 * that share one listener, whose only extra callback delivers a RepairsBean.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.RepairsBean;

public interface RepairsInteractor{
    interface RepairsInteractorListener extends BaseInteractorListener {
        void showBean(RepairsBean bean);
    }
    void requestCuiDan(String token, int repairInfoId, final RepairsInteractorListener listener);
    void requestData(int pageNum, String token, final RepairsInteractorListener listener);

    void reqSureOk(String token, int repairInfoId,  final RepairsInteractorListener listener);
}
