/*
 * Binds MywhiteAccountActivity's views through ButterKnife. tv_xieyi, tvTitle and tvRight fill the
 * activity's fields. tv_xieyi, tvRight and ivBack each get a debouncing listener that forwards
 * clicks to the activity's onClick. The three clickable views are also kept here, so unbind can
 * detach their listeners after it clears the fields.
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

public class MywhiteAccountActivity_ViewBinding implements Unbinder {
  private MywhiteAccountActivity target;

  private View tvXieyiView;

  private View tvRightView;

  /**
   * ivBack has no field in the activity, only the click method, so this reference is the only hold
   * on that view.
   */
  private View ivBackView;

  @UiThread
  public MywhiteAccountActivity_ViewBinding(MywhiteAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MywhiteAccountActivity_ViewBinding(final MywhiteAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    // Each listener passes on the clicked view, so the activity's switch on its id picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // A missing ivBack fails the binding, just as a missing field-backed view does.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MywhiteAccountActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXieyi = null;
    target.tvTitle = null;
    target.tvRight = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity.
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
