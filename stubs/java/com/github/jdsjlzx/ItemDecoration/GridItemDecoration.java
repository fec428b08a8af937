// Stand-in for LRecyclerView's (com.github.jdsjlzx, not served here) grid divider: coloured gaps of
// the given sizes right of and below each cell.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal, vertical;
    private final Paint paint = new Paint();

    private GridItemDecoration(int horizontal, int vertical, int color) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, horizontal, vertical);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            c.drawRect(v.getRight(), v.getTop(), v.getRight() + horizontal, v.getBottom() + vertical, paint);
            c.drawRect(v.getLeft(), v.getBottom(), v.getRight(), v.getBottom() + vertical, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontal, vertical, color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontal(int dimenRes) { horizontal = context.getResources().getDimensionPixelSize(dimenRes); return this; }

        public Builder setVertical(int dimenRes) { vertical = context.getResources().getDimensionPixelSize(dimenRes); return this; }

        public Builder setColorResource(int colorRes) { color = ContextCompat.getColor(context, colorRes); return this; }

        public GridItemDecoration build() { return new GridItemDecoration(horizontal, vertical, color); }
    }
}
