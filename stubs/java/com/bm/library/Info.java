// Stand-in for PhotoView's Info (com.bm.library), which is not served here: where a view lay on
// the screen when PhotoView.getInfo() was called.
package com.bm.library;

import android.graphics.RectF;

public class Info {
    final RectF mRect;

    Info(RectF rect) {
        mRect = rect;
    }
}
