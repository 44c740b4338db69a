/*
 * Binds the phone text and the change button to the activity, and sends button clicks to
 * onViewClicked. unbind nulls both fields and removes the listener.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.li.newhuangjinbo.R;

public class BoundPhoneActivity_ViewBinding implements Unbinder {
  private BoundPhoneActivity target;

  private View viewBtnChangePhone;

  @UiThread
  public BoundPhoneActivity_ViewBinding(BoundPhoneActivity target) {
    // The decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoundPhoneActivity_ViewBinding(final BoundPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvBoundPhone = Utils.findRequiredViewAsType(source, R.id.tv_bound_phone, "field 'tvBoundPhone'", TextView.class);
    // The button is kept as a view reference as well as a field, so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_change_phone, "field 'btnChangePhone' and method 'onViewClicked'");
    target.btnChangePhone = Utils.castView(view, R.id.btn_change_phone, "field 'btnChangePhone'", Button.class);
    viewBtnChangePhone = view;
    // The debouncing listener ignores a second tap before the first is handled, so one tap opens
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundPhoneActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBoundPhone = null;
    target.btnChangePhone = null;

    // Detaching the listener stops the button from keeping a reference to the activity.
    viewBtnChangePhone.setOnClickListener(null);
    viewBtnChangePhone = null;
  }
}
