/*
 * Fills the two view fields of a GoldRechargeexpandableAdapter.ViewHolder from an inflated row and
 * later clears them. The constructor looks up each view by resource id and required type and
 * assigns it to the holder. unbind sets the same fields to null. The stored target is the only
 * state, and a second unbind call throws.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.custom.widget.MyListView;

public class GoldRechargeexpandableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoldRechargeexpandableAdapter.ViewHolder target;

  @UiThread
  public GoldRechargeexpandableAdapter$ViewHolder_ViewBinding(GoldRechargeexpandableAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.goldBeansRechargeMonth = Utils.findRequiredViewAsType(source, R.id.gold_beans_recharge_month, "field 'goldBeansRechargeMonth'", TextView.class);
    target.goldBeansRechargeContent = Utils.findRequiredViewAsType(source, R.id.gold_beans_recharge_content, "field 'goldBeansRechargeContent'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldRechargeexpandableAdapter.ViewHolder target = this.target;
    // Reading the field into a local and nulling it before clearing the views makes unbind
    // single-use: a repeat call finds null here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goldBeansRechargeMonth = null;
    target.goldBeansRechargeContent = null;
  }
}
