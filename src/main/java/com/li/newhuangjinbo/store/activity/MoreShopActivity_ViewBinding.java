/*
 * Looks up ten views by resource id in a source view, stores each in a field of a
 * MoreShopActivity, and clears those fields again when unbind runs. The one-argument constructor
 * passes the window's decor view to the two-argument one as the source, so the activity's content
 * must already be set. unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.li.newhuangjinbo.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

public class MoreShopActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private MoreShopActivity target;

  @UiThread
  public MoreShopActivity_ViewBinding(MoreShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreShopActivity_ViewBinding(MoreShopActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.tvRecomend = Utils.findRequiredViewAsType(source, R.id.tv_recomend, "field 'tvRecomend'", GradientTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", GradientTextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", GradientTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", GradientTextView.class);
    target.flMoreShop = Utils.findRequiredViewAsType(source, R.id.fl_more_shop, "field 'flMoreShop'", FrameLayout.class);
    target.rlRecomed = Utils.findRequiredViewAsType(source, R.id.rl_recomed, "field 'rlRecomed'", RelativeLayout.class);
    target.rlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);
    target.rlGood = Utils.findRequiredViewAsType(source, R.id.rl_good, "field 'rlGood'", RelativeLayout.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.tv_back_right = Utils.findRequiredViewAsType(source, R.id.tv_back_right, "field 'tv_back_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so any repeated call fails the check above instead of
    // running again.
    this.target = null;

    target.tvRecomend = null;
    target.tvNum = null;
    target.tvGood = null;
    target.tvPrice = null;
    target.flMoreShop = null;
    target.rlRecomed = null;
    target.rlNum = null;
    target.rlGood = null;
    target.rlPrice = null;
    target.tv_back_right = null;
  }
}
