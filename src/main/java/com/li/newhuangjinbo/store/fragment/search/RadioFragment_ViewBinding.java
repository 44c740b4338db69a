/*
 * Assigns RadioFragment's xrecy_radio from an inflated view and sets it back to null on unbind.
 * The constructor must run before the field is used, and unbind may be called only once.
 */
package com.li.newhuangjinbo.store.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.li.newhuangjinbo.R;

public class RadioFragment_ViewBinding implements Unbinder {
  private RadioFragment target;

  @UiThread
  public RadioFragment_ViewBinding(RadioFragment target, View source) {
    this.target = target;

    // Throws if the layout has no xrecy_radio view or that view is not an XRecyclerView.
    target.xrecy_radio = Utils.findRequiredViewAsType(source, R.id.xrecy_radio, "field 'xrecy_radio'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecy_radio = null;
  }
}
