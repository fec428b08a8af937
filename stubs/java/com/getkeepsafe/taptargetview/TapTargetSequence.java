// Stand-in for TapTargetView's TapTargetSequence (com.getkeepsafe.taptargetview), which is not
// served here: start() shows each target in turn as a full-screen overlay, a TextView added last
// to the activity's decor view, showing the target's title (also its content description) over the
// dim colour, with the outer circle and the target drawn at the target's bounds. A click on the
// overlay ends the step (onSequenceStep(target, true)) and shows the next one, or after the last
// calls onSequenceFinish(); a long click or the back key removes it and calls onSequenceCanceled.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

public class TapTargetSequence {
    public interface Listener {
        void onSequenceFinish();

        void onSequenceStep(TapTarget lastTarget, boolean targetClicked);

        void onSequenceCanceled(TapTarget lastTarget);
    }

    private final Activity activity;
    private final Queue<TapTarget> targets = new LinkedList<>();
    private Listener listener;

    public TapTargetSequence(Activity activity) {
        this.activity = activity;
    }

    public TapTargetSequence targets(TapTarget... targets) {
        this.targets.addAll(Arrays.asList(targets));
        return this;
    }

    public TapTargetSequence listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        showNext();
    }

    private void showNext() {
        final TapTarget target = targets.poll();
        if (target == null) {
            if (listener != null) listener.onSequenceFinish();
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final float density = activity.getResources().getDisplayMetrics().density;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final TextView overlay = new TextView(activity) {
            @Override
            protected void onDraw(Canvas canvas) {
                float r = target.targetRadius * density;
                if (target.drawShadow) paint.setShadowLayer(8 * density, 0, 2 * density, Color.argb(80, 0, 0, 0));
                paint.setColor(ContextCompat.getColor(getContext(), target.outerCircleColorRes));
                canvas.drawCircle(target.bounds.centerX(), target.bounds.centerY(), r * 2.5f, paint);
                paint.clearShadowLayer();
                paint.setColor(target.transparentTarget ? ContextCompat.getColor(getContext(), target.dimColorRes) : Color.WHITE);
                canvas.drawCircle(target.bounds.centerX(), target.bounds.centerY(), r, paint);
                super.onDraw(canvas);
            }
        };
        int dim = ContextCompat.getColor(activity, target.dimColorRes);
        overlay.setBackgroundColor(Color.argb(160, Color.red(dim), Color.green(dim), Color.blue(dim)));
        overlay.setText(target.title);
        overlay.setContentDescription(target.title);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(20);
        overlay.setGravity(Gravity.CENTER);
        overlay.setFocusableInTouchMode(true);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decor.removeView(overlay);
                if (listener != null) listener.onSequenceStep(target, true);
                showNext();
            }
        });
        overlay.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                cancel(decor, overlay, target);
                return true;
            }
        });
        overlay.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP) cancel(decor, overlay, target);
                return true;
            }
        });
        decor.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlay.requestFocus();
    }

    private void cancel(ViewGroup decor, View overlay, TapTarget target) {
        decor.removeView(overlay);
        targets.clear();
        if (listener != null) listener.onSequenceCanceled(target);
    }
}
