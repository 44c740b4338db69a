/*
 * Looks up the four views ActAttention uses and writes them into its fields: the grid, the root
 * layout, the refresh layout and the label shown with recommendations. unbind nulls them again.
 * The one-argument constructor searches from the activity window's decor view.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActAttention_ViewBinding implements Unbinder {
  private ActAttention target;

  @UiThread
  public ActAttention_ViewBinding(ActAttention target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActAttention_ViewBinding(ActAttention target, View source) {
    this.target = target;

    // Each lookup is a required one, so a layout that lacks one of these ids, or holds a view of
    // another type, makes construction fail instead of leaving a null field.
    target.hasAttentionRecyclerview = Utils.findRequiredViewAsType(source, R.id.has_attention_recyclerview, "field 'hasAttentionRecyclerview'", RecyclerView.class);
    target.activityActAttention = Utils.findRequiredViewAsType(source, R.id.activity_act_attention, "field 'activityActAttention'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tv_attention'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActAttention target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hasAttentionRecyclerview = null;
    target.activityActAttention = null;
    target.refreshLayout = null;
    target.tv_attention = null;
  }
}
