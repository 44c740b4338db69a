/*
 * Fills the fragment's refresh layout, recycler view and status view from the root view it is
 * given. Calling unbind nulls the same three fields and this object's link to the fragment, and
 * only the first unbind call succeeds.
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

/**
 * Binds the views that LiveColunmFragment uses and clears them on unbind.
 */
public class LiveColunmFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind.
   */
  private LiveColunmFragment target;

  @UiThread
  public LiveColunmFragment_ViewBinding(LiveColunmFragment target, View source) {
    // All three lookups run against source and throw if an id is missing or its view has another
    // type.
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The status view is looked up last, but only the layout under source matters, not the order
    // of the lookups.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveColunmFragment target = this.target;
    // The second and any later unbind calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview = null;
    target.multipleStatusView = null;
  }
}
