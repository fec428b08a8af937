/*
 * Popup placed relative to an anchor view. setView stores the content and the anchor, and show
 * measures the content to choose between below and above the anchor. setView therefore must run
 * before show.
 */
package com.rensaren.businessapp.popupWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup shown just below its anchor, or just above it when there is no room below,
 * centred horizontally on the screen.
 */
public class FitPopupWindow extends PopupWindow {

    private Activity activity;
    private View anchor;

    public FitPopupWindow(Activity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
        // Focusable and outside-touchable together with a non-null background let a tap outside
        // close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setView(View content, View anchor) {
        setContentView(content);
        this.anchor = anchor;
    }

    public void show() {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Width is the popup's own fixed width and height is unconstrained, so the measured height
        // is the content's natural height.
        getContentView().measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = getContentView().getMeasuredHeight();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        int y = location[1] + anchor.getHeight();
        // Example: anchor top at 1500 and 100 tall, popup 400 tall, screen 1920 high; below would
        // end at 2000, so y becomes 1100.
        if (y + height > screenHeight) y = location[1] - height;
        // x centres the popup: a 1080-wide screen and a 600-wide popup give 240.
        showAtLocation(anchor, Gravity.TOP | Gravity.START, (screenWidth - getWidth()) / 2, y);
    }
}
