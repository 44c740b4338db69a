/*
 * Binds CouponActivity's back layout and coupon list to views under a root view. The back layout
 * is found once and serves both as a field and as the click source for onClick. unbind detaches
 * the listener and nulls both fields.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View view2131297274;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Searches under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both uses; its description names the field and the method, so a
    // missing view reports both.
    view = Utils.findRequiredView(source, R.id.ll_help_feedback_layout_back, "field 'llHelpFeedbackLayoutBack' and method 'onClick'");
    // Throws if the found view is not a LinearLayout.
    target.llHelpFeedbackLayoutBack = Utils.castView(view, R.id.ll_help_feedback_layout_back, "field 'llHelpFeedbackLayoutBack'", LinearLayout.class);
    view2131297274 = view;
    // Debounced, so repeated taps before the first is handled do not call finish more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHelpFeedbackLayoutBack = null;
    target.mRecyclerView = null;

    view2131297274.setOnClickListener(null);
    view2131297274 = null;
  }
}
