/*
 * Adds callbacks delivering a RepairsDetailBean1 response and a QueRenBean response to the
 * BaseView set.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.QueRenBean;
import com.rensaren.businessapp.model.RepairsDetailBean1;

public interface RepairsMessageView1 extends BaseView {
    void showBean(RepairsDetailBean1 deatailBean);
    void showquerenBean(QueRenBean queRenBean);

}
