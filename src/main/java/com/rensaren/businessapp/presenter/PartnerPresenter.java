/*
 * Declares one request carrying mobile, name, contractNo and a token.
 */
package com.rensaren.businessapp.presenter;

public interface PartnerPresenter extends BasePresenter{
    void requestBean(String mobile,String name,String contractNo,String token);
}
