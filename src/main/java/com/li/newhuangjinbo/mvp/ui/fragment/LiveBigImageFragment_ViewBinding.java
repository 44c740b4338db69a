/*
 * Looks up three views in the fragment's root: a status view, a recycler view and a refresh
 * layout. Each is written to the fragment's fields, and unbind nulls all three together with the
 * link to the fragment, and it may run only once.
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
 * Binds the views that LiveBigImageFragment uses and clears them on unbind.
 */
public class LiveBigImageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  private LiveBigImageFragment target;

  @UiThread
  public LiveBigImageFragment_ViewBinding(LiveBigImageFragment target, View source) {
    this.target = target;

    // The status view comes from the statusview id, so this fragment's layout must use that id.
    target.statusview = Utils.findRequiredViewAsType(source, R.id.statusview, "field 'statusview'", MultipleStatusView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBigImageFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusview = null;
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
