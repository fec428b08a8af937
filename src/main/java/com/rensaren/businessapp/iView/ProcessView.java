/*
 * Adds callbacks for a ZhuanDanBean response and for a ProcessBean response tagged with an integer
 * type.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.ProcessBean;
import com.rensaren.businessapp.model.ZhuanDanBean;

public interface ProcessView extends BaseView {
    void showZhuanDanBean(ZhuanDanBean zhuanDanBean);
    void showBean(ProcessBean processBean,int type);

}
