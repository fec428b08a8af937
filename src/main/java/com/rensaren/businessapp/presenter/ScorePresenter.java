package com.rensaren.businessapp.presenter;

public interface ScorePresenter extends BasePresenter {
    /**
     * Sends ralevance and service for the given id. Only success or failure comes back.
     */
    void RequestData(String token, int id, int ralevance, int service);
}
