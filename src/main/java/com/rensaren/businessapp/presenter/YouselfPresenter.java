package com.rensaren.businessapp.presenter;

public interface YouselfPresenter extends BasePresenter {
    /**
     * Sends info with the given type. Only success or failure comes back.
     */
    void RequestData(String token, String info, int type);

}
