/*
 * Binds the store web fragment's web view, progress bar and payment panel, and sends clicks on the
 * panel's cancel and finish views to the fragment's onclick. The two clickable views are kept in
 * fields so unbind can remove their listeners; unbind then clears all references and throws if
 * called again.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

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

//商城【web】
public class StoreWebViewFragment_ViewBinding implements Unbinder {
  private StoreWebViewFragment target;

  /**
   * Held so unbind can detach the cancel view's listener; the next field does the same for finish.
   */
  private View view2131298215;

  private View view2131298216;

  @UiThread
  public StoreWebViewFragment_ViewBinding(final StoreWebViewFragment target, View source) {
    this.target = target;

    View view;
    target.storeWebview = Utils.findRequiredViewAsType(source, R.id.store_webview, "field 'storeWebview'", X5WebView.class);
    target.storePro = Utils.findRequiredViewAsType(source, R.id.store_pro, "field 'storePro'", ProgressBar.class);
    target.shopWebPayLay = Utils.findRequiredViewAsType(source, R.id.shop_web_pay_lay, "field 'shopWebPayLay'", LinearLayout.class);
    // The click views are required too; a missing one fails with a message naming onclick.
    view = Utils.findRequiredView(source, R.id.shop_web_pay_cancel, "method 'onclick'");
    view2131298215 = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // cannot run onclick twice.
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
    StoreWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeWebview = null;
    target.storePro = null;
    target.shopWebPayLay = null;

    view2131298215.setOnClickListener(null);
    view2131298215 = null;
    view2131298216.setOnClickListener(null);
    view2131298216 = null;
  }
}
