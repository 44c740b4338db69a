/*
 * Looks up the eight views of a HotFragment's layout, stores them in that fragment's fields, and
 * clears those fields again on unbind. The constructor resolves each id under the given root view
 * through Butter Knife's Utils, which fails if a view is absent or has a different type. unbind
 * may run only once per binding, because a second call finds the target already cleared and
 * throws.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

public class HotFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null here is what marks the bindings as cleared.
   */
  private HotFragment target;

  @UiThread
  public HotFragment_ViewBinding(HotFragment target, View source) {
    this.target = target;

    target.fl_contaner = Utils.findRequiredViewAsType(source, R.id.fl_contaner, "field 'fl_contaner'", FrameLayout.class);
    target.ll_bigImage = Utils.findRequiredViewAsType(source, R.id.ll_big_image, "field 'll_bigImage'", LinearLayout.class);
    target.ll_smallImage = Utils.findRequiredViewAsType(source, R.id.ll_small_image, "field 'll_smallImage'", LinearLayout.class);
    target.ll_switch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'll_switch'", LinearLayout.class);
    target.tv_bigImage = Utils.findRequiredViewAsType(source, R.id.tv_big_image, "field 'tv_bigImage'", GradientTextView.class);
    target.tv_smallImage = Utils.findRequiredViewAsType(source, R.id.tv_small_image, "field 'tv_smallImage'", GradientTextView.class);
    target.iv_bigImage = Utils.findRequiredViewAsType(source, R.id.iv_big_image, "field 'iv_bigImage'", ImageView.class);
    target.iv_smallImage = Utils.findRequiredViewAsType(source, R.id.iv_small_image, "field 'iv_smallImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotFragment target = this.target;
    // Guards against a second unbind, which would otherwise silently re-null fields of a fragment
    // this binding no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the fragment from holding views of a destroyed layout.
    target.fl_contaner = null;
    target.ll_bigImage = null;
    target.ll_smallImage = null;
    target.ll_switch = null;
    target.tv_bigImage = null;
    target.tv_smallImage = null;
    target.iv_bigImage = null;
    target.iv_smallImage = null;
  }
}
