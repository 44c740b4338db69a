/*
 * Finds the fragment's recycler view and refresh layout under the root view it is given and stores
 * them in the fragment's fields. Calling unbind nulls both fields and this object's link to the
 * fragment, and a second unbind call throws.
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
 * Binds the views that CityLiveFragment uses and clears them on unbind.
 */
public class CityLiveFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while bound; unbind sets it to null first.
   */
  private CityLiveFragment target;

  @UiThread
  public CityLiveFragment_ViewBinding(CityLiveFragment target, View source) {
    this.target = target;

    // recyclerView is read from the recyclerview_indicator id, so the fragment's layout must use
    // that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_indicator, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityLiveFragment target = this.target;
    // A repeated unbind stops here, because the reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
