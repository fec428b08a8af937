/*
 * Declares a single site message request that takes only a token.
 */
package com.rensaren.businessapp.presenter;

public interface SiteMsgPresenter {
    void req(String token);
}
