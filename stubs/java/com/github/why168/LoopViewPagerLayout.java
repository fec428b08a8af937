// Stand-in for LoopViewPagerLayout (com.github.why168), which is not served here: a banner, a
// support ViewPager over the BannerInfo list whose pages are ImageViews filled by the image loader
// given. Between startLoop() and stopLoop() it moves to the next page every loop_ms, wrapping to
// the first. The slide is the ViewPager's own smooth scroll (LoopStyle.Empty, the only style), so
// setLoop_duration and setLoop_style change nothing.
package com.github.why168;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.why168.loader.OnDefaultImageViewLoader;
import com.github.why168.modle.BannerInfo;
import com.github.why168.modle.LoopStyle;

import java.util.ArrayList;
import java.util.List;

public class LoopViewPagerLayout extends FrameLayout {
    private final List<BannerInfo> data = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager viewPager;
    private OnDefaultImageViewLoader loader;
    private int loopMs = 3000;
    private boolean looping;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!looping) return;
            if (viewPager != null && data.size() > 1) {
                int n = (viewPager.getCurrentItem() + 1) % data.size();
                viewPager.setCurrentItem(n, n != 0);
            }
            handler.postDelayed(this, loopMs);
        }
    };

    public LoopViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoop_ms(int loopMs) {
        this.loopMs = loopMs;
    }

    public void setLoop_duration(int loopDuration) {
    }

    public void setLoop_style(LoopStyle loopStyle) {
    }

    public void initializeData(Context context) {
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(image, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                if (loader != null) loader.onLoadImageView(image, data.get(position).url);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setOnLoadImageViewListener(OnDefaultImageViewLoader loader) {
        this.loader = loader;
    }

    public void setLoopData(List<BannerInfo> loopData) {
        data.clear();
        data.addAll(loopData);
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
    }

    public void startLoop() {
        stopLoop();
        looping = true;
        handler.postDelayed(next, loopMs);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(next);
    }
}
