/*
 * Binds six views of a ShopDetailsActivity by id from a source view and clears them in unbind. The
 * one-argument constructor searches the activity window's decor view, so it must run after
 * setContentView. Each lookup throws if its id is missing or the view has the wrong type, and a
 * second unbind throws because target is already null.
 */
package com.li.newhuangjinbo.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivIconSearch = Utils.findRequiredViewAsType(source, R.id.iv_icon_search, "field 'ivIconSearch'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tbSd = Utils.findRequiredViewAsType(source, R.id.tb_sd, "field 'tbSd'", TabLayout.class);
    target.vpSd = Utils.findRequiredViewAsType(source, R.id.vp_sd, "field 'vpSd'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes the check above fail on any later call.
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivIconSearch = null;
    target.ivShare = null;
    target.tbSd = null;
    target.vpSd = null;
  }
}
