package com.rensaren.businessapp.presenter;

public interface YouselfPresenter extends BasePresenter {
    /**
     * Sends solveDesc for the given repairInfoId. Only success or failure comes back.
     */
    void RequestData(String token, String solveDesc, int repairInfoId);

}
