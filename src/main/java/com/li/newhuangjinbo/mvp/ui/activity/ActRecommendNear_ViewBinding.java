/*
 * Looks up two views in the activity's window, a recycler view and a refresh layout, and stores
 * each in the activity's fields. Calling unbind nulls both fields and drops this object's link to
 * the activity, and only the first unbind call succeeds.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views that ActRecommendNear uses and clears them on unbind.
 */
public class ActRecommendNear_ViewBinding implements Unbinder {
  private ActRecommendNear target;

  @UiThread
  public ActRecommendNear_ViewBinding(ActRecommendNear target) {
    // The decor view is the search root, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActRecommendNear_ViewBinding(ActRecommendNear target, View source) {
    this.target = target;

    // The recyclerView field is filled from the recyclerview_indicator id, not from recyclerview.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_indicator, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActRecommendNear target = this.target;
    // Repeated unbind calls end here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
