/*
 * Binds ten views of a ShopSearchActivity by id: four label texts, their four tap areas, the
 * fragment frame and the back text. unbind clears those fields. No click listeners are set here,
 * because the activity attaches its own in addListeners after binding. The one-argument
 * constructor searches the window's decor view, so the layout must already be set.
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

public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  @UiThread
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the GradientTextView,
    // RelativeLayout, FrameLayout or TextView named, and the quoted text names the field in that
    // error.
    target.tvRecomend = Utils.findRequiredViewAsType(source, R.id.tv_recomend, "field 'tvRecomend'", GradientTextView.class);
    target.rlRecomed = Utils.findRequiredViewAsType(source, R.id.rl_recomed, "field 'rlRecomed'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", GradientTextView.class);
    target.rlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", GradientTextView.class);
    target.rlGood = Utils.findRequiredViewAsType(source, R.id.rl_good, "field 'rlGood'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", GradientTextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.flShopSearch = Utils.findRequiredViewAsType(source, R.id.fl_shop_search, "field 'flShopSearch'", FrameLayout.class);
    target.tv_back_right = Utils.findRequiredViewAsType(source, R.id.tv_back_right, "field 'tv_back_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of nulling the fields of an
    // activity that was already released.
    this.target = null;

    target.tvRecomend = null;
    target.rlRecomed = null;
    target.tvNum = null;
    target.rlNum = null;
    target.tvGood = null;
    target.rlGood = null;
    target.tvPrice = null;
    target.rlPrice = null;
    target.flShopSearch = null;
    target.tv_back_right = null;
  }
}
