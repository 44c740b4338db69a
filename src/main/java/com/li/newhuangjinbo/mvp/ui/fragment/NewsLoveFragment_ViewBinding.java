/*
 * Binds NewsLoveFragment's RecyclerView and SmartRefreshLayout fields by id from the given root
 * view. unbind sets both fields and the held target to null, and a second call throws
 * IllegalStateException.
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

public class NewsLoveFragment_ViewBinding implements Unbinder {
  private NewsLoveFragment target;

  @UiThread
  public NewsLoveFragment_ViewBinding(NewsLoveFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has the wrong type, so the
    // fragment never receives a null field here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLoveFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshlayout = null;
  }
}
