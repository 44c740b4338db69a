/*
 * Takes the fragment's root view, finds the recycler view and refresh layout in it, and assigns
 * them to the fragment's fields. Calling unbind reverses this and may run only once.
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
 * Binds the views that DramaFragment uses and clears them on unbind.
 */
public class DramaFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind so later calls can detect it.
   */
  private DramaFragment target;

  @UiThread
  public DramaFragment_ViewBinding(DramaFragment target, View source) {
    // Each lookup below throws if its id is missing from the layout under source or has another
    // view type.
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DramaFragment target = this.target;
    // Stops a repeated unbind before it touches the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
