/*
 * Binds FragmentAttention's three annotated view fields by id from the given root view, and sets
 * them back to null on unbind.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentAttention_ViewBinding implements Unbinder {
  private FragmentAttention target;

  @UiThread
  public FragmentAttention_ViewBinding(FragmentAttention target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tv_attention'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.no_refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.no_attention, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAttention target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_attention = null;
    target.refreshlayout = null;
    target.recyclerview = null;
  }
}
