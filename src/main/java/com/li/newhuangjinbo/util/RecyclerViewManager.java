/*
 * Scrolls a RecyclerView until a given adapter position is in view, and lifts an already visible
 * item to the top edge.
 */
package com.li.newhuangjinbo.util;

import android.support.v7.widget.RecyclerView;

public class RecyclerViewManager {
    private int mToPosition;
    private boolean mShouldScroll;

    /**
     * 滑动到指定位置
     */
    public static void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstChildPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastChildPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(
                mRecyclerView.getChildCount() - 1));
        // Positions outside the visible range rely on smoothScrollToPosition to bring the item
        // into view.
        if (position < firstChildPosition) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastChildPosition) {
            // 第一个可见位置和最后一个可见位置之间
            int n = position - firstChildPosition;
            // n is the target's child index, e.g. first visible 10 and position 13 give child 3;
            // scrolling by that child's top moves it to the top edge.
            if (0 <= n && n < mRecyclerView.getChildCount()) {
                // 获取要置顶的项顶部离RecyclerView顶部的距离
                int top = mRecyclerView.getChildAt(n).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }
}
