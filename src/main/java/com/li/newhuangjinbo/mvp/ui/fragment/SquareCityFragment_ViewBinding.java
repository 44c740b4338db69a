/*
 * Butter Knife binding for SquareCityFragment that finds its recycler view and status view by id
 * and clears both in unbind. The constructor fails if either view is missing from source, and
 * unbind throws if the bindings are already cleared.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.li.newhuangjinbo.R;

public class SquareCityFragment_ViewBinding implements Unbinder {
    private SquareCityFragment target;

    @UiThread
    public SquareCityFragment_ViewBinding(SquareCityFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SquareCityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any later unbind fail the check above.
        this.target = null;

        target.recyclerview = null;
        target.multipleStatusView = null;
    }
}
