/*
 * Wires WebViewActivity's three view fields and its two pay-layout buttons from a root view, and
 * undoes that in unbind. Each button gets a listener that forwards to onclick. The button
 * references are kept so unbind can detach those listeners.
 */
package com.li.newhuangjinbo.views.jxd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.X5WebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View payCancelView;
  private View payFinishView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set; otherwise
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    target.shopDialogWv = Utils.findRequiredViewAsType(source, R.id.shop_dialog_wv, "field 'shopDialogWv'", X5WebView.class);
    target.shopDialogPro = Utils.findRequiredViewAsType(source, R.id.shop_dialog_pro, "field 'shopDialogPro'", ProgressBar.class);
    target.shopWebPayLay = Utils.findRequiredViewAsType(source, R.id.shop_web_pay_lay, "field 'shopWebPayLay'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.shop_web_pay_cancel, "method 'onclick'");
    payCancelView = view;
    // Debouncing drops rapid repeat taps, so a double tap on finish does not rebuild WebUtils
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_web_pay_finish, "method 'onclick'");
    payFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopDialogWv = null;
    target.shopDialogPro = null;
    target.shopWebPayLay = null;

    // Detaching the listeners stops the buttons from keeping the activity reachable through the
    // anonymous classes that capture target.
    payCancelView.setOnClickListener(null);
    payCancelView = null;
    payFinishView.setOnClickListener(null);
    payFinishView = null;
  }
}
