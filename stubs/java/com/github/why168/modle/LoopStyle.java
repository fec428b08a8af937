// Stand-in for LoopViewPagerLayout's LoopStyle (com.github.why168), which is not served here: the
// page transition style; Empty is the plain slide, the only one the app uses.
package com.github.why168.modle;

public enum LoopStyle {
    Empty
}
