/*
 * Connects the ActStoreViewPager view fields to views in its layout and clears them again. The
 * constructor looks each view up by id and casts it, and unbind sets every field back to null.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ActStoreViewPager_ViewBinding implements Unbinder {
  private ActStoreViewPager target;

  @UiThread
  public ActStoreViewPager_ViewBinding(ActStoreViewPager target) {
    // When only the activity is given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActStoreViewPager_ViewBinding(ActStoreViewPager target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or the view has
    // another type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.activityActStoreViewPager = Utils.findRequiredViewAsType(source, R.id.activity_act_store_view_pager, "field 'activityActStoreViewPager'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActStoreViewPager target = this.target;
    // Because target is cleared on the first call, a second unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tvPage = null;
    target.tvDescribe = null;
    target.activityActStoreViewPager = null;
  }
}
