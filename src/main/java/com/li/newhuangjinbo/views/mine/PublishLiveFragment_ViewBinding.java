/*
 * Links PublishLiveFragment's list and refresh-layout fields to views found in the given root
 * view, and clears those fields again on unbind. The constructor must run after the view exists,
 * and unbind may be called only once.
 */
package com.li.newhuangjinbo.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublishLiveFragment_ViewBinding implements Unbinder {
  private PublishLiveFragment target;

  @UiThread
  public PublishLiveFragment_ViewBinding(PublishLiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.recyLivePublish = Utils.findRequiredViewAsType(source, R.id.recy_live_publish, "field 'recyLivePublish'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishLiveFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so after unbind it holds no
    // reference to the fragment.
    this.target = null;

    target.recyLivePublish = null;
    target.refreshLayout = null;
  }
}
