/*
 * Connects a FragmentLive instance to its inflated layout. The constructor looks up each required
 * view by id, casts it into the matching target field, and hooks the three tab text views to the
 * target's onClick. unbind reverses this by clearing the fields and the three click listeners. It
 * may run only once per binding, and a second call throws.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

public class FragmentLive_ViewBinding implements Unbinder {
  private FragmentLive target;

  /**
   * The three clickable views are kept here, apart from the target fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View tvHotView;
  private View tvMomeyView;
  private View tvLanmuView;

  @UiThread
  public FragmentLive_ViewBinding(final FragmentLive target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error. The same view is then cast and stored, so a wrong widget
    // type fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", GradientTextView.class);
    tvHotView = view;
    // DebouncingOnClickListener drops clicks that follow too soon after an accepted one. It
    // forwards the clicked View, so a single target.onClick handler serves all three tabs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivLineHot = Utils.findRequiredViewAsType(source, R.id.iv_line_hot, "field 'ivLineHot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_momey, "field 'tvMomey' and method 'onClick'");
    target.tvMomey = Utils.castView(view, R.id.tv_momey, "field 'tvMomey'", GradientTextView.class);
    tvMomeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivLineMoney = Utils.findRequiredViewAsType(source, R.id.iv_line_money, "field 'ivLineMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_lanmu, "field 'tvLanmu' and method 'onClick'");
    target.tvLanmu = Utils.castView(view, R.id.tv_lanmu, "field 'tvLanmu'", GradientTextView.class);
    tvLanmuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivLineLanmu = Utils.findRequiredViewAsType(source, R.id.iv_line_lanmu, "field 'ivLineLanmu'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.activityActLive = Utils.findRequiredViewAsType(source, R.id.activity_act_live, "field 'activityActLive'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before anything else, so a second
    // unbind hits the null check and throws instead of clearing twice.
    FragmentLive target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHot = null;
    target.ivLineHot = null;
    target.tvMomey = null;
    target.ivLineMoney = null;
    target.tvLanmu = null;
    target.ivLineLanmu = null;
    target.llTop = null;
    target.viewpager = null;
    target.activityActLive = null;

    // Removing the listeners drops the anonymous classes' references to the target, so these views
    // no longer hold the fragment after unbinding.
    tvHotView.setOnClickListener(null);
    tvHotView = null;
    tvMomeyView.setOnClickListener(null);
    tvMomeyView = null;
    tvLanmuView.setOnClickListener(null);
    tvLanmuView = null;
  }
}
