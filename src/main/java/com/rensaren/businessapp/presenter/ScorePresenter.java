package com.rensaren.businessapp.presenter;

public interface ScorePresenter extends BasePresenter {
    /**
     * Sends score and status for the given id. Only success or failure comes back.
     */
    void RequestData(String token, int id, int score, int status);
}
