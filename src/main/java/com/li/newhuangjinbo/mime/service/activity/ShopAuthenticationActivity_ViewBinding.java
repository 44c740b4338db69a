/*
 * Wires the two authentication rows of ShopAuthenticationActivity to its onViewClicked method
 * through debounced click listeners. Neither row is stored in the activity, so these views are
 * kept here only so that unbind can detach their listeners.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ShopAuthenticationActivity_ViewBinding implements Unbinder {
  private ShopAuthenticationActivity target;

  private View view2131297629;

  private View view2131298420;

  @UiThread
  public ShopAuthenticationActivity_ViewBinding(ShopAuthenticationActivity target) {
    // The decor view is the search root, so the activity layout must already be set or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAuthenticationActivity_ViewBinding(final ShopAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.official_authentication, "method 'onViewClicked'");
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_authentication, "method 'onViewClicked'");
    view2131298420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAuthenticationActivity target = this.target;
    // Running unbind a second time throws here, because target was already set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131297629.setOnClickListener(null);
    view2131297629 = null;
    view2131298420.setOnClickListener(null);
    view2131298420 = null;
  }
}
