/*
 * Adds one callback delivering a ReqOrderIdBean with an integer type to BaseView.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.ReqOrderIdBean;

public interface SureRepairsView extends BaseView {
    void showBean(ReqOrderIdBean reqOrderIdBean,int type);
}
