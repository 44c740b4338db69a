/*
 * Binds the four text views of a red packet row holder, for name, amount, time and claim status,
 * from the inflated row, and clears them on unbind. A missing id or a view of another type throws
 * at bind time with the field named; calling unbind a second time throws because the target has
 * already been set to null.
 */
package com.li.newhuangjinbo.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class RedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedListAdapter.ViewHolder target;

  @UiThread
  public RedListAdapter$ViewHolder_ViewBinding(RedListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvRedName = Utils.findRequiredViewAsType(source, R.id.tv_red_name, "field 'tvRedName'", TextView.class);
    target.tvRedNum = Utils.findRequiredViewAsType(source, R.id.tv_red_num, "field 'tvRedNum'", TextView.class);
    target.tvRedTime = Utils.findRequiredViewAsType(source, R.id.tv_red_time, "field 'tvRedTime'", TextView.class);
    target.tvRedTake = Utils.findRequiredViewAsType(source, R.id.tv_red_take, "field 'tvRedTake'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRedName = null;
    target.tvRedNum = null;
    target.tvRedTime = null;
    target.tvRedTake = null;
  }
}
