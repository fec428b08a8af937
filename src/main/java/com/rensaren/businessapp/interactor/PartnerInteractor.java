/*
 * Declares a certification request keyed by mobile, name and contract number, whose successful
 * reply arrives whole as a PartnerBean.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.PartnerBean;

public interface PartnerInteractor {

    interface PartnerInteractorListener extends BaseInteractorListener {
        void showPartnerBean(PartnerBean bean);
    }

    void requestBean(String mobile, String name, String contractNo, String token, final PartnerInteractorListener listener);
}
