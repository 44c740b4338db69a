// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout that hosts its
// content view (and a RefreshHeader child if it has one), starts a refresh on a pull down past the header's height or
// on autoRefresh(), a load-more on a pull up at the content's end, on reaching the end (auto load-more) or on
// autoLoadmore(), calls its listeners for them and ends them on finishRefresh()/finishLoadmore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    /**
     * With no footer, a pull-up must reach a fixed 60 dp to trigger a load-more, whereas the
     * library measures this against its footer's height.
     */
    private final int loadThreshold = DensityUtil.dp2px(60);
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableAutoLoadmore;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private RefreshHeader header;
    private boolean headerInitialized;
    private float downY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 not dragging
    private int offset;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContent();
            if (enableAutoLoadmore && content != null && !content.canScrollVertically(1)
                    && content.canScrollVertically(-1)) {
                autoLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount() && header == null; i++) {
            if (getChildAt(i) instanceof RefreshHeader) {
                header = (RefreshHeader) getChildAt(i);
            }
        }
    }

    /** The first child that is not the header. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) {
                return child;
            }
        }
        return null;
    }

    private int headerHeight() {
        return header == null ? 0 : header.getView().getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (header != null && !headerInitialized && headerHeight() > 0) {
            headerInitialized = true;
            // The kernel passed is an empty object with no methods, unlike the library's, through
            // which a header can move the layout or ask it for work.
            header.onInitialized(new RefreshKernel() { }, headerHeight(), headerHeight());
        }
        if (state == RefreshState.Refreshing) {
            offset = headerHeight();
        }
        moveTo(offset);
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(newOffset);
        }
        if (header != null) {
            header.getView().setTranslationY(newOffset - headerHeight());
            header.getView().setVisibility(newOffset > 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        if (header != null && old != newState) {
            header.onStateChanged(this, old, newState);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((state == RefreshState.Refreshing && disableContentWhenRefresh)
                || (state == RefreshState.Loading && disableContentWhenLoading)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        watchDrag(ev);
        return dragDirection != 0;
    }

    /** Starts a drag once the finger moves past the touch slop toward an end the content cannot scroll to. */
    private void watchDrag(MotionEvent ev) {
        View content = getContent();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0
                && state == RefreshState.None && content != null) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                dragDirection = 1;
            } else if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
                dragDirection = -1;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragDirection == 0) {
            // Events the content did not take come here; they may still start a drag.
            watchDrag(ev);
            if (dragDirection == 0) {
                return true;
            }
        }
        // The content follows half the finger's travel in a straight line, unlike the library,
        // whose damping stiffens as the pull grows. For example, a 300 px drag moves the content
        // 150 px.
        int pulled = (int) ((ev.getY() - downY) / 2);
        int height = headerHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragDirection > 0) {
                    moveTo(Math.max(0, pulled));
                    boolean past = height > 0 ? offset >= height : offset >= loadThreshold;
                    setState(past ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    if (header != null) {
                        header.onPullingDown(height > 0 ? offset / (float) height : 0, offset, height, height);
                    }
                } else {
                    moveTo(Math.min(0, pulled));
                    setState(-offset >= loadThreshold ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                if (header != null && offset > 0) {
                    header.onReleasing(height > 0 ? offset / (float) height : 0, offset, height, height);
                }
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (release && state == RefreshState.ReleaseToRefresh) {
                    setState(RefreshState.None);
                    autoRefresh();
                } else if (release && state == RefreshState.ReleaseToLoad) {
                    setState(RefreshState.None);
                    // A release past the load threshold snaps the content back at once and shows
                    // nothing while loading, whereas the library keeps its footer in view until
                    // finishLoadmore().
                    moveTo(0);
                    autoLoadmore();
                } else {
                    setState(RefreshState.None);
                    moveTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        setState(RefreshState.Refreshing);
        // The header jumps to its full height at once, with no animation, whereas the library
        // animates it into place.
        moveTo(headerHeight());
        if (header != null) {
            header.onStartAnimator(this, headerHeight(), headerHeight());
        }
        // The listener is read when the refresh starts running, after the caller's current work, as the
        // library does once its opening animation ends.
        post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Refreshing && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (state != RefreshState.None || !enableLoadmore) {
            return false;
        }
        setState(RefreshState.Loading);
        post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Loading && loadmoreListener != null) {
                    loadmoreListener.onLoadmore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            int delay = header == null ? 0 : header.onFinish(this, true);
            setState(RefreshState.None);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (state == RefreshState.None) {
                        moveTo(0);
                    }
                }
            }, Math.max(0, delay));
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }
}
