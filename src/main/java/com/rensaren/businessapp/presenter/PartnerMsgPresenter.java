/*
 * Declares one token request, without extending BasePresenter.
 */
package com.rensaren.businessapp.presenter;

public interface PartnerMsgPresenter {
    void req(String mToken);
}
