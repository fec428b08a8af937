/*
 * Holds one RecyclerView row and caches its child views by id, so findViewById runs once per found
 * id instead of on every bind.
 */
package com.rensaren.businessapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * RecyclerView 的通用 ViewHolder，按 id 查找子控件并缓存。
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // SparseArray.get returns null both for an unseen id and for a cached failed lookup, so an
        // id missing from the row is searched again on each call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
