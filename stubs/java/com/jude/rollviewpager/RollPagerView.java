// Stand-in for RollViewPager (com.jude.rollviewpager.RollPagerView): a ViewPager showing its adapter's pages with a
// hint view (page dots) along the bottom, turning to the next page every play delay while it is shown and not touched.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class RollPagerView extends RelativeLayout {
    private final ViewPager pager;
    private HintView hintView;
    private int playDelay;

    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            schedule();
        }
    };

    /**
     * The attributes go only to RelativeLayout, so a play delay or hint set in layout XML has no
     * effect here, unlike RollPagerView, which reads its own attributes.
     */
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                initHint();
            }
        });
        initHint();
        schedule();
    }

    public void setHintView(HintView hint) {
        if (hintView != null) {
            removeView((View) hintView);
        }
        hintView = hint;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView((View) hint, params);
        initHint();
    }

    private void initHint() {
        if (hintView != null && pager.getAdapter() != null) {
            hintView.initView(pager.getAdapter().getCount());
            hintView.setCurrent(pager.getCurrentItem());
        }
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        if (hintView != null) {
            ((View) hintView).setPadding(left, top, right, bottom);
        }
    }

    /** Milliseconds between page turns; 0 stops the rolling. */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        schedule();
    }

    /** The page turn keeps the ViewPager's own scroll animation, whatever duration is asked for. */
    public void setAnimationDurtion(int duration) {
    }

    private void schedule() {
        removeCallbacks(roll);
        if (playDelay > 0 && ViewCompat.isAttachedToWindow(this)) {
            postDelayed(roll, playDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(roll);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(roll);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }
}
