/*
 * Callback with no arguments and no result, invoked to run one action.
 */
package com.rensaren.businessapp.widget.guideView;

public interface Action {
    void onAction();
}
