/*
 * Assigns GoodsFragment's xrecy_goods from an inflated view and sets it back to null on unbind.
 * The constructor must run before the field is used, and unbind may be called only once.
 */
package com.li.newhuangjinbo.store.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.li.newhuangjinbo.R;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  @UiThread
  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no xrecy_goods view or that view is not an XRecyclerView.
    target.xrecy_goods = Utils.findRequiredViewAsType(source, R.id.xrecy_goods, "field 'xrecy_goods'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecy_goods = null;
  }
}
