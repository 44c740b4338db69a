/*
 * Fires onBottom when scrolling comes to rest at the end of the list. onScrolled records the last
 * visible position on each scroll, and onScrollStateChanged compares it with the item count when
 * the state becomes idle. onBottom is empty here, so a subclass must override it to react.
 */
package com.li.newhuangjinbo.util.RecycleViewOnBottomListener;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Calls onBottom() when the list comes to rest with its last item visible.
 */
public class OnRcvScrollListener extends RecyclerView.OnScrollListener implements OnBottomListener {
    /**
     * Stays 0 until the first onScrolled, and is never updated for other layout managers.
     */
    private int lastVisibleItemPosition;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so both branches give the same result for
        // a grid.
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Returns one position per span; the largest is the furthest item shown. For example,
            // spans at [8, 10] give 10.
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = last[0];
            for (int p : last) {
                max = Math.max(max, p);
            }
            lastVisibleItemPosition = max;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // With 20 items, a last visible position of 19 fires. visibleItemCount > 0 stops an empty
        // list from firing, since its 0 >= -1 would pass. It fires again on each idle at the
        // bottom.
        if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisibleItemPosition >= totalItemCount - 1) {
            onBottom();
        }
    }

    @Override
    public void onBottom() {
    }
}
