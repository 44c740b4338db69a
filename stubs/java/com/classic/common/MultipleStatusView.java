// Stand-in for MultipleStatusView (com.classic.common.MultipleStatusView): a layout that shows either its content
// (the children it holds from the layout file) or one of its own loading, empty and error views.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MultipleStatusView extends FrameLayout {
    private View loadingView;
    private View emptyView;
    private View errorView;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View statusView(View view, String text, boolean progress) {
        if (view != null) {
            return view;
        }
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        if (progress) {
            box.addView(new ProgressBar(getContext()));
        }
        TextView label = new TextView(getContext());
        label.setText(text);
        box.addView(label);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return box;
    }

    /** Shows only the given view: one of the status views, or the content when it is null. */
    private void showOnly(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean status = child == loadingView || child == emptyView || child == errorView;
            child.setVisibility((shown == null ? !status : child == shown) ? VISIBLE : GONE);
        }
    }

    public void showLoading() {
        loadingView = statusView(loadingView, "加载中…", true);
        showOnly(loadingView);
    }

    public void showEmpty() {
        emptyView = statusView(emptyView, "暂无数据", false);
        showOnly(emptyView);
    }

    public void showError() {
        errorView = statusView(errorView, "加载失败", false);
        showOnly(errorView);
    }

    public void showContent() {
        showOnly(null);
    }
}
