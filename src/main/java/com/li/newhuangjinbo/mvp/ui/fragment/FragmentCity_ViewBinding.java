/*
 * Binds FragmentCity's view fields by id from a source view and wires the live, vision and drama
 * rows to its onClick through debouncing listeners. The three clickable views are also kept in
 * this object, so unbind can detach their listeners after clearing the target's fields. A binding
 * can be unbound once: afterwards target is null and a second unbind throws.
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

public class FragmentCity_ViewBinding implements Unbinder {
  private FragmentCity target;

  private View llLiveView;
  private View llVisionView;
  private View llDramaView;

  @UiThread
  public FragmentCity_ViewBinding(final FragmentCity target, View source) {
    this.target = target;

    View view;
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", GradientTextView.class);
    target.ivLineLive = Utils.findRequiredViewAsType(source, R.id.iv_line_live, "field 'ivLineLive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_live, "field 'llLive' and method 'onClick'");
    target.llLive = Utils.castView(view, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    // Kept so unbind can remove this listener; nulling the target's field alone would not detach
    // it.
    llLiveView = view;
    // The debouncing listener drops a rapid repeat tap, so one tap reaches onClick once. It passes
    // the tapped view along so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVision = Utils.findRequiredViewAsType(source, R.id.tv_vision, "field 'tvVision'", GradientTextView.class);
    target.ivLineVision = Utils.findRequiredViewAsType(source, R.id.iv_line_vision, "field 'ivLineVision'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_vision, "field 'llVision' and method 'onClick'");
    target.llVision = Utils.castView(view, R.id.ll_vision, "field 'llVision'", LinearLayout.class);
    llVisionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDrama = Utils.findRequiredViewAsType(source, R.id.tv_drama, "field 'tvDrama'", GradientTextView.class);
    target.ivLineDrama = Utils.findRequiredViewAsType(source, R.id.iv_line_drama, "field 'ivLineDrama'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_drama, "field 'llDrama' and method 'onClick'");
    target.llDrama = Utils.castView(view, R.id.ll_drama, "field 'llDrama'", LinearLayout.class);
    llDramaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.activityActNewCity = Utils.findRequiredViewAsType(source, R.id.activity_act_new_city, "field 'activityActNewCity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target at this point is what makes any repeat call fail at the null check above,
    // instead of touching the fields a second time.
    this.target = null;

    target.tvLive = null;
    target.ivLineLive = null;
    target.llLive = null;
    target.tvVision = null;
    target.ivLineVision = null;
    target.llVision = null;
    target.tvDrama = null;
    target.ivLineDrama = null;
    target.llDrama = null;
    target.llTop = null;
    target.viewpager = null;
    target.activityActNewCity = null;

    // Removing the listeners drops their references to the fragment, since each click listener
    // captured target.
    llLiveView.setOnClickListener(null);
    llLiveView = null;
    llVisionView.setOnClickListener(null);
    llVisionView = null;
    llDramaView.setOnClickListener(null);
    llDramaView = null;
  }
}
