/*
 * Declares a site lookup by mobile, name, service code and token.
 */
package com.rensaren.businessapp.presenter;

public interface SitePresenter extends BasePresenter{
    void requestBean(String mobile,String name,String parkingServiceCode,String token);
}
