/*
 * Contract for fetching an EarningsBean for a token. The listener receives it through showBean
 * alongside the base failure callbacks.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.EarningsBean;

public interface EarningsInteractor {
    void requestData(String token, EarningsInteractorListener listener);
    interface EarningsInteractorListener extends BaseInteractorListener {
        void showBean(EarningsBean earningsBean);
    }
}
