/*
 * Adds rsp, which delivers a SiteOnlinTypeBean, to the BaseView callbacks.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.SiteOnlinTypeBean;

public interface SiteOnlineView extends BaseView {
    void rsp(SiteOnlinTypeBean bean);
}
