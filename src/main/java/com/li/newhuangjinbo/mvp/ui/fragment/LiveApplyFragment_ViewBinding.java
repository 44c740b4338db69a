/*
 * Finds the fragment's status view, recycler view and refresh layout under its root view and
 * assigns them to its fields. Calling unbind nulls all three fields and this object's link to the
 * fragment, and it may run once.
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
 * Binds the views that LiveApplyFragment uses and clears them on unbind.
 */
public class LiveApplyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it before touching the fragment's fields.
   */
  private LiveApplyFragment target;

  @UiThread
  public LiveApplyFragment_ViewBinding(LiveApplyFragment target, View source) {
    // source must be the fragment's own root view, because each lookup below searches only under
    // it.
    this.target = target;

    // The status view uses the multiple_status_view id, which differs from the statusview id in
    // LiveBigImageFragment's binding.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveApplyFragment target = this.target;
    // A repeated unbind throws here and leaves the fields as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
