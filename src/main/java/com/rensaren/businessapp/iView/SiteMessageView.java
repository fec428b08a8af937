/*
 * Adds rsp, which delivers a SiteMessageRsp, to the BaseView callbacks.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.SiteMessageRsp;

public interface SiteMessageView extends BaseView {
    void rsp(SiteMessageRsp bean);
}
