package com.li.newhuangjinbo.mvp;

/**
 * A list that items can be dragged in and swiped out of.
 */
public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDelete(int position);
}
