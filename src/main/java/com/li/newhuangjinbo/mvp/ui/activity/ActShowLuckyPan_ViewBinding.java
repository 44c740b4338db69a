/*
 * Binds the iv_show image of ActShowLuckyPan by id and sends its clicks to onViewClicked through a
 * debouncing listener; unbind clears the field and the listener and throws if it is called a
 * second time.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ActShowLuckyPan_ViewBinding implements Unbinder {
  private ActShowLuckyPan target;

  private View ivShowView;

  @UiThread
  public ActShowLuckyPan_ViewBinding(ActShowLuckyPan target) {
    // Looks up the view in the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActShowLuckyPan_ViewBinding(final ActShowLuckyPan target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    ivShowView = view;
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
    ActShowLuckyPan target = this.target;
    // A repeated unbind is rejected, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShow = null;

    ivShowView.setOnClickListener(null);
    ivShowView = null;
  }
}
