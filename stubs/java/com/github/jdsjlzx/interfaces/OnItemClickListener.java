// Stand-in for LRecyclerView's (com.github.jdsjlzx, not served here) item click listener; position is the inner adapter's.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
