/*
 * Connects ThirdShopActivity to its layout: it finds seven views by id and assigns each one to its
 * field on the activity. No click listeners are set here, since the activity sets its own
 * back-button listener in onCreate. unbind sets every field back to null. A second call to unbind
 * throws IllegalStateException.
 */
package com.li.newhuangjinbo.views.shop;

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

public class ThirdShopActivity_ViewBinding implements Unbinder {
  private ThirdShopActivity target;

  @UiThread
  public ThirdShopActivity_ViewBinding(ThirdShopActivity target) {
    // This constructor searches the activity's whole decor view, so the ids can be anywhere in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdShopActivity_ViewBinding(ThirdShopActivity target, View source) {
    this.target = target;

    target.recy_store = Utils.findRequiredViewAsType(source, R.id.recy_store, "field 'recy_store'", RecyclerView.class);
    target.iv_store_search = Utils.findRequiredViewAsType(source, R.id.iv_store_search, "field 'iv_store_search'", ImageView.class);
    target.iv_store_che = Utils.findRequiredViewAsType(source, R.id.iv_store_che, "field 'iv_store_che'", ImageView.class);
    target.rl_store_che = Utils.findRequiredViewAsType(source, R.id.rl_store_che, "field 'rl_store_che'", RelativeLayout.class);
    target.rl_store_search = Utils.findRequiredViewAsType(source, R.id.rl_store_search, "field 'rl_store_search'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ivBack is declared as a plain View, so it is looked up without a type cast.
    target.ivBack = Utils.findRequiredView(source, R.id.ivBack_lay, "field 'ivBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdShopActivity target = this.target;
    // target doubles as the bound flag. The first unbind clears it, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_store = null;
    target.iv_store_search = null;
    target.iv_store_che = null;
    target.rl_store_che = null;
    target.rl_store_search = null;
    target.refreshLayout = null;
    target.ivBack = null;
  }
}
