/*
 * Declares one scoring request keyed by id, score and status, and a listener that adds nothing to
 * the base success and failure callbacks.
 */
package com.rensaren.businessapp.interactor;

public interface ScoreInteractor {
    void RequestData(String token,int id,int score,int status, ScoreInteractorListener listener);

    interface ScoreInteractorListener extends BaseInteractorListener{

    }
}
