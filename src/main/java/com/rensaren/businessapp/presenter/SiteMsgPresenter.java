package com.rensaren.businessapp.presenter;

public interface SiteMsgPresenter {
    /**
     * This is not a BasePresenter, so there is no onDestory hook for teardown.
     */
    void req(String token);
}
