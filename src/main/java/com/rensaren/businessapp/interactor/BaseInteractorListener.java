/*
 * Shared callbacks: plain success, failure without details, and failure with a code and message.
 */
package com.rensaren.businessapp.interactor;

/**
 * Describe:Base
 */

public interface BaseInteractorListener {
    void onSuccess();
    void onFailed();
    void onFailed(int errorType, String msg);
}
