/*
 * Binds the web view, progress bar and pay layout of ShopPayActivity. Its cancel and finish
 * buttons are routed to onclick, and unbind reverses all of it. The one-argument constructor
 * searches the window's decor view. Each lookup fails with its quoted description if the id is
 * absent or has the wrong type.
 */
package com.li.newhuangjinbo.views.shop;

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

public class ShopPayActivity_ViewBinding implements Unbinder {
  private ShopPayActivity target;

  private View view2131298215;

  private View view2131298216;

  @UiThread
  public ShopPayActivity_ViewBinding(ShopPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPayActivity_ViewBinding(final ShopPayActivity target, View source) {
    this.target = target;

    View view;
    // The three fields are bound by type, and every one of them is required.
    target.shopDialogWv = Utils.findRequiredViewAsType(source, R.id.shop_dialog_wv, "field 'shopDialogWv'", X5WebView.class);
    target.shopDialogPro = Utils.findRequiredViewAsType(source, R.id.shop_dialog_pro, "field 'shopDialogPro'", ProgressBar.class);
    target.shopWebPayLay = Utils.findRequiredViewAsType(source, R.id.shop_web_pay_lay, "field 'shopWebPayLay'", LinearLayout.class);
    // Cancel and finish have no fields. They are stored only so unbind can clear their listeners,
    // and both go to the same onclick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.shop_web_pay_cancel, "method 'onclick'");
    view2131298215 = view;
    // The debouncing listener drops clicks that arrive before its re-enable callback runs, so a
    // double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_web_pay_finish, "method 'onclick'");
    view2131298216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPayActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopDialogWv = null;
    target.shopDialogPro = null;
    target.shopWebPayLay = null;

    view2131298215.setOnClickListener(null);
    view2131298215 = null;
    view2131298216.setOnClickListener(null);
    view2131298216 = null;
  }
}
