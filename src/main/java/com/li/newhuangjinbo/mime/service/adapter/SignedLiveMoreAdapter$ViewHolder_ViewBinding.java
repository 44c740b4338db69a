/*
 * Binds the eleven row views of a SignedLiveMoreAdapter holder to its fields, and later releases
 * them. The constructor finds each view in the source view by resource id, checks its type, and
 * stores it in the matching holder field. The binding keeps the holder in target between the two
 * calls, and unbind nulls the same fields, so it can run only once.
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

public class SignedLiveMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * caught.
   */
  private SignedLiveMoreAdapter.ViewHolder target;

  @UiThread
  public SignedLiveMoreAdapter$ViewHolder_ViewBinding(SignedLiveMoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType fails with an exception if the id is missing from
    // source or the view has another class. The quoted field name is only used in that error
    // message.
    target.more2Img = Utils.findRequiredViewAsType(source, R.id.more2_img, "field 'more2Img'", ImageView.class);
    target.more2Name = Utils.findRequiredViewAsType(source, R.id.more2_name, "field 'more2Name'", TextView.class);
    target.more2Fans = Utils.findRequiredViewAsType(source, R.id.more2_fans, "field 'more2Fans'", TextView.class);
    target.more2Sub = Utils.findRequiredViewAsType(source, R.id.more2_sub, "field 'more2Sub'", ImageView.class);
    target.more2Num = Utils.findRequiredViewAsType(source, R.id.more2_num, "field 'more2Num'", TextView.class);
    target.more2Add = Utils.findRequiredViewAsType(source, R.id.more2_add, "field 'more2Add'", ImageView.class);
    target.more2Money = Utils.findRequiredViewAsType(source, R.id.more2_money, "field 'more2Money'", TextView.class);
    target.more2Brokerage = Utils.findRequiredViewAsType(source, R.id.more2_brokerage, "field 'more2Brokerage'", TextView.class);
    target.more2Contract = Utils.findRequiredViewAsType(source, R.id.more2_contract, "field 'more2Contract'", TextView.class);
    target.more2MoneyLayout = Utils.findRequiredViewAsType(source, R.id.more2_money_layout, "field 'more2MoneyLayout'", LinearLayout.class);
    target.more2BrokerageLayout = Utils.findRequiredViewAsType(source, R.id.more2_brokerage_layout, "field 'more2BrokerageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and then clearing the field makes a repeated unbind stop at the
    // check below, instead of clearing fields a second time.
    SignedLiveMoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order, so the holder no longer keeps the
    // row views reachable.
    target.more2Img = null;
    target.more2Name = null;
    target.more2Fans = null;
    target.more2Sub = null;
    target.more2Num = null;
    target.more2Add = null;
    target.more2Money = null;
    target.more2Brokerage = null;
    target.more2Contract = null;
    target.more2MoneyLayout = null;
    target.more2BrokerageLayout = null;
  }
}
