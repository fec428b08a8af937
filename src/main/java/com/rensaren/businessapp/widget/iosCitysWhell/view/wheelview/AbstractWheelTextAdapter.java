package com.rensaren.businessapp.widget.iosCitysWhell.view.wheelview;

import android.content.Context;

/**
 * Items of a MyWheelView, each shown as the text getItemText gives.
 */
public abstract class AbstractWheelTextAdapter {

    protected AbstractWheelTextAdapter(Context context) {
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);
}
