/*
 * Binds ActFeelLike's RecyclerView and refresh layout fields to the views with those ids, looking
 * them up from the window's decor view by default. ButterKnife's required-view lookup throws if a
 * view is missing or of another type. unbind clears both fields and throws if called a second
 * time.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ActFeelLike_ViewBinding implements Unbinder {
  private ActFeelLike target;

  @UiThread
  public ActFeelLike_ViewBinding(ActFeelLike target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActFeelLike_ViewBinding(ActFeelLike target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActFeelLike target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
