/*
 * Draws a wheel-style picker as a vertical stack of TextViews. The stack is rebuilt from scratch
 * whenever the adapter, the visible count or the current item changes. rebuild places visibleItems
 * / 2 rows on each side of currentItem, leaves a row blank when its index is outside the adapter,
 * and gives every row the same height. Vertical drags are turned into whole-row steps and taps on
 * a row into setCurrentItem, which clamps the index and notifies listeners only when it actually
 * changes.
 */
package com.rensaren.businessapp.widget.iosCitysWhell.view.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: a column of the visible items around the current one, which sits in the middle.
 * Tapping a row makes it current; dragging up or down moves the current item row by row.
 */
public class MyWheelView extends LinearLayout {

    private AbstractWheelTextAdapter adapter;
    /**
     * Always between 0 and count - 1, or 0 when there is no adapter or the adapter is empty.
     */
    private int currentItem = 0;
    /**
     * rebuild always shows count / 2 rows on each side of the current item, so an even value such
     * as 6 still shows 7 rows.
     */
    private int visibleItems = 5;
    private List<MyOnWheelChangedListener> changingListeners = new ArrayList<MyOnWheelChangedListener>();
    /**
     * Y of the last touch position already turned into steps; onInterceptTouchEvent and
     * onTouchEvent both use it.
     */
    private float lastY;

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        adapter = viewAdapter;
        // Keeps the old position where possible: index 5 with a new list of 3 items becomes 2. No
        // listener is told, because this bypasses setCurrentItem.
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        rebuild();
    }

    public void addChangingListener(MyOnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        index = Math.max(0, Math.min(index, count() - 1));
        // Returning early on an unchanged index means no rebuild and no onChanged call, so callers
        // that need a refresh must do it themselves.
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        rebuild();
        // Listeners run after rebuild, so they see the new current item and may change other
        // wheels from inside this loop.
        for (MyOnWheelChangedListener l : changingListeners) {
            l.onChanged(this, old, currentItem);
        }
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void rebuild() {
        removeAllViews();
        int half = visibleItems / 2;
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        // Always draws 2 * half + 1 rows, so the current item stays in the middle row. With
        // visibleItems 7 and currentItem 1 the indices run from -2 to 4, and the rows for -2 and
        // -1 stay blank.
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setPadding(0, pad, 0, pad);
            if (i >= 0 && i < count()) {
                final int index = i;
                row.setText(adapter.getItemText(i));
                // The current row is drawn larger and darker than the others.
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == currentItem ? 18 : 15);
                row.setTextColor(i == currentItem ? Color.BLACK : Color.GRAY);
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCurrentItem(index);
                    }
                });
            }
            // Height 0 with weight 1 splits the wheel's height equally among all rows, including
            // blank ones.
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Records where the gesture starts, because onTouchEvent does not see this DOWN event when
        // a row's click listener takes it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) lastY = ev.getY();
        // Takes the gesture away from the rows only after the finger has moved vertically further
        // than the touch slop, so short taps still reach the row click listeners.
        return ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Row height is the view height divided by the number of rows, with both values kept
            // at least 1 so there is no division by zero.
            int rowHeight = Math.max(1, getHeight() / Math.max(1, getChildCount()));
            // Dragging up gives positive steps and moves to later items. With 60-pixel rows,
            // moving from y 300 to y 170 is 130 / 60 = 2 steps, truncated toward zero.
            int steps = (int) ((lastY - ev.getY()) / rowHeight);
            if (steps != 0) {
                // Only the whole-row distance is consumed, so in that example the remaining 10
                // pixels carry over into the next move.
                lastY -= steps * rowHeight;
                setCurrentItem(currentItem + steps);
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
