package com.rensaren.businessapp.interactor;

public interface ScoreInteractor {
    void RequestData(String token,int id,int condition,int score, ScoreInteractorListener listener);

    interface ScoreInteractorListener extends BaseInteractorListener{

    }
}
