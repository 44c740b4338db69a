/*
 * Binds the video grid activity's list, refresh layout and empty view by id, from the window's
 * decor view or from a given root. unbind clears those three fields once and throws
 * IllegalStateException on any further call.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActPersonalVision_ViewBinding implements Unbinder {
  private ActPersonalVision target;

  @UiThread
  public ActPersonalVision_ViewBinding(ActPersonalVision target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActPersonalVision_ViewBinding(ActPersonalVision target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActPersonalVision target = this.target;
    // target is nulled before the fields, which is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshlayout = null;
    target.empty_view = null;
  }
}
