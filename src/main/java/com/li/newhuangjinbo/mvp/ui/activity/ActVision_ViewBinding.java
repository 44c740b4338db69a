/*
 * Fills the activity's refresh layout and recycler view fields from its window when constructed.
 * Calling unbind nulls both fields and this object's link to the activity, and it can succeed only
 * once.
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
 * Binds the views that ActVision uses and clears them on unbind.
 */
public class ActVision_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a later call sees null.
   */
  private ActVision target;

  @UiThread
  public ActVision_ViewBinding(ActVision target) {
    // Starts the lookup at the decor view, which holds views only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActVision_ViewBinding(ActVision target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is of another type, so the layout must
    // contain both views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActVision target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
