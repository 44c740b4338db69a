/*
 * Connects the fourteen view fields of BusinessInviteOKAdapter.ViewHolder to the views with
 * matching ids under one row view, and later releases them. The constructor looks up each id under
 * the source view and assigns the result, cast to the field's declared type. unbind first drops
 * the holder reference and then sets every field back to null. The expected order is one
 * construction followed by at most one unbind; a second unbind finds the reference already null
 * and throws IllegalStateException.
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

public class BusinessInviteOKAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It becomes null once unbind runs, and that null is the
   * signal that stops a repeated unbind.
   */
  private BusinessInviteOKAdapter.ViewHolder target;

  /**
   * Every id must resolve to a view of the stated class under source. The quoted field description
   * is what ButterKnife puts into the error it raises when an id is missing or the view has the
   * wrong type.
   */
  @UiThread
  public BusinessInviteOKAdapter$ViewHolder_ViewBinding(BusinessInviteOKAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.businessInviteOkImg = Utils.findRequiredViewAsType(source, R.id.business_invite_ok_img, "field 'businessInviteOkImg'", ImageView.class);
    target.businessInviteOkName = Utils.findRequiredViewAsType(source, R.id.business_invite_ok_name, "field 'businessInviteOkName'", TextView.class);
    target.businessInviteOkTglay = Utils.findRequiredViewAsType(source, R.id.business_invite_ok_tglay, "field 'businessInviteOkTglay'", TextView.class);
    target.businessInviteOkTimes = Utils.findRequiredViewAsType(source, R.id.business_invite_ok_times, "field 'businessInviteOkTimes'", TextView.class);
    target.businessInviteOkXylayout = Utils.findRequiredViewAsType(source, R.id.business_invite_ok_xylayout, "field 'businessInviteOkXylayout'", LinearLayout.class);
    target.businessInviteOkTime = Utils.findRequiredViewAsType(source, R.id.business_invite_ok_time, "field 'businessInviteOkTime'", TextView.class);
    target.businessInviteOkSalary = Utils.findRequiredViewAsType(source, R.id.business_invite_ok_salary, "field 'businessInviteOkSalary'", TextView.class);
    target.businessInviteOkSalaryLayout = Utils.findRequiredViewAsType(source, R.id.business_invite_ok_salary_layout, "field 'businessInviteOkSalaryLayout'", LinearLayout.class);
    target.businessInviteOkBrokerage = Utils.findRequiredViewAsType(source, R.id.business_invite_ok_brokerage, "field 'businessInviteOkBrokerage'", TextView.class);
    target.businessInviteOkBrokerageLayout = Utils.findRequiredViewAsType(source, R.id.business_invite_ok_brokerage_layout, "field 'businessInviteOkBrokerageLayout'", LinearLayout.class);
    target.businessInviteOkGoOn = Utils.findRequiredViewAsType(source, R.id.business_invite_ok_go_on, "field 'businessInviteOkGoOn'", TextView.class);
    target.businessInviteOkNo = Utils.findRequiredViewAsType(source, R.id.business_invite_ok_no, "field 'businessInviteOkNo'", TextView.class);
    target.businessInviteOkYes = Utils.findRequiredViewAsType(source, R.id.business_invite_ok_yes, "field 'businessInviteOkYes'", TextView.class);
    target.businessInviteOkYeslay = Utils.findRequiredViewAsType(source, R.id.business_invite_ok_yeslay, "field 'businessInviteOkYeslay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is read into a local and the field is cleared before any view is released, so
    // the null check on a later call already sees the cleared state.
    BusinessInviteOKAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder stops referring to this row's views once the bindings
    // are released.
    target.businessInviteOkImg = null;
    target.businessInviteOkName = null;
    target.businessInviteOkTglay = null;
    target.businessInviteOkTimes = null;
    target.businessInviteOkXylayout = null;
    target.businessInviteOkTime = null;
    target.businessInviteOkSalary = null;
    target.businessInviteOkSalaryLayout = null;
    target.businessInviteOkBrokerage = null;
    target.businessInviteOkBrokerageLayout = null;
    target.businessInviteOkGoOn = null;
    target.businessInviteOkNo = null;
    target.businessInviteOkYes = null;
    target.businessInviteOkYeslay = null;
  }
}
