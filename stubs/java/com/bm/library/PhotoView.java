// Stand-in for PhotoView (com.bm.library), which is not served here: an ImageView that reports
// its screen bounds (getInfo), grows out of such bounds (animaFrom) or shrinks back into them
// (animaTo, whose Runnable runs when the 300 ms animation ends), and after enable() zooms with a
// pinch. animaFrom on a view not laid out yet waits for its layout; animaTo on one runs the Runnable
// at once.
package com.bm.library;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final int DURATION = 300;
    private ScaleGestureDetector scaleDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The whole view is scaled about the pinch focus and clamped to between 1x and 3x;
                // the library also zooms on a double tap, which this stub ignores.
                float s = Math.max(1f, Math.min(3f, getScaleX() * d.getScaleFactor()));
                setPivotX(d.getFocusX());
                setPivotY(d.getFocusY());
                setScaleX(s);
                setScaleY(s);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector != null) scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public Info getInfo() {
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        return new Info(new RectF(loc[0], loc[1], loc[0] + getWidth(), loc[1] + getHeight()));
    }

    public void animaFrom(final Info info) {
        if (info == null) return;
        if (getWidth() == 0) {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    removeOnLayoutChangeListener(this);
                    animaFrom(info);
                }
            });
            return;
        }
        toBounds(info.mRect);
        animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(DURATION);
    }

    public void animaTo(Info info, final Runnable completeCallBack) {
        if (info == null || getWidth() == 0 || info.mRect.width() == 0) {
            completeCallBack.run();
            return;
        }
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        setPivotX(0f);
        setPivotY(0f);
        animate().scaleX(info.mRect.width() / getWidth()).scaleY(info.mRect.height() / getHeight())
                .translationX(info.mRect.left - loc[0] + getTranslationX()).translationY(info.mRect.top - loc[1] + getTranslationY())
                .setDuration(DURATION).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        toIdentity();
                        completeCallBack.run();
                    }
                });
    }

    private void toBounds(RectF r) {
        toIdentity();
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        setPivotX(0f);
        setPivotY(0f);
        setScaleX(r.width() / getWidth());
        setScaleY(r.height() / getHeight());
        setTranslationX(r.left - loc[0]);
        setTranslationY(r.top - loc[1]);
    }

    private void toIdentity() {
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0f);
        setTranslationY(0f);
    }
}
