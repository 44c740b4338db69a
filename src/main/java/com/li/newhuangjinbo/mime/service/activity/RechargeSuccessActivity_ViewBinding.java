/*
 * Butter Knife view binding for RechargeSuccessActivity: three text views are found by id and cast
 * into the activity's fields. The back icon and finish button have no fields and only get
 * listeners that forward to onClick. unbind nulls the fields, detaches both listeners and may run
 * only once.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class RechargeSuccessActivity_ViewBinding implements Unbinder {
  private RechargeSuccessActivity target;

  private View ivBackView;

  private View tvFinishView;

  /**
   * The decor view is the lookup root, so setContentView must already have run.
   */
  @UiThread
  public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // This view is looked up only for its click; the description names the method in the exception
    // thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeSuccessActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.tvMoney = null;
    target.tvTitle = null;

    // The kept view references exist only for this step, so the listeners stop pointing back at
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
