/*
 * Connects the eleven view fields of BusinessInviteOtherAdapter.ViewHolder to the views with
 * matching ids under one row view, and later releases them. The constructor casts each lookup to
 * the field's type, and unbind sets every field back to null. Only one unbind is allowed after
 * construction; a repeat throws IllegalStateException.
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

public class BusinessInviteOtherAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is cleared by unbind, which is how a second unbind is detected.
   */
  private BusinessInviteOtherAdapter.ViewHolder target;

  /**
   * Each id must exist under source with the stated view class. The field description labels the
   * error ButterKnife raises if it does not.
   */
  @UiThread
  public BusinessInviteOtherAdapter$ViewHolder_ViewBinding(BusinessInviteOtherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.otherImg = Utils.findRequiredViewAsType(source, R.id.other_img, "field 'otherImg'", ImageView.class);
    target.otherName = Utils.findRequiredViewAsType(source, R.id.other_name, "field 'otherName'", TextView.class);
    target.otherShopImg = Utils.findRequiredViewAsType(source, R.id.other_shop_img, "field 'otherShopImg'", ImageView.class);
    target.otherTime = Utils.findRequiredViewAsType(source, R.id.other_time, "field 'otherTime'", TextView.class);
    target.otherMoney = Utils.findRequiredViewAsType(source, R.id.other_money, "field 'otherMoney'", TextView.class);
    target.otherMoneyLayout = Utils.findRequiredViewAsType(source, R.id.other_money_layout, "field 'otherMoneyLayout'", LinearLayout.class);
    target.otherBrokerage = Utils.findRequiredViewAsType(source, R.id.other_brokerage, "field 'otherBrokerage'", TextView.class);
    target.otherBrokerageLayout = Utils.findRequiredViewAsType(source, R.id.other_brokerage_layout, "field 'otherBrokerageLayout'", LinearLayout.class);
    target.otherNo = Utils.findRequiredViewAsType(source, R.id.other_no, "field 'otherNo'", TextView.class);
    target.otherYes = Utils.findRequiredViewAsType(source, R.id.other_yes, "field 'otherYes'", TextView.class);
    target.otherTextTime = Utils.findRequiredViewAsType(source, R.id.other_text_time, "field 'otherTextTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is cleared before the fields are released, so the check on any later call sees
    // null.
    BusinessInviteOtherAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherImg = null;
    target.otherName = null;
    target.otherShopImg = null;
    target.otherTime = null;
    target.otherMoney = null;
    target.otherMoneyLayout = null;
    target.otherBrokerage = null;
    target.otherBrokerageLayout = null;
    target.otherNo = null;
    target.otherYes = null;
    target.otherTextTime = null;
  }
}
