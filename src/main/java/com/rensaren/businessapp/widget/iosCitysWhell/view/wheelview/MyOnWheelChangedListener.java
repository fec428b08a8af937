/*
 * Callback that MyWheelView invokes after its current item changes, passing the old and the new
 * index.
 */
package com.rensaren.businessapp.widget.iosCitysWhell.view.wheelview;

public interface MyOnWheelChangedListener {
    void onChanged(MyWheelView wheel, int oldValue, int newValue);
}
