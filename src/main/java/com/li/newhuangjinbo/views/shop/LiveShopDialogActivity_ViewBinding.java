/*
 * Binds the three views of LiveShopDialogActivity and routes clicks on its top and bottom areas to
 * onViewClicked. unbind undoes all of this. The one-argument constructor searches the window's
 * decor view. Each lookup fails with its quoted description if a required view is absent. Click
 * sources are kept in fields only so that unbind can detach their listeners.
 */
package com.li.newhuangjinbo.views.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.X5WebView;

public class LiveShopDialogActivity_ViewBinding implements Unbinder {
  private LiveShopDialogActivity target;

  private View view2131298207;

  private View view2131298209;

  @UiThread
  public LiveShopDialogActivity_ViewBinding(LiveShopDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveShopDialogActivity_ViewBinding(final LiveShopDialogActivity target, View source) {
    this.target = target;

    View view;
    // The bottom area is looked up once and serves both as the bound field and as a click source.
    // The top area has no field, only a listener.
    view = Utils.findRequiredView(source, R.id.shop_dialog_bottom, "field 'shopDialogBottom' and method 'onViewClicked'");
    target.shopDialogBottom = Utils.castView(view, R.id.shop_dialog_bottom, "field 'shopDialogBottom'", RelativeLayout.class);
    view2131298207 = view;
    // The debouncing listener drops clicks that arrive before its re-enable callback runs on the
    // main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopDialogWv = Utils.findRequiredViewAsType(source, R.id.shop_dialog_wv, "field 'shopDialogWv'", X5WebView.class);
    target.shopDialogPro = Utils.findRequiredViewAsType(source, R.id.shop_dialog_pro, "field 'shopDialogPro'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.shop_dialog_top, "method 'onViewClicked'");
    view2131298209 = view;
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
    LiveShopDialogActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopDialogBottom = null;
    target.shopDialogWv = null;
    target.shopDialogPro = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, alive.
    view2131298207.setOnClickListener(null);
    view2131298207 = null;
    view2131298209.setOnClickListener(null);
    view2131298209 = null;
  }
}
