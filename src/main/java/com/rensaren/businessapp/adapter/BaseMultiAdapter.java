/*
 * Lets one RecyclerView show rows with different layouts: a subclass registers a layout per item
 * type with addItemType, getItemViewType reads the type from each item, and onCreateViewHolder
 * inflates the layout stored for that type, while binding stays in onBindItemHolder.
 */
package com.rensaren.businessapp.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.rensaren.businessapp.model.MultiItemEntity;

/**
 * 多种行布局的适配器基类：每个条目的 getItemType() 决定用 addItemType 登记的哪个布局。
 */
public abstract class BaseMultiAdapter<T extends MultiItemEntity> extends ListBaseAdapter<T> {
    /**
     * A type with no addItemType entry reads back as 0, so every type the data can report must be
     * registered before rows are created.
     */
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiAdapter(Context context) {
        super(context);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getLayoutId() {
        // Not used for inflation, because onCreateViewHolder here picks the layout by view type
        // instead.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getItemType();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(layouts.get(viewType), parent, false));
    }
}
