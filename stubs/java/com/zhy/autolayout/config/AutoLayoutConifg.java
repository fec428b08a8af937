// Stand-in for the AutoLayout screen-adaptation library, which is not served here: its config
// (name spelled as the app imports it). Nothing is scaled, so setting it up does nothing.
package com.zhy.autolayout.config;

import android.content.Context;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public AutoLayoutConifg useDeviceSize() {
        return this;
    }

    public void init(Context context) {
    }
}
