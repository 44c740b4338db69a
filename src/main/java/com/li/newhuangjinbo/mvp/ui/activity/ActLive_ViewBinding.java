/*
 * Binds ActLive's annotated views and tab click handlers with ButterKnife, and undoes the binding
 * in unbind. The constructor finds each view by id and writes it into the activity's field. For
 * each of the three tab titles it also keeps the view and installs a listener that forwards to
 * ActLive.onClick. unbind clears those fields and listeners.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

public class ActLive_ViewBinding implements Unbinder {
  private ActLive target;

  private View view2131298579;

  private View view2131298648;

  private View view2131298603;

  /**
   * Looks the views up under the window's decor view, so the activity's content must already be
   * set.
   */
  @UiThread
  public ActLive_ViewBinding(ActLive target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActLive_ViewBinding(final ActLive target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not found, and castView fails if the view is not a
    // GradientTextView. The message names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", GradientTextView.class);
    view2131298579 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLineHot = Utils.findRequiredViewAsType(source, R.id.iv_line_hot, "field 'ivLineHot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_momey, "field 'tvMomey' and method 'onClick'");
    target.tvMomey = Utils.castView(view, R.id.tv_momey, "field 'tvMomey'", GradientTextView.class);
    view2131298648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLineMoney = Utils.findRequiredViewAsType(source, R.id.iv_line_money, "field 'ivLineMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_lanmu, "field 'tvLanmu' and method 'onClick'");
    target.tvLanmu = Utils.castView(view, R.id.tv_lanmu, "field 'tvLanmu'", GradientTextView.class);
    view2131298603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLineLanmu = Utils.findRequiredViewAsType(source, R.id.iv_line_lanmu, "field 'ivLineLanmu'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActLive target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHot = null;
    target.ivLineHot = null;
    target.tvMomey = null;
    target.ivLineMoney = null;
    target.tvLanmu = null;
    target.ivLineLanmu = null;
    target.viewPager = null;

    // Removes the tab listeners so these views stop forwarding clicks to the activity.
    view2131298579.setOnClickListener(null);
    view2131298579 = null;
    view2131298648.setOnClickListener(null);
    view2131298648 = null;
    view2131298603.setOnClickListener(null);
    view2131298603 = null;
  }
}
