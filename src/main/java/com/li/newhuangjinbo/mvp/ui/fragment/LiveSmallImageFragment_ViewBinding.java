/*
 * Connects LiveSmallImageFragment's annotated fields to views found by id in a source view, and
 * routes clicks on the red-packet layout to the fragment's onclick. The constructor does every
 * lookup and attaches the click listener. unbind nulls each field and detaches that listener, and
 * calling it a second time throws.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveSmallImageFragment_ViewBinding implements Unbinder {
  private LiveSmallImageFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131296815;

  @UiThread
  public LiveSmallImageFragment_ViewBinding(final LiveSmallImageFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // exception message names the field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.statusview = Utils.findRequiredViewAsType(source, R.id.statusview, "field 'statusview'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.hongbaoImg = Utils.findRequiredViewAsType(source, R.id.hongbao_img, "field 'hongbaoImg'", ImageView.class);
    // Fetched untyped first because the same view also receives the click listener.
    view = Utils.findRequiredView(source, R.id.hognbao_lay, "field 'hognbaoLay' and method 'onclick'");
    target.hognbaoLay = Utils.castView(view, R.id.hognbao_lay, "field 'hognbaoLay'", RelativeLayout.class);
    view2131296815 = view;
    // The debouncing listener ignores further clicks until the main thread has finished handling
    // the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSmallImageFragment target = this.target;
    // Clearing target first makes any later unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.statusview = null;
    target.refreshLayout = null;
    target.hongbaoImg = null;
    target.hognbaoLay = null;

    view2131296815.setOnClickListener(null);
    view2131296815 = null;
  }
}
