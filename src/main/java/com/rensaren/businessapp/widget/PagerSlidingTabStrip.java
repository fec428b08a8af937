/*
 * Keeps a scrollable row of text tabs in step with a ViewPager. setViewPager builds one
 * equal-width tab per adapter page, and each tab's click sets the pager's current item. A
 * page-change listener recolours the tabs and scrolls the selected one toward the centre. Both the
 * text colour and the underline drawn in onDraw are derived from the pager's current item, not
 * from state stored here. setViewPager must be called after the pager has its adapter.
 */
package com.rensaren.businessapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page title of a ViewPager. A tap selects the page; the selected tab is
 * coloured and underlined.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Used both for the selected tab's text and for the underline paint.
     */
    private static final int SELECTED_COLOR = 0xFF2B9AF3;
    private LinearLayout tabsContainer;
    private ViewPager pager;
    private Paint indicatorPaint = new Paint();

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFillViewport stretches the tab row to the strip's width, which the weighted tabs
        // below need in order to share the space.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // As a ViewGroup this view would otherwise skip onDraw, and the underline would never be
        // painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Clearing first lets setViewPager be called again without duplicating tabs; each call
        // still adds another page-change listener to the pager.
        tabsContainer.removeAllViews();
        // 12 dp of padding converted to pixels; at density 2 this is 24 px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
                View tab = tabsContainer.getChildAt(position);
                // Centres the tab in the strip. With a 1080-pixel-wide strip and a tab at left
                // 1200 with width 200, the target x is 1200 - (1080 - 200) / 2 = 760. Targets
                // outside the scroll range are clamped by the scroll view.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(
                    i == pager.getCurrentItem() ? SELECTED_COLOR : Color.DKGRAY);
        }
        // invalidate redraws the strip so onDraw moves the underline to the newly selected tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before setViewPager there is no pager, and a current item with no matching tab gives
        // null; in both cases no underline is drawn.
        View tab = pager == null ? null : tabsContainer.getChildAt(pager.getCurrentItem());
        if (tab != null) {
            // The underline is 3 dp tall, sits on the strip's bottom edge and spans the tab from
            // its left edge to its right edge.
            float h = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
