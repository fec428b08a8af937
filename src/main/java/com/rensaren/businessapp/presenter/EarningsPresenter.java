/*
 * Contract with a single token-based request for earnings data.
 */
package com.rensaren.businessapp.presenter;

public interface EarningsPresenter extends BasePresenter {

    void RequestData(String token);

}
