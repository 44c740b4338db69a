/*
 * Looks up the fragment's three annotated views in its root view and assigns them, then clears
 * those fields again on unbind.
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

public class PublishLiveFragment_ViewBinding implements Unbinder {
  private PublishLiveFragment target;

  @UiThread
  public PublishLiveFragment_ViewBinding(PublishLiveFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.recyLivePublish = Utils.findRequiredViewAsType(source, R.id.recy_live_publish, "field 'recyLivePublish'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishLiveFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyLivePublish = null;
    target.refreshLayout = null;
    target.empty_view = null;
  }
}
