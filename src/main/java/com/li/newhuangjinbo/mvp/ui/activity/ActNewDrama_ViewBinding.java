/*
 * Connects ActNewDrama's viewpager and tbConcer fields to their views and nulls both on unbind.
 * The one-argument constructor searches the activity's window decor view, the two-argument one any
 * given root.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

/**
 * Binds the views that ActNewDrama uses and clears them on unbind.
 */
public class ActNewDrama_ViewBinding implements Unbinder {
  private ActNewDrama target;

  @UiThread
  public ActNewDrama_ViewBinding(ActNewDrama target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActNewDrama_ViewBinding(ActNewDrama target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // tbConcer is looked up under R.id.tb_concer and must be a TabLayout, or
    // findRequiredViewAsType throws naming the field.
    target.tbConcer = Utils.findRequiredViewAsType(source, R.id.tb_concer, "field 'tbConcer'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActNewDrama target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.viewpager = null;
    target.tbConcer = null;
  }
}
