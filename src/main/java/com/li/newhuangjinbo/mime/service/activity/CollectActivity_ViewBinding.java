/*
 * Wires CollectActivity's @OnClick handler to the back arrow view and detaches it on unbind. The
 * activity has no bound fields, so the only thing kept is the view carrying the listener.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  private View ivMyinfoBackView;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if iv_myinfo_back is missing from the layout. Clicks are debounced and
    // forwarded to onClick.
    view = Utils.findRequiredView(source, R.id.iv_myinfo_back, "method 'onClick'");
    ivMyinfoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivMyinfoBackView.setOnClickListener(null);
    ivMyinfoBackView = null;
  }
}
