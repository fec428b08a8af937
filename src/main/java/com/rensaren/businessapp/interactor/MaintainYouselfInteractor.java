/*
 * Declares one call that posts a solve description for a repair record and reports back through
 * the shared listener callbacks.
 */
package com.rensaren.businessapp.interactor;

public interface MaintainYouselfInteractor {


    interface MaintainYouselfInteractorListener extends BaseInteractorListener {
    }

    void RequestData(String token, String solveDesc, int repairInfoId, final MaintainYouselfInteractorListener listener);
}
