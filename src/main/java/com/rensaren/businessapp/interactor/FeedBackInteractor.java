/*
 * Contract for sending feedback text with a token. Its listener adds nothing to the base
 * callbacks.
 */
package com.rensaren.businessapp.interactor;

public interface FeedBackInteractor {
    void reqParams(String token, String mFeedBackString, FeedBackInteractorBack feedBackInteractorBack);
    interface FeedBackInteractorBack extends BaseInteractorListener {
    }
}
