// Stand-in for LoopViewPagerLayout's BannerInfo (com.github.why168), which is not served here:
// one banner page, its image (url, handed to the image loader) and its title.
package com.github.why168.modle;

public class BannerInfo {
    public Object url;
    public String title;

    public BannerInfo(Object url, String title) {
        this.url = url;
        this.title = title;
    }
}
