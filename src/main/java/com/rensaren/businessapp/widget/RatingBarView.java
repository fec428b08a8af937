/*
 * Shows five star images drawn from a path and, once enabled, lets a tap set the rating. Each
 * star's click listener fills the stars up to its own score with setStars. It then passes that
 * score to the listener together with the view's tag, so callers can tell views apart by tagging
 * them. All stars start unfilled, and taps are ignored until setmClickable(true) is called.
 */
package com.rensaren.businessapp.widget;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars. When clickable, tapping the n-th star fills stars 1..n and reports n.
 */
public class RatingBarView extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private boolean mClickable;
    private OnRatingListener onRatingListener;

    public interface OnRatingListener {
        void onRating(Object bindObject, int RatingScore);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each star is a 32 dp square, and padding of an eighth of that (4 dp) on every side
        // leaves the drawn star 24 dp across.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            // The score is fixed for each star when it is built: the first star reports 1 and the
            // fifth reports 5.
            final int score = i + 1;
            ImageView star = new ImageView(context);
            star.setPadding(size / 8, size / 8, size / 8, size / 8);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mClickable) return;
                    setStars(score);
                    // bindObject is the view's tag, not the star that was tapped; it is null
                    // unless the caller has set a tag.
                    if (onRatingListener != null) onRatingListener.onRating(getTag(), score);
                }
            });
            addView(star, new LayoutParams(size, size));
        }
        setStars(0);
    }

    private void setStars(int count) {
        // Stars whose index is below count get the first colour and the rest get the second, so
        // count 3 fills indices 0, 1 and 2, and count 0 fills none.
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(star(i < count ? 0xFFFFB400 : 0xFFDDDDDD));
        }
    }

    /**
     * Builds a five-pointed star in a 100 by 100 box. Ten points alternate between radius 50 and
     * radius 20 around the centre (50, 50), 36 degrees apart, and the minus pi/2 offset puts the
     * first point straight up at (50, 0).
     */
    private static ShapeDrawable star(int color) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            double r = i % 2 == 0 ? 50 : 20, a = Math.PI * i / 5 - Math.PI / 2;
            float x = (float) (50 + r * Math.cos(a)), y = (float) (50 + r * Math.sin(a));
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        path.close();
        // PathShape scales the 100 by 100 standard size to whatever bounds the ImageView gives the
        // drawable.
        ShapeDrawable d = new ShapeDrawable(new PathShape(path, 100, 100));
        d.getPaint().setColor(color);
        return d;
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }
}
