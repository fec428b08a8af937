package com.rensaren.businessapp.presenter;

/**
 * Does not extend BasePresenter, so it has no destroy hook.
 */
public interface PartnerMsgPresenter {
    void req(String mToken);
}
