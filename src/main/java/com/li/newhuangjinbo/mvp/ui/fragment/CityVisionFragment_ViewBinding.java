/*
 * Stores the recycler view and refresh layout found under the fragment's root into the fragment's
 * fields. Calling unbind nulls them and this object's link to the fragment, and repeated unbind
 * calls throw.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views that CityVisionFragment uses and clears them on unbind.
 */
public class CityVisionFragment_ViewBinding implements Unbinder {
  /**
   * Kept only while bound, and it marks the binding as used once unbind has cleared it.
   */
  private CityVisionFragment target;

  @UiThread
  public CityVisionFragment_ViewBinding(CityVisionFragment target, View source) {
    // The lookups below run against source, so the fragment must pass its inflated root view.
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityVisionFragment target = this.target;
    // The second and any later unbind calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
