/*
 * Binds ServiceLvActivity's call text view and sends its debounced clicks to onViewClicked. unbind
 * clears the field and removes the listener, and throws if it is called a second time.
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

public class ServiceLvActivity_ViewBinding implements Unbinder {
  private ServiceLvActivity target;

  private View view2131298500;

  @UiThread
  public ServiceLvActivity_ViewBinding(ServiceLvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceLvActivity_ViewBinding(final ServiceLvActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if tv_call is missing. castView on the next line throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    // The view is kept here so that unbind can detach its listener.
    view2131298500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no parameter, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceLvActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCall = null;

    view2131298500.setOnClickListener(null);
    view2131298500 = null;
  }
}
