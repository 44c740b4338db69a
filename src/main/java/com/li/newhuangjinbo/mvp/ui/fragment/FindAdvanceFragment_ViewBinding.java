/*
 * Connects FindAdvanceFragment's annotated fields to views found in the inflated layout and routes
 * clicks on tv_tomain to its onClick. unbind undoes this and may run only once.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindAdvanceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and uses that null to detect a second call.
   */
  private FindAdvanceFragment target;

  private View view2131298795;

  @UiThread
  public FindAdvanceFragment_ViewBinding(final FindAdvanceFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the layout lacks that id.
    target.statusview = Utils.findRequiredViewAsType(source, R.id.statusview, "field 'statusview'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_tomain, "field 'tv_toMain' and method 'onClick'");
    target.tv_toMain = Utils.castView(view, R.id.tv_tomain, "field 'tv_toMain'", TextView.class);
    // Kept so unbind can remove the click listener from this view.
    view2131298795 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // rapid burst calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAdvanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusview = null;
    target.recyclerView = null;
    target.tv_toMain = null;
    target.refreshLayout = null;
    target.ll_empty = null;

    // Removing the listener drops the view's reference to the fragment held through the anonymous
    // class.
    view2131298795.setOnClickListener(null);
    view2131298795 = null;
  }
}
