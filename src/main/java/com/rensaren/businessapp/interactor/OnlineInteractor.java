/*
 * Declares two requests, one fetching site data and one submitting an application with files, both
 * answering through the same listener type.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.ShangQuanBean;

import java.io.File;
import java.util.List;

public interface OnlineInteractor {
    interface OnlineInteractorrsp extends BaseInteractorListener{
        void showShangQuanBean(ShangQuanBean bean);
    }
    void req(String token, OnlineInteractorrsp rsp);
    void commitMsg(String token, String name, String idCard, int bid, List<File> fileList, OnlineInteractorrsp interactorListener);
}
