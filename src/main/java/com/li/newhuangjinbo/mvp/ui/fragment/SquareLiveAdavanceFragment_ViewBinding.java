/*
 * Binds the list, the refresh container and the status view of SquareLiveAdavanceFragment's layout
 * into its fields in the constructor, and sets them back to null in unbind. No click listeners are
 * attached, so unbind only clears fields. Calling unbind twice throws IllegalStateException.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SquareLiveAdavanceFragment_ViewBinding implements Unbinder {
  private SquareLiveAdavanceFragment target;

  @UiThread
  public SquareLiveAdavanceFragment_ViewBinding(SquareLiveAdavanceFragment target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or a view of another class fails
    // at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", com.classic.common.MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareLiveAdavanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshlayout = null;
    target.multipleStatusView = null;
  }
}
