// Stand-in for the AutoLayout screen-adaptation library, which is not served here: views keep the
// sizes their layouts give them, so autoSize leaves the view as it is.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void autoSize(View view) {
    }
}
