/*
 * Adds rsp, which delivers a PartnerMessageRsp, to the BaseView callbacks.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.PartnerMessageRsp;

public interface PartnerMsgView extends BaseView {
    void rsp(PartnerMessageRsp bean);
}
