/*
 * Binds the activity's recycler view from the window's view tree into its recyclerView field.
 * Calling unbind nulls that field and this object's link to the activity, and a second unbind call
 * throws.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

/**
 * Binds the views that ActSystemNewsDetail uses and clears them on unbind.
 */
public class ActSystemNewsDetail_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, so it doubles as a bound or unbound
   * flag.
   */
  private ActSystemNewsDetail target;

  @UiThread
  public ActSystemNewsDetail_ViewBinding(ActSystemNewsDetail target) {
    // Searches from the decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActSystemNewsDetail_ViewBinding(ActSystemNewsDetail target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActSystemNewsDetail target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
