/*
 * Binds the fl_fragment container into SquareLiveFragment.flFragment and clears that field in
 * unbind. A second unbind throws IllegalStateException because the target is already null.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class SquareLiveFragment_ViewBinding implements Unbinder {
  private SquareLiveFragment target;

  @UiThread
  public SquareLiveFragment_ViewBinding(SquareLiveFragment target, View source) {
    this.target = target;

    // Required and type-checked lookup, so a missing view or one that is not a FrameLayout fails
    // during binding.
    target.flFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFragment = null;
  }
}
