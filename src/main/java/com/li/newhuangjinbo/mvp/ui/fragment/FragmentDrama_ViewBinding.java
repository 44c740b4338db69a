/*
 * Finds the fragment's tab layout and view pager under its root view and stores them in the
 * fragment's fields. Calling unbind nulls both fields and this object's link to the fragment, and
 * it can succeed only once.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

/**
 * Binds the views that FragmentDrama uses and clears them on unbind.
 */
public class FragmentDrama_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind.
   */
  private FragmentDrama target;

  @UiThread
  public FragmentDrama_ViewBinding(FragmentDrama target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the layout under source or the view has another
    // type.
    target.tbConcer = Utils.findRequiredViewAsType(source, R.id.tb_concer, "field 'tbConcer'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDrama target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbConcer = null;
    target.viewpager = null;
  }
}
