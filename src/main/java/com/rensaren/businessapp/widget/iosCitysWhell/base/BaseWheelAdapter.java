/*
 * Generic base for the text wheel adapters. It holds the backing list, serves items by index with
 * a bounds check and reports the list size as the wheel's item count, so subclasses only supply
 * getItemText.
 */
package com.rensaren.businessapp.widget.iosCitysWhell.base;

import android.content.Context;

import com.rensaren.businessapp.widget.iosCitysWhell.view.wheelview.AbstractWheelTextAdapter;

import java.util.List;

public abstract class BaseWheelAdapter<T> extends AbstractWheelTextAdapter {
	public static final int DEFAULT_LENGTH = -1;
	protected List<T> mList = null;

	public BaseWheelAdapter(Context context, List<T> list, int length) {
		super(context);

		mList = list;
	}

	public BaseWheelAdapter(Context context, List<T> list) {
		this(context, list, DEFAULT_LENGTH);
	}

	public T getItemData(int index) {
		// Requires a non-null list. Index -1, or index 3 on a three-item list, returns null rather
		// than throwing.
		if (index < 0 || index >= mList.size()) return null;

		return mList.get(index);
	}

	@Override
	public int getItemsCount() {
		return mList.size();
	}

}
