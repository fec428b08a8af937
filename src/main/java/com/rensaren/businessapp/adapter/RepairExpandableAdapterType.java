/*
 * Shows fault types in the shared expandable drop-down; the constructor only forwards its
 * arguments, and getChildText replaces the default GroupModel title with each fault type's
 * description.
 */
package com.rensaren.businessapp.adapter;

import android.content.Context;

import com.rensaren.businessapp.model.GroupModel;
import com.rensaren.businessapp.model.RepairFrgBean;

import java.util.List;

/**
 * 故障类型下拉列表的适配器，子行显示故障类型名称。
 */
public class RepairExpandableAdapterType extends ExpandableAdapter<RepairFrgBean.FaultTypeListBean> {
    public RepairExpandableAdapterType(Context context, List<GroupModel> groups, int groupLayout, List<List<RepairFrgBean.FaultTypeListBean>> children, int childLayout) {
        super(context, groups, groupLayout, children, childLayout);
    }

    @Override
    protected String getChildText(RepairFrgBean.FaultTypeListBean child) {
        return child.getFaultDesc();
    }
}
