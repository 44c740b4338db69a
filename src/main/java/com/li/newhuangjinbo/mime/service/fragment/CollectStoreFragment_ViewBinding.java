/*
 * ButterKnife binding for CollectStoreFragment. The constructor finds the list, the refresh layout
 * and the empty view by id in the inflated layout and assigns them to the fragment's fields;
 * unbind sets them back to null.
 */
package com.li.newhuangjinbo.mime.service.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectStoreFragment_ViewBinding implements Unbinder {
  private CollectStoreFragment target;

  @UiThread
  public CollectStoreFragment_ViewBinding(CollectStoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.recyConcerStore = Utils.findRequiredViewAsType(source, R.id.recy_concer_store, "field 'recyConcerStore'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectStoreFragment target = this.target;
    // The target is dropped first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyConcerStore = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
