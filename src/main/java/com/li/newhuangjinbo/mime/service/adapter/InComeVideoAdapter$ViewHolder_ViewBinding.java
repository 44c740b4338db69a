/*
 * Wires the fourteen view fields of InComeVideoAdapter.ViewHolder to their views in a row and
 * clears them on unbind. ButterKnife.bind, called from the holder's constructor, locates this
 * class from the holder's class name with "_ViewBinding" appended and invokes the constructor
 * below. unbind may then be called exactly once; a second call throws.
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

public class InComeVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It is non-null from construction until unbind, and null afterwards.
   */
  private InComeVideoAdapter.ViewHolder target;

  @UiThread
  public InComeVideoAdapter$ViewHolder_ViewBinding(InComeVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id in source and casts the result. If the id is missing
    // or the view is of another class, it throws IllegalStateException whose message names the
    // quoted field. So income1_item has to provide all of these ids.
    target.incomeItemImg = Utils.findRequiredViewAsType(source, R.id.income_item_img, "field 'incomeItemImg'", ImageView.class);
    target.incomeItemName1 = Utils.findRequiredViewAsType(source, R.id.income_item_name1, "field 'incomeItemName1'", TextView.class);
    target.incomeItemInfo = Utils.findRequiredViewAsType(source, R.id.income_item_info, "field 'incomeItemInfo'", TextView.class);
    target.incomeItemTypename1 = Utils.findRequiredViewAsType(source, R.id.income_item_typename1, "field 'incomeItemTypename1'", TextView.class);
    target.incomeItemMoney1 = Utils.findRequiredViewAsType(source, R.id.income_item_money1, "field 'incomeItemMoney1'", TextView.class);
    target.incomeItemTimes1 = Utils.findRequiredViewAsType(source, R.id.income_item_times1, "field 'incomeItemTimes1'", TextView.class);
    target.incomeItemLayout1 = Utils.findRequiredViewAsType(source, R.id.income_item_layout1, "field 'incomeItemLayout1'", LinearLayout.class);
    target.incomeItemTypename2 = Utils.findRequiredViewAsType(source, R.id.income_item_typename2, "field 'incomeItemTypename2'", TextView.class);
    target.incomeItemName2 = Utils.findRequiredViewAsType(source, R.id.income_item_name2, "field 'incomeItemName2'", TextView.class);
    target.incomeItemName2Layout = Utils.findRequiredViewAsType(source, R.id.income_item_name2_layout, "field 'incomeItemName2Layout'", LinearLayout.class);
    target.incomeItemTypename3 = Utils.findRequiredViewAsType(source, R.id.income_item_typename3, "field 'incomeItemTypename3'", TextView.class);
    target.incomeItemMoney2 = Utils.findRequiredViewAsType(source, R.id.income_item_money2, "field 'incomeItemMoney2'", TextView.class);
    target.incomeItemTimes2 = Utils.findRequiredViewAsType(source, R.id.income_item_times2, "field 'incomeItemTimes2'", TextView.class);
    target.incomeItemLayout2 = Utils.findRequiredViewAsType(source, R.id.income_item_layout2, "field 'incomeItemLayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InComeVideoAdapter.ViewHolder target = this.target;
    // Reading and nulling this.target first turns a second unbind into an immediate exception
    // rather than a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder no longer references the row's views, so they can be freed even if
    // the holder object lingers.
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
