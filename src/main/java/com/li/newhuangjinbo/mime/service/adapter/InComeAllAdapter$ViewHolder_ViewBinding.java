/*
 * Connects the fourteen view fields of an InComeAllAdapter.ViewHolder to one inflated income row.
 * The constructor finds each view by resource id, checks its type, and assigns it to the matching
 * holder field. unbind later sets every one of those fields to null. The target reference is the
 * only state: it is set in the constructor and cleared by the first unbind.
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

public class InComeAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InComeAllAdapter.ViewHolder target;

  @UiThread
  public InComeAllAdapter$ViewHolder_ViewBinding(InComeAllAdapter.ViewHolder target, View source) {
    // Kept so unbind can reach the holder whose fields it must clear.
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view has another
    // class, and the quoted field text names the culprit in that error, so a layout lacking any of
    // these ids fails at bind time.
    target.incomeItemImg = Utils.findRequiredViewAsType(source, R.id.income_item_img, "field 'incomeItemImg'", ImageView.class);
    target.incomeItemName1 = Utils.findRequiredViewAsType(source, R.id.income_item_name1, "field 'incomeItemName1'", TextView.class);
    target.incomeItemInfo = Utils.findRequiredViewAsType(source, R.id.income_item_info, "field 'incomeItemInfo'", TextView.class);
    target.incomeItemTypename1 = Utils.findRequiredViewAsType(source, R.id.income_item_typename1, "field 'incomeItemTypename1'", TextView.class);
    target.incomeItemMoney1 = Utils.findRequiredViewAsType(source, R.id.income_item_money1, "field 'incomeItemMoney1'", TextView.class);
    target.incomeItemTimes1 = Utils.findRequiredViewAsType(source, R.id.income_item_times1, "field 'incomeItemTimes1'", TextView.class);
    // layout1 is the goods section (image, shop, goods name, label, amount, time) that
    // InComeAllAdapter shows for sales and refunds.
    target.incomeItemLayout1 = Utils.findRequiredViewAsType(source, R.id.income_item_layout1, "field 'incomeItemLayout1'", LinearLayout.class);
    target.incomeItemTypename2 = Utils.findRequiredViewAsType(source, R.id.income_item_typename2, "field 'incomeItemTypename2'", TextView.class);
    target.incomeItemName2 = Utils.findRequiredViewAsType(source, R.id.income_item_name2, "field 'incomeItemName2'", TextView.class);
    // Wraps incomeItemName2 so the adapter can hide the whole name row inside layout2 for
    // withdrawals.
    target.incomeItemName2Layout = Utils.findRequiredViewAsType(source, R.id.income_item_name2_layout, "field 'incomeItemName2Layout'", LinearLayout.class);
    target.incomeItemTypename3 = Utils.findRequiredViewAsType(source, R.id.income_item_typename3, "field 'incomeItemTypename3'", TextView.class);
    target.incomeItemMoney2 = Utils.findRequiredViewAsType(source, R.id.income_item_money2, "field 'incomeItemMoney2'", TextView.class);
    target.incomeItemTimes2 = Utils.findRequiredViewAsType(source, R.id.income_item_times2, "field 'incomeItemTimes2'", TextView.class);
    // layout2 is the plain section used for withdrawals and wages; the adapter shows exactly one
    // of layout1 and layout2 per handled record.
    target.incomeItemLayout2 = Utils.findRequiredViewAsType(source, R.id.income_item_layout2, "field 'incomeItemLayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local, checking for null, then clearing the field makes a second unbind throw
    // instead of silently running again.
    InComeAllAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the holder stops holding references to the row's views.
    target.incomeItemImg = null;
    target.incomeItemName1 = null;
    target.incomeItemInfo = null;
    target.incomeItemTypename1 = null;
    target.incomeItemMoney1 = null;
    target.incomeItemTimes1 = null;
    target.incomeItemLayout1 = null;
    target.incomeItemTypename2 = null;
    target.incomeItemName2 = null;
    target.incomeItemName2Layout = null;
    target.incomeItemTypename3 = null;
    target.incomeItemMoney2 = null;
    target.incomeItemTimes2 = null;
    target.incomeItemLayout2 = null;
  }
}
