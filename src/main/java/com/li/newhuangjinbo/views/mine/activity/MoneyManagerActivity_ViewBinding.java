/*
 * Finds the tab strip and the pager by id and stores them in MoneyManagerActivity's fields. unbind
 * nulls those fields, and because the target is forgotten, a second unbind throws.
 */
package com.li.newhuangjinbo.views.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class MoneyManagerActivity_ViewBinding implements Unbinder {
  private MoneyManagerActivity target;

  @UiThread
  public MoneyManagerActivity_ViewBinding(MoneyManagerActivity target) {
    // The decor view is the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyManagerActivity_ViewBinding(MoneyManagerActivity target, View source) {
    this.target = target;

    target.tbAllOrder = Utils.findRequiredViewAsType(source, R.id.tb_all_order, "field 'tbAllOrder'", TabLayout.class);
    target.vpAllOrder = Utils.findRequiredViewAsType(source, R.id.vp_all_order, "field 'vpAllOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyManagerActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAllOrder = null;
    target.vpAllOrder = null;
  }
}
