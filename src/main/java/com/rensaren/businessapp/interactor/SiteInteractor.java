/*
 * Declares a certification request carrying mobile, name, service code and token, and a listener
 * that receives the parsed SiteBean.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.SiteBean;

public interface SiteInteractor {
    void requestBean(String mobile,String name,String parkingServiceCode,String token,SiteInteractorListener listener);

    interface SiteInteractorListener extends BaseInteractorListener {
        void showSiteBean(SiteBean siteBean);
    }
}
