/*
 * Resolves the ten views of one shop invite row, among them the minus, count and plus controls and
 * the salary and commission blocks, and stores them in its ViewHolder; unbind clears every
 * reference.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class BusinessInviteMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessInviteMoreAdapter.ViewHolder target;

  @UiThread
  public BusinessInviteMoreAdapter$ViewHolder_ViewBinding(BusinessInviteMoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.moreImg = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'moreImg'", ImageView.class);
    target.moreName = Utils.findRequiredViewAsType(source, R.id.more_name, "field 'moreName'", TextView.class);
    // more_sub and more_add are bound as ImageView, while more_num is a TextView whose text holds
    // the count.
    target.moreSub = Utils.findRequiredViewAsType(source, R.id.more_sub, "field 'moreSub'", ImageView.class);
    target.moreNum = Utils.findRequiredViewAsType(source, R.id.more_num, "field 'moreNum'", TextView.class);
    target.moreAdd = Utils.findRequiredViewAsType(source, R.id.more_add, "field 'moreAdd'", ImageView.class);
    target.moreMoney = Utils.findRequiredViewAsType(source, R.id.more_money, "field 'moreMoney'", TextView.class);
    target.moreBrokerage = Utils.findRequiredViewAsType(source, R.id.more_brokerage, "field 'moreBrokerage'", TextView.class);
    target.moreApply = Utils.findRequiredViewAsType(source, R.id.more_apply, "field 'moreApply'", TextView.class);
    // The two layouts are bound as well as their text views so the adapter can hide a whole block
    // when its value is zero.
    target.moreMoneyLayout = Utils.findRequiredViewAsType(source, R.id.more_money_layout, "field 'moreMoneyLayout'", LinearLayout.class);
    target.moreBrokerageLayout = Utils.findRequiredViewAsType(source, R.id.more_brokerage_layout, "field 'moreBrokerageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInviteMoreAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreImg = null;
    target.moreName = null;
    target.moreSub = null;
    target.moreNum = null;
    target.moreAdd = null;
    target.moreMoney = null;
    target.moreBrokerage = null;
    target.moreApply = null;
    target.moreMoneyLayout = null;
    target.moreBrokerageLayout = null;
  }
}
