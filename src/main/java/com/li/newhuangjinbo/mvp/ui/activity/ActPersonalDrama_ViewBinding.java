/*
 * Connects ActPersonalDrama's empty_view field to the R.id.empty_view view and nulls it on unbind.
 * The one-argument constructor searches the activity's window decor view, the two-argument one any
 * given root.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

/**
 * Binds the views that ActPersonalDrama uses and clears them on unbind.
 */
public class ActPersonalDrama_ViewBinding implements Unbinder {
  private ActPersonalDrama target;

  @UiThread
  public ActPersonalDrama_ViewBinding(ActPersonalDrama target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActPersonalDrama_ViewBinding(ActPersonalDrama target, View source) {
    this.target = target;

    // The view must exist and be a LinearLayout, or findRequiredViewAsType throws naming the
    // field.
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActPersonalDrama target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.empty_view = null;
  }
}
