/*
 * Adds one callback delivering a SiteBean response to the BaseView set.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.SiteBean;

public interface siteView extends BaseView {
    void showSiteBean(SiteBean siteBean);
}
