/*
 * Butter Knife binding for SquareAttentionFragment. The constructor finds the three views by id in
 * source, assigns them to the fragment's fields and routes clicks on iv_floating to the fragment's
 * onClick. unbind clears those fields and the click listener, and can run only once.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.li.newhuangjinbo.R;

public class SquareAttentionFragment_ViewBinding implements Unbinder {
    private SquareAttentionFragment target;

    /**
     * The clicked view is kept so unbind can remove its listener later.
     */
    private View view2131297006;

    @UiThread
    public SquareAttentionFragment_ViewBinding(final SquareAttentionFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
        // Fetched as a plain View first because the same view is stored in a field and also given
        // a click listener.
        view = Utils.findRequiredView(source, R.id.iv_floating, "field 'ivFloating' and method 'onClick'");
        target.ivFloating = Utils.castView(view, R.id.iv_floating, "field 'ivFloating'", ImageView.class);
        view2131297006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.statusview = Utils.findRequiredViewAsType(source, R.id.statusview, "field 'statusview'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SquareAttentionFragment target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.ivFloating = null;
        target.statusview = null;

        // Removes the listener so the view no longer holds the fragment through it.
        view2131297006.setOnClickListener(null);
        view2131297006 = null;
    }
}
