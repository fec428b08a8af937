/*
 * Contract for sending a repair's solution description under a token.
 */
package com.rensaren.businessapp.interactor;

public interface YouselfInteractor {
    interface YouselfInteractorListener extends BaseInteractorListener{

    }

    void RequestData(String token, String solveDesc, int repairInfoId, YouselfInteractorListener listener);
}
