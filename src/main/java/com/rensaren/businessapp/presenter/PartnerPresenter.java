package com.rensaren.businessapp.presenter;

public interface PartnerPresenter extends BasePresenter{
    /**
     * Values are forwarded as given; none is checked for null or empty.
     */
    void requestBean(String mobile,String name,String contractNo,String token);
}
