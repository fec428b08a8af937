/*
 * Declares a token-only request for site certification data, with a listener that receives the
 * parsed SiteMessageRsp.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.SiteMessageRsp;

public interface SiteMsgInteractor {
    void req(String token, SiteMsgInteractorRsp rsp);

    interface SiteMsgInteractorRsp extends BaseInteractorListener {
        void rsp(SiteMessageRsp rsp);
    }
}
