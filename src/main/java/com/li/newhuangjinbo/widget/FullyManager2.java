package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A linear list that takes the size of all its items (for a list inside a scroll view).
 */
public class FullyManager2 extends LinearLayoutManager {

    public FullyManager2(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
