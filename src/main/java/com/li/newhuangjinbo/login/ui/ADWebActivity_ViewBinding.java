/*
 * Generated ButterKnife binding for ADWebActivity: it looks up the web view, title and container,
 * and sends taps on the back view to click(). Lookups use the given root, or the window's decor
 * view, so binding must follow setContentView. Any missing view makes the lookup throw. Unbind
 * clears every field and the listener, and a second unbind throws.
 */
package com.li.newhuangjinbo.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.X5WebView;

public class ADWebActivity_ViewBinding implements Unbinder {
  private ADWebActivity target;

  private View adwebBackView;

  @UiThread
  public ADWebActivity_ViewBinding(ADWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ADWebActivity_ViewBinding(final ADWebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.ad_web, "field 'webView'", X5WebView.class);
    target.adweb_title = Utils.findRequiredViewAsType(source, R.id.adweb_title, "field 'adweb_title'", TextView.class);
    target.adweb_lay = Utils.findRequiredViewAsType(source, R.id.adweb_lay, "field 'adweb_lay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.adweb_back, "method 'click'");
    adwebBackView = view;
    // The debouncing listener drops repeated taps that arrive together, so click() runs once per
    // tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ADWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast through the check above.
    this.target = null;

    target.webView = null;
    target.adweb_title = null;
    target.adweb_lay = null;

    adwebBackView.setOnClickListener(null);
    adwebBackView = null;
  }
}
