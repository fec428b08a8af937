// Stand-in for LRecyclerView (com.github.jdsjlzx), which is not served here: a RecyclerView with
// pull-to-refresh, load-more when scrolled to the end, and an empty view. The header and footer
// styling setters the app calls are only looks and do nothing here.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true, loadMoreEnabled = true, noMore, busy, atTop;
    private View emptyView;
    private float downY;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override public void onChanged() { checkEmpty(); }
        @Override public void onItemRangeInserted(int start, int count) { checkEmpty(); }
        @Override public void onItemRangeRemoved(int start, int count) { checkEmpty(); }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) getAdapter().unregisterAdapterDataObserver(observer);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        checkEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    private void checkEmpty() {
        Adapter a = getAdapter();
        if (emptyView == null || a == null) return;
        boolean empty = (a instanceof LRecyclerViewAdapter ? ((LRecyclerViewAdapter) a).inner : a).getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; }

    public void setPullRefreshEnabled(boolean enabled) { pullRefreshEnabled = enabled; }

    public void setLoadMoreEnabled(boolean enabled) { loadMoreEnabled = enabled; }

    public void setNoMore(boolean noMore) { this.noMore = noMore; }

    /** Starts a refresh as a pull does: the listener's onRefresh runs now, and paging starts over. */
    public void refresh() {
        if (!pullRefreshEnabled || refreshListener == null) return;
        noMore = false;
        busy = true;
        refreshListener.onRefresh();
    }

    /** Ends the refresh or load-more in progress. */
    public void refreshComplete(int pageSize) { busy = false; }

    public void setRefreshProgressStyle(int style) { }

    public void setArrowImageView(int resId) { }

    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) { }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) { }

    public void setFooterViewHint(String loading, String noMore, String noNetwork) { }

    // A pull down from the top refreshes; a pull up with the last row in sight loads more.
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            atTop = !canScrollVertically(-1);
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float pulled = e.getY() - downY, min = 60 * getResources().getDisplayMetrics().density;
            if (atTop && pulled > min) refresh();
            else if (pulled < -min) loadMoreAtEnd();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 || canScrollVertically(-1)) loadMoreAtEnd();
    }

    private void loadMoreAtEnd() {
        // Load-more works here only with a LinearLayoutManager or a subclass such as
        // GridLayoutManager, whereas the library also handles a StaggeredGridLayoutManager.
        if (loadMoreListener == null || !loadMoreEnabled || noMore || busy || getAdapter() == null
                || !(getLayoutManager() instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last < 0 || last < getAdapter().getItemCount() - 1) return;
        busy = true;
        loadMoreListener.onLoadMore();
    }
}
