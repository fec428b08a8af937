/*
 * Declares one request carrying a token, a description and a repairInfoId.
 */
package com.rensaren.businessapp.presenter;

public interface MaintainYouselfPresenter extends BasePresenter{
    void RequestData(String token,String desc, int repairInfoId);
}
