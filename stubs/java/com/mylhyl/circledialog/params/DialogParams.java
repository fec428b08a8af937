// Stand-in for CircleDialog's (com.mylhyl.circledialog, not served here) dialog settings.
package com.mylhyl.circledialog.params;

public class DialogParams {
    /** Window animation style, 0 for the default. */
    public int animStyle;
    /** Width as a fraction of the screen's width, 0 for the default. */
    public float width;
}
