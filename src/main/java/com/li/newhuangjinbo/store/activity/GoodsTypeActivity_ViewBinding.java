/*
 * Binds GoodsTypeActivity's sort list and fragment container by id. The constructor looks up both
 * views, and unbind nulls them once; a second unbind throws. No click handlers are attached.
 */
package com.li.newhuangjinbo.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class GoodsTypeActivity_ViewBinding implements Unbinder {
  private GoodsTypeActivity target;

  @UiThread
  public GoodsTypeActivity_ViewBinding(GoodsTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsTypeActivity_ViewBinding(GoodsTypeActivity target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view's type does not match the field's
    // type.
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.linFragment = Utils.findRequiredViewAsType(source, R.id.lin_fragment, "field 'linFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
    target.linFragment = null;
  }
}
