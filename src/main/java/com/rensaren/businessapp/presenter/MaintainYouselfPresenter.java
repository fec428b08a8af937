package com.rensaren.businessapp.presenter;

public interface MaintainYouselfPresenter extends BasePresenter{
    /**
     * The implementation names the REid parameter repairInfoId.
     */
    void RequestData(String token,String desc, int REid);
}
