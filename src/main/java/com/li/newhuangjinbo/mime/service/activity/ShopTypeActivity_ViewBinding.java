/*
 * Binds the activity's RecyclerView field to the shop_type_list view under a root view, and clears
 * it again on unbind. The one-argument constructor searches the window's decor view; unbind may
 * run only once, because it nulls its target reference.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ShopTypeActivity_ViewBinding implements Unbinder {
  private ShopTypeActivity target;

  @UiThread
  public ShopTypeActivity_ViewBinding(ShopTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTypeActivity_ViewBinding(ShopTypeActivity target, View source) {
    this.target = target;

    // Butter Knife throws here if no view with this id exists under source; the quoted field name
    // appears in that error.
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.shop_type_list, "field 'mFlow'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTypeActivity target = this.target;
    // A second unbind finds target already null and fails instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlow = null;
  }
}
