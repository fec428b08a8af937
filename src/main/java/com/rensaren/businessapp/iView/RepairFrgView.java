/*
 * Adds three RepairFrgBean callbacks: a plain response, and two that also carry an integer type.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.RepairFrgBean;

public interface RepairFrgView extends BaseView {
    void ResponseBean(RepairFrgBean repairFrgBean);
    void RspType(RepairFrgBean repairFrgBean,int type);
    void RspStop(RepairFrgBean repairFrgBean,int type);
}
