/*
 * Contract for three requests on MaintainBean data: one page by number, and two calls keyed by a
 * repairInfoId, the JieDan call also carrying a status. All three report through showBean.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.MaintainBean;

public interface MaintainInteractor {
    void requestData(int pageNum, String token, MaintainInteractorListener listener);
    void requestDiDa(int repairInfoId, String token, MaintainInteractorListener listener);
    void requestJieDan(int  repairInfoId,int  status ,String token, MaintainInteractorListener listener);
    interface MaintainInteractorListener extends BaseInteractorListener {
        void showBean(MaintainBean maintainBean);
    }
}
