/*
 * Binds AllOrderActivity's back arrow, tab strip and pager to their layout views. It also sends
 * clicks on the arrow to the activity's onClick. unbind reverses this once, clearing the fields
 * and the listener.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class AllOrderActivity_ViewBinding implements Unbinder {
  private AllOrderActivity target;

  private View ivMyinfoBackView;

  @UiThread
  public AllOrderActivity_ViewBinding(AllOrderActivity target) {
    // With no source view given, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllOrderActivity_ViewBinding(final AllOrderActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow view is kept in a field so unbind can later detach its click listener.
    view = Utils.findRequiredView(source, R.id.iv_myinfo_back, "field 'ivMyinfoBack' and method 'onClick'");
    target.ivMyinfoBack = Utils.castView(view, R.id.iv_myinfo_back, "field 'ivMyinfoBack'", ImageView.class);
    ivMyinfoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tbAllOrder = Utils.findRequiredViewAsType(source, R.id.tb_all_order, "field 'tbAllOrder'", TabLayout.class);
    target.vpAllOrder = Utils.findRequiredViewAsType(source, R.id.vp_all_order, "field 'vpAllOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderActivity target = this.target;
    // A second unbind call fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyinfoBack = null;
    target.tbAllOrder = null;
    target.vpAllOrder = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivMyinfoBackView.setOnClickListener(null);
    ivMyinfoBackView = null;
  }
}
