/*
 * Binds FragmentVision's three view fields to the inflated layout, failing in the constructor if
 * any id is missing or of the wrong type. unbind nulls those fields and may be called once, since
 * a second call throws IllegalStateException.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentVision_ViewBinding implements Unbinder {
  private FragmentVision target;

  @UiThread
  public FragmentVision_ViewBinding(FragmentVision target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.activityActVision = Utils.findRequiredViewAsType(source, R.id.activity_act_vision, "field 'activityActVision'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields makes the null check catch a repeated unbind.
    FragmentVision target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.activityActVision = null;
  }
}
