// Stand-in for LRecyclerView's (com.github.jdsjlzx, not served here) divider: a coloured line of the
// given height under each row, inset by the padding on both sides.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int height, padding;
    private final Paint paint = new Paint();

    private DividerDecoration(int height, int padding, int color) {
        this.height = height;
        this.padding = padding;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft() + padding, v.getBottom(),
                    parent.getWidth() - parent.getPaddingRight() - padding, v.getBottom() + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int height, padding, color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHeight(int dimenRes) { height = context.getResources().getDimensionPixelSize(dimenRes); return this; }

        public Builder setPadding(int dimenRes) { padding = context.getResources().getDimensionPixelSize(dimenRes); return this; }

        public Builder setColorResource(int colorRes) { color = ContextCompat.getColor(context, colorRes); return this; }

        public DividerDecoration build() { return new DividerDecoration(height, padding, color); }
    }
}
