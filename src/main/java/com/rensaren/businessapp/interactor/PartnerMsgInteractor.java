/*
 * Declares a token-only query whose successful reply is delivered whole through rsp.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.PartnerMessageRsp;

public interface PartnerMsgInteractor {
    interface PartnerMsgInteractorRsp extends BaseInteractorListener{
        void rsp(PartnerMessageRsp partnerMessageRsp);
    }
    void req(String token, PartnerMsgInteractorRsp rsp);
}
