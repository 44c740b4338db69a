/*
 * Links PublishMediaFragment's list and refresh-layout fields to views in its root view, and
 * clears them on unbind. The constructor needs the view to exist, and unbind works only once.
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

public class PublishMediaFragment_ViewBinding implements Unbinder {
  private PublishMediaFragment target;

  @UiThread
  public PublishMediaFragment_ViewBinding(PublishMediaFragment target, View source) {
    this.target = target;

    // Fails at binding time with a message naming rlMedia if the layout has no matching
    // RecyclerView.
    target.rlMedia = Utils.findRequiredViewAsType(source, R.id.rl_media, "field 'rlMedia'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMediaFragment target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment's views be released while the fragment object lives
    // on.
    target.rlMedia = null;
    target.refreshLayout = null;
  }
}
