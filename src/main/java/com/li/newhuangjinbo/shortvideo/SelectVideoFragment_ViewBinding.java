/*
 * Sets SelectVideoFragment's grid RecyclerView from the layout through
 * Utils.findRequiredViewAsType, which fails on a missing or mistyped id. unbind clears the field
 * again. A second unbind throws IllegalStateException because the first one nulls target.
 */
package com.li.newhuangjinbo.shortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class SelectVideoFragment_ViewBinding implements Unbinder {
    private SelectVideoFragment target;


    @UiThread
    public SelectVideoFragment_ViewBinding(SelectVideoFragment target, View source) {
        this.target = target;

        target.selectVideoRecyclerview = Utils.findRequiredViewAsType(source, R.id.select_video_recycler_view, "field 'selectVideoRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectVideoRecyclerview = null;

    }
}
