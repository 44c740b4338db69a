/*
 * Wires the four views of an EndLiveAdapter.ViewHolder, which ButterKnife.bind(holder, view)
 * locates by class name. The constructor looks up each id in the source view and assigns it to the
 * holder field. unbind clears those fields, and may run only once per binding.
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

public class EndLiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EndLiveAdapter.ViewHolder target;

  @UiThread
  public EndLiveAdapter$ViewHolder_ViewBinding(EndLiveAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // ImageView, naming the field in the message.
    target.ivBackg = Utils.findRequiredViewAsType(source, R.id.iv_backg, "field 'ivBackg'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndLiveAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any repeat call.
    this.target = null;

    target.ivBackg = null;
    target.tvNum = null;
    target.tvTitle = null;
    target.tvStatus = null;
  }
}
