/*
 * Binds MyOrderActivity's views through ButterKnife. The back image, the tab layout and the pager
 * are looked up in the source view. The back image also gets a debouncing click listener that
 * forwards to the activity's onClick, and unbind clears the fields and detaches that listener.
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

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still remove the listener after the
   * fields are cleared.
   */
  private View ivMyinfoBackView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method; if the view is missing, binding fails
    // here with the given description.
    view = Utils.findRequiredView(source, R.id.iv_myinfo_back, "field 'ivMyinfoBack' and method 'onClick'");
    target.ivMyinfoBack = Utils.castView(view, R.id.iv_myinfo_back, "field 'ivMyinfoBack'", ImageView.class);
    ivMyinfoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tbAllOrder = Utils.findRequiredViewAsType(source, R.id.tb_all_order, "field 'tbAllOrder'", TabLayout.class);
    target.vpAllOrder = Utils.findRequiredViewAsType(source, R.id.vp_all_order, "field 'vpAllOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyinfoBack = null;
    target.tbAllOrder = null;
    target.vpAllOrder = null;

    // Removing the listener drops the view's reference back to the activity.
    ivMyinfoBackView.setOnClickListener(null);
    ivMyinfoBackView = null;
  }
}
