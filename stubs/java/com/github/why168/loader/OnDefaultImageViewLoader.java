// Stand-in for LoopViewPagerLayout's image loader (com.github.why168), which is not served here:
// the banner calls onLoadImageView with each page's ImageView and its BannerInfo.url.
package com.github.why168.loader;

import android.widget.ImageView;

public interface OnDefaultImageViewLoader {
    void onLoadImageView(ImageView view, Object url);
}
