/*
 * Connects the eleven row views of a SignedLiveOtherAdapter holder to its fields and disconnects
 * them again. The constructor looks up each view by id in source, checks its class, and writes it
 * to the holder field of the same name. The holder stays in target until unbind, which clears
 * those fields and the reference, so unbinding twice throws.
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

public class SignedLiveOtherAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind. That null state is what the check in
   * unbind relies on.
   */
  private SignedLiveOtherAdapter.ViewHolder target;

  @UiThread
  public SignedLiveOtherAdapter$ViewHolder_ViewBinding(SignedLiveOtherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the stated class.
    // The quoted field name only labels that failure.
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
    SignedLiveOtherAdapter.ViewHolder target = this.target;
    // The check fails fast on a repeated unbind. Clearing this.target before touching the fields
    // leaves the binding in its released state even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eleven fields set above, so the holder stops referencing the row views once the
    // row is released.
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
