/*
 * Finds the activity's required empty-state layout in a view tree and assigns it to the activity's
 * field; the one-argument constructor searches the window's decor view. unbind clears that field
 * and the stored target.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ActPersonalLive_ViewBinding implements Unbinder {
  private ActPersonalLive target;

  @UiThread
  public ActPersonalLive_ViewBinding(ActPersonalLive target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActPersonalLive_ViewBinding(ActPersonalLive target, View source) {
    this.target = target;

    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActPersonalLive target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind call throws at the check above.
    this.target = null;

    target.empty_view = null;
  }
}
