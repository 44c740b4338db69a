// Stand-in for RollViewPager (com.jude.rollviewpager.hintview.IconHintView): a row of dots, one per page, the current
// page's dot drawn with focusRes and the others with normalRes.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jude.rollviewpager.HintView;
import com.jude.rollviewpager.Util;

public class IconHintView extends LinearLayout implements HintView {
    private final int focusRes;
    private final int normalRes;

    public IconHintView(Context context, int focusRes, int normalRes) {
        super(context);
        this.focusRes = focusRes;
        this.normalRes = normalRes;
        setGravity(Gravity.CENTER);
    }

    @Override
    public void initView(int length) {
        removeAllViews();
        int gap = Util.dip2px(getContext(), 3);
        for (int i = 0; i < length; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            addView(dot);
        }
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == current ? focusRes : normalRes);
        }
    }
}
