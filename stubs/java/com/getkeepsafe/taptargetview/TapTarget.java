// Stand-in for TapTargetView's TapTarget (com.getkeepsafe.taptargetview), which is not served here:
// one step of the guide, the screen bounds it points at, its title and how it is drawn.
package com.getkeepsafe.taptargetview;

import android.graphics.Rect;

public class TapTarget {
    final Rect bounds;
    final CharSequence title;
    int dimColorRes = android.R.color.black;
    int outerCircleColorRes = android.R.color.holo_blue_dark;
    int targetRadius = 44;
    boolean transparentTarget;
    boolean drawShadow;
    int id;

    private TapTarget(Rect bounds, CharSequence title) {
        this.bounds = bounds;
        this.title = title;
    }

    public static TapTarget forBounds(Rect bounds, CharSequence title) {
        return new TapTarget(bounds, title);
    }

    public TapTarget dimColor(int colorRes) {
        dimColorRes = colorRes;
        return this;
    }

    public TapTarget outerCircleColor(int colorRes) {
        outerCircleColorRes = colorRes;
        return this;
    }

    public TapTarget targetRadius(int radiusDp) {
        targetRadius = radiusDp;
        return this;
    }

    public TapTarget transparentTarget(boolean transparent) {
        transparentTarget = transparent;
        return this;
    }

    public TapTarget drawShadow(boolean draw) {
        drawShadow = draw;
        return this;
    }

    public TapTarget id(int id) {
        this.id = id;
        return this;
    }
}
