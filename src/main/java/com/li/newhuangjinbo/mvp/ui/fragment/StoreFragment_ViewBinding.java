/*
 * Binds the store fragment's views from an inflated layout and releases them again. The
 * constructor looks up each required view by id in the source view and stores it in the fragment's
 * matching field, and unbind nulls those same fields so the fragment keeps no views after its
 * layout is gone; unbind may run only once per binding.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

//商城
public class StoreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private StoreFragment target;

  @UiThread
  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here with a message naming the field, so the
    // layout must contain all six views.
    target.recy_store = Utils.findRequiredViewAsType(source, R.id.recy_store, "field 'recy_store'", RecyclerView.class);
    target.iv_store_search = Utils.findRequiredViewAsType(source, R.id.iv_store_search, "field 'iv_store_search'", ImageView.class);
    target.iv_store_che = Utils.findRequiredViewAsType(source, R.id.iv_store_che, "field 'iv_store_che'", ImageView.class);
    target.rl_store_che = Utils.findRequiredViewAsType(source, R.id.rl_store_che, "field 'rl_store_che'", RelativeLayout.class);
    target.rl_store_search = Utils.findRequiredViewAsType(source, R.id.rl_store_search, "field 'rl_store_search'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_store = null;
    target.iv_store_search = null;
    target.iv_store_che = null;
    target.rl_store_che = null;
    target.rl_store_search = null;
    target.refreshLayout = null;
  }
}
