/*
 * Feeds an ExpandableListView from two caller-owned lists: groups holds one GroupModel per group
 * row, and children holds that group's child items at the same index. Rows are inflated from the
 * two layout ids or reused from convertView. firstText finds the TextView that receives the group
 * title or the child text from getChildText. Subclasses only change getChildText, to pick which
 * field of C is shown.
 */
package com.rensaren.businessapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.rensaren.businessapp.model.GroupModel;

import java.util.List;

/**
 * 下拉选择用的 ExpandableListView 适配器：组行显示 GroupModel 的标题，子行显示 getChildText 的文字。
 * 组和子项的列表由调用方持有并修改，之后调用 notifyDataSetChanged。文字写进行布局里的第一个 TextView。
 */
public class ExpandableAdapter<C> extends BaseExpandableListAdapter {
    protected Context mContext;
    private List<GroupModel> groups;
    private List<List<C>> children;
    private int groupLayout;
    private int childLayout;

    public ExpandableAdapter(Context context, List<GroupModel> groups, int groupLayout, List<List<C>> children, int childLayout) {
        this.mContext = context;
        this.groups = groups;
        this.groupLayout = groupLayout;
        this.children = children;
        this.childLayout = childLayout;
    }

    /**
     * The default assumes each child is itself a GroupModel and shows its title; any other child
     * type needs an override, or this cast fails.
     */
    protected String getChildText(C child) {
        return ((GroupModel) child).getTitle();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Allows a children list shorter than groups, or a null entry: with 3 groups and 2 child
        // lists, group 2 reports 0 children instead of failing.
        if (groupPosition >= children.size() || children.get(groupPosition) == null) {
            return 0;
        }
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so ids follow positions when the
        // lists change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given, so a layout is inflated only for new rows.
        View view = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(groupLayout, parent, false);
        firstText(view).setText(groups.get(groupPosition).getTitle());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(childLayout, parent, false);
        firstText(view).setText(getChildText(children.get(groupPosition).get(childPosition)));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Searches depth-first in child order and returns the view itself if it is a TextView,
     * otherwise the first TextView in its subtree, or null when there is none, so each row layout
     * needs at least one TextView.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = firstText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
