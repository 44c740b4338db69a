// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu): takes over an activity's content, holds a
// menu view beside it and toggles between the content and the open menu, which slides the content aside, leaving a
// strip of it (the behind offset) dimmed by the fade degree; a tap on that strip closes the menu. The menu opens
// only through toggle(): no swipe opens it (the app sets TOUCHMODE_NONE).
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_NONE = 2;
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;

    private final FrameLayout above;
    private final View shade;
    private View menu;
    private int mode = LEFT;
    private int behindOffset;
    private float fadeDegree;
    private boolean open;
    private OnOpenedListener openedListener;

    public interface OnOpenedListener {
        void onOpened();
    }

    public SlidingMenu(Context context) {
        this(context, (AttributeSet) null);
    }

    public SlidingMenu(Activity activity, int slideStyle) {
        this(activity);
        attachToActivity(activity, slideStyle);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        above = new FrameLayout(context);
        shade = new View(context);
        shade.setBackgroundColor(Color.BLACK);
        shade.setVisibility(GONE);
        above.addView(shade, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        this.mode = mode;
        layoutMenu();
    }

    /** Swiping is not supported, so the only touch mode is TOUCHMODE_NONE. */
    public void setTouchModeAbove(int touchMode) {
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        layoutMenu();
    }

    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        openedListener = listener;
    }

    /** Moves the activity's content (SLIDING_CONTENT) or its whole window (SLIDING_WINDOW) into this menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup host = slideStyle == SLIDING_CONTENT ? (ViewGroup) activity.findViewById(android.R.id.content)
                : (ViewGroup) activity.getWindow().getDecorView();
        while (host.getChildCount() > 0) {
            View child = host.getChildAt(0);
            host.removeViewAt(0);
            above.addView(child, above.getChildCount() - 1);
        }
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The activity's content view that attachToActivity moved into this menu. */
    public View getContent() {
        return above.getChildAt(0) == shade ? null : above.getChildAt(0);
    }

    public void setMenu(View view) {
        if (menu != null) {
            removeView(menu);
        }
        menu = view;
        menu.setVisibility(open ? VISIBLE : GONE);
        addView(menu, 0);
        layoutMenu();
    }

    private void layoutMenu() {
        if (menu == null) {
            return;
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (mode == RIGHT) {
            params.leftMargin = behindOffset;
        } else {
            params.rightMargin = behindOffset;
        }
        menu.setLayoutParams(params);
    }

    public void toggle() {
        open = !open;
        if (menu != null) {
            menu.setVisibility(open ? VISIBLE : GONE);
        }
        shade.setVisibility(open ? VISIBLE : GONE);
        shade.setAlpha(fadeDegree);
        int slide = getWidth() - behindOffset;
        above.setTranslationX(open ? (mode == RIGHT ? -slide : slide) : 0);
        if (open && openedListener != null) {
            openedListener.onOpened();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (open && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float x = ev.getX();
            return mode == RIGHT ? x < behindOffset : x > getWidth() - behindOffset;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (open && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            toggle();
        }
        return open;
    }
}
