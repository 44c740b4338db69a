/*
 * Sets IncomeVideoFragment's three view fields from an inflated layout and clears them again on
 * unbind. Each view is looked up by id and cast to its field's type; a missing view makes the
 * lookup fail. unbind nulls both the fields and the stored target, so the binding can be used only
 * once.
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

public class IncomeVideoFragment_ViewBinding implements Unbinder {
  private IncomeVideoFragment target;

  @UiThread
  public IncomeVideoFragment_ViewBinding(IncomeVideoFragment target, View source) {
    this.target = target;

    target.incomeVideoRy = Utils.findRequiredViewAsType(source, R.id.income_video_ry, "field 'incomeVideoRy'", RecyclerView.class);
    target.incomeVideoRef = Utils.findRequiredViewAsType(source, R.id.income_video_ref, "field 'incomeVideoRef'", SmartRefreshLayout.class);
    target.incomeVideoNull = Utils.findRequiredViewAsType(source, R.id.income_video_null, "field 'incomeVideoNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeVideoFragment target = this.target;
    // Because the target is set to null below, calling unbind again reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incomeVideoRy = null;
    target.incomeVideoRef = null;
    target.incomeVideoNull = null;
  }
}
