/*
 * Shows handle types in the shared expandable drop-down; the constructor only forwards its
 * arguments, and getChildText replaces the default GroupModel title with each handle type's
 * description.
 */
package com.rensaren.businessapp.adapter;

import android.content.Context;

import com.rensaren.businessapp.model.GroupModel;
import com.rensaren.businessapp.model.ProcessBean;

import java.util.List;

/**
 * 处理方式下拉列表的适配器，子行显示处理方式名称。
 */
public class ProcessExpandableAdapter extends ExpandableAdapter<ProcessBean.GetHandleTypeListBean> {
    public ProcessExpandableAdapter(Context context, List<GroupModel> groups, int groupLayout, List<List<ProcessBean.GetHandleTypeListBean>> children, int childLayout) {
        super(context, groups, groupLayout, children, childLayout);
    }

    @Override
    protected String getChildText(ProcessBean.GetHandleTypeListBean child) {
        return child.getHandle_desc();
    }
}
