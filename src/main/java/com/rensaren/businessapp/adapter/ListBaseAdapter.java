/*
 * Base RecyclerView adapter that owns the row data in mDataList: the subclass gives the one layout
 * every row is inflated from and binds rows by position in onBindItemHolder. Each helper edits
 * mDataList first and then sends the matching notify call.
 */
package com.rensaren.businessapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 单一布局列表的适配器基类，子类给出行布局并绑定数据。
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    /**
     * Created once and never replaced, so the list returned by getDataList stays the live one;
     * edits made through it need a notify call from the caller.
     */
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(Collection<T> list) {
        // Copies into the existing list rather than keeping the argument, so later changes to the
        // caller's collection do not reach the adapter.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        // The start index is taken before adding: with 3 rows and 2 new items, positions 3 and 4
        // are reported as inserted.
        int start = mDataList.size();
        mDataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one move up, so their positions are rebound: removing position 1
        // of 5 leaves 4 rows and refreshes positions 1 to 3.
        notifyItemRangeChanged(position, mDataList.size() - position);
    }
}
