/*
 * Looks up the fourteen views of one row inside a root view and stores them on that row's
 * SignedLiveAlreadyAdapter.ViewHolder, then clears them in unbind. Each lookup goes through
 * Utils.findRequiredViewAsType with the R.id and the expected class, and throws when the view is
 * missing or of another class. unbind nulls its stored target before clearing the fields, so it
 * can run only once; a second call throws IllegalStateException.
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

public class SignedLiveAlreadyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private SignedLiveAlreadyAdapter.ViewHolder target;

  @UiThread
  public SignedLiveAlreadyAdapter$ViewHolder_ViewBinding(SignedLiveAlreadyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only feeds the error message raised when the id is missing from
    // source.
    target.itemAlreadyImg = Utils.findRequiredViewAsType(source, R.id.item_already_img, "field 'itemAlreadyImg'", ImageView.class);
    target.itemAlreadyName = Utils.findRequiredViewAsType(source, R.id.item_already_name, "field 'itemAlreadyName'", TextView.class);
    target.itemAlreadyTglay = Utils.findRequiredViewAsType(source, R.id.item_already_tglay, "field 'itemAlreadyTglay'", TextView.class);
    target.itemAlreadyTimes = Utils.findRequiredViewAsType(source, R.id.item_already_times, "field 'itemAlreadyTimes'", TextView.class);
    // Layout containers are requested as LinearLayout, so the layout must declare these ids on
    // LinearLayouts or the lookup throws.
    target.itemAlreadyXylayout = Utils.findRequiredViewAsType(source, R.id.item_already_xylayout, "field 'itemAlreadyXylayout'", LinearLayout.class);
    target.itemAlreadyTime = Utils.findRequiredViewAsType(source, R.id.item_already_time, "field 'itemAlreadyTime'", TextView.class);
    target.itemAlreadySalary = Utils.findRequiredViewAsType(source, R.id.item_already_salary, "field 'itemAlreadySalary'", TextView.class);
    target.itemAlreadySalaryLayout = Utils.findRequiredViewAsType(source, R.id.item_already_salary_layout, "field 'itemAlreadySalaryLayout'", LinearLayout.class);
    target.itemAlreadyBrokerage = Utils.findRequiredViewAsType(source, R.id.item_already_brokerage, "field 'itemAlreadyBrokerage'", TextView.class);
    target.itemAlreadyBrokerageLayout = Utils.findRequiredViewAsType(source, R.id.item_already_brokerage_layout, "field 'itemAlreadyBrokerageLayout'", LinearLayout.class);
    target.itemAlreadyGoOn = Utils.findRequiredViewAsType(source, R.id.item_already_go_on, "field 'itemAlreadyGoOn'", TextView.class);
    target.itemAlreadyNo = Utils.findRequiredViewAsType(source, R.id.item_already_no, "field 'itemAlreadyNo'", TextView.class);
    target.itemAlreadyYes = Utils.findRequiredViewAsType(source, R.id.item_already_yes, "field 'itemAlreadyYes'", TextView.class);
    target.itemAlreadyYeslay = Utils.findRequiredViewAsType(source, R.id.item_already_yeslay, "field 'itemAlreadyYeslay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable for the clearing below once the field is nulled.
    SignedLiveAlreadyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAlreadyImg = null;
    target.itemAlreadyName = null;
    target.itemAlreadyTglay = null;
    target.itemAlreadyTimes = null;
    target.itemAlreadyXylayout = null;
    target.itemAlreadyTime = null;
    target.itemAlreadySalary = null;
    target.itemAlreadySalaryLayout = null;
    target.itemAlreadyBrokerage = null;
    target.itemAlreadyBrokerageLayout = null;
    target.itemAlreadyGoOn = null;
    target.itemAlreadyNo = null;
    target.itemAlreadyYes = null;
    target.itemAlreadyYeslay = null;
  }
}
