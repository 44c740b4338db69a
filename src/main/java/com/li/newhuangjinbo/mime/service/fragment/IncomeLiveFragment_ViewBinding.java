/*
 * Connects IncomeLiveFragment's three view fields to views in an inflated layout and clears them
 * again later. The constructor looks up each view by id and casts it to the field's type, failing
 * if a view is missing. unbind sets the fields and the stored target to null.
 */
package com.li.newhuangjinbo.mime.service.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeLiveFragment_ViewBinding implements Unbinder {
  private IncomeLiveFragment target;

  @UiThread
  public IncomeLiveFragment_ViewBinding(IncomeLiveFragment target, View source) {
    this.target = target;

    target.incomeLiveRy = Utils.findRequiredViewAsType(source, R.id.income_live_ry, "field 'incomeLiveRy'", RecyclerView.class);
    target.incomeLiveRef = Utils.findRequiredViewAsType(source, R.id.income_live_ref, "field 'incomeLiveRef'", SmartRefreshLayout.class);
    target.incomeLiveNull = Utils.findRequiredViewAsType(source, R.id.income_live_null, "field 'incomeLiveNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeLiveFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incomeLiveRy = null;
    target.incomeLiveRef = null;
    target.incomeLiveNull = null;
  }
}
