/*
 * Adapts RecyclerView scroll callbacks for an AbsListView scroll listener. On each scroll it reads
 * the first visible position, the visible span and the item count from a LinearLayoutManager. It
 * forwards them only when one of the three differs from the values it last sent.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;

/**
 * Turns RecyclerView scrolls into the list-view scroll calls that Glide's ListPreloader reads:
 * first visible position, visible count and total count.
 */
public class RecyclerToListViewScrollListener extends RecyclerView.OnScrollListener {
    private final AbsListView.OnScrollListener scrollListener;
    /**
     * Starting at -1 makes the first onScrolled call always forward, because real positions and
     * counts are never -1 together.
     */
    private int lastFirstVisible = -1;
    private int lastVisibleCount = -1;
    private int lastItemCount = -1;

    public RecyclerToListViewScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Grid layouts extend LinearLayoutManager and are handled here; any other layout manager
        // is ignored.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        // First 3 and last 7 give 4. With no items both positions are -1, giving 0.
        int visibleCount = Math.abs(firstVisible - layoutManager.findLastVisibleItemPosition());
        // A missing adapter counts as zero items instead of throwing.
        int itemCount = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        if (firstVisible != lastFirstVisible || visibleCount != lastVisibleCount || itemCount != lastItemCount) {
            // No AbsListView exists here, so the listener receives null for the view.
            scrollListener.onScroll(null, firstVisible, visibleCount, itemCount);
            lastFirstVisible = firstVisible;
            lastVisibleCount = visibleCount;
            lastItemCount = itemCount;
        }
    }
}
