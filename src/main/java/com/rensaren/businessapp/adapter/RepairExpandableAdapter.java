/*
 * Shows parking entries in the shared expandable drop-down; the constructor only forwards its
 * arguments, and getChildText replaces the default GroupModel title with each parking entry's
 * name.
 */
package com.rensaren.businessapp.adapter;

import android.content.Context;

import com.rensaren.businessapp.model.GroupModel;
import com.rensaren.businessapp.model.RepairFrgBean;

import java.util.List;

/**
 * 停车场下拉列表的适配器，子行显示停车场名称。
 */
public class RepairExpandableAdapter extends ExpandableAdapter<RepairFrgBean.ParkingListBean> {
    public RepairExpandableAdapter(Context context, List<GroupModel> groups, int groupLayout, List<List<RepairFrgBean.ParkingListBean>> children, int childLayout) {
        super(context, groups, groupLayout, children, childLayout);
    }

    @Override
    protected String getChildText(RepairFrgBean.ParkingListBean child) {
        return child.getParkingName();
    }
}
