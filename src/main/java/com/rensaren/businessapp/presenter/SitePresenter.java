package com.rensaren.businessapp.presenter;

public interface SitePresenter extends BasePresenter{
    /**
     * All four arguments are strings, and the implementation forwards them by position.
     */
    void requestBean(String mobile,String name,String parkingServiceCode,String token);
}
