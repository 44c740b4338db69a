/*
 * Binds the recommendation activity's tab images, texts, header rows and pager by id. Clicks on
 * the two header rows reach the activity's onClick through debouncing listeners. The one-argument
 * constructor searches the window's decor view, and the two-argument form takes any root. The two
 * header rows are also kept in private fields so that unbind, which may run only once, can remove
 * their listeners after nulling the activity's fields.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

public class ActRecommendFriend_ViewBinding implements Unbinder {
  private ActRecommendFriend target;

  private View rlWechantView;

  private View rlPhoneView;

  @UiThread
  public ActRecommendFriend_ViewBinding(ActRecommendFriend target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActRecommendFriend_ViewBinding(final ActRecommendFriend target, View source) {
    this.target = target;

    View view;
    target.ivWechant = Utils.findRequiredViewAsType(source, R.id.iv_wechant, "field 'ivWechant'", ImageView.class);
    target.tvWechant = Utils.findRequiredViewAsType(source, R.id.tv_wechant, "field 'tvWechant'", GradientTextView.class);
    // The row is found as a View, cast for the field and kept, so the same instance receives the
    // listener now and loses it in unbind.
    view = Utils.findRequiredView(source, R.id.rl_wechant, "field 'rlWechant' and method 'onClick'");
    target.rlWechant = Utils.castView(view, R.id.rl_wechant, "field 'rlWechant'", RelativeLayout.class);
    rlWechantView = view;
    // Clicks reach the activity's onClick, whose switch on the view id sends rl_wechant to page 0
    // and rl_phone to page 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", GradientTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActRecommendFriend target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWechant = null;
    target.tvWechant = null;
    target.rlWechant = null;
    target.ivPhone = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.viewpager = null;

    // Removing the listeners releases the activity, which they hold through the final target
    // parameter.
    rlWechantView.setOnClickListener(null);
    rlWechantView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
  }
}
