/*
 * Wires the two views of a FilterListAdapter.FLViewHolder, the icon and the filter name. It looks
 * each one up by id and clears both in unbind, which may run only once.
 */
package com.li.newhuangjinbo.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class FilterListAdapter$FLViewHolder_ViewBinding implements Unbinder {
  private FilterListAdapter.FLViewHolder target;

  @UiThread
  public FilterListAdapter$FLViewHolder_ViewBinding(FilterListAdapter.FLViewHolder target,
      View source) {
    this.target = target;

    // Throws if iv_icon is absent from the item layout or is not an ImageView.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filterName, "field 'tvFilterName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterListAdapter.FLViewHolder target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvFilterName = null;
  }
}
