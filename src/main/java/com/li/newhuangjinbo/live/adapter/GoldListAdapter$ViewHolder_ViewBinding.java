/*
 * Wires the four views of a GoldListAdapter.ViewHolder: rank order, name, amount and avatar image.
 * The constructor looks each one up by id and assigns it to the holder field. unbind nulls them,
 * and a repeat call is rejected.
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

public class GoldListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoldListAdapter.ViewHolder target;

  @UiThread
  public GoldListAdapter$ViewHolder_ViewBinding(GoldListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if item_gold_rank_order is missing or is not a TextView,
    // naming the field in the message.
    target.itemGoldRankOrder = Utils.findRequiredViewAsType(source, R.id.item_gold_rank_order, "field 'itemGoldRankOrder'", TextView.class);
    target.itemGoldRankName = Utils.findRequiredViewAsType(source, R.id.item_gold_rank_name, "field 'itemGoldRankName'", TextView.class);
    target.itemGoldRankNumbers = Utils.findRequiredViewAsType(source, R.id.item_gold_rank_numbers, "field 'itemGoldRankNumbers'", TextView.class);
    // The avatar must be an ImageView in the item layout, or binding fails here.
    target.itemGoldRankImage = Utils.findRequiredViewAsType(source, R.id.item_gold_rank_image, "field 'itemGoldRankImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldListAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item views.
    target.itemGoldRankOrder = null;
    target.itemGoldRankName = null;
    target.itemGoldRankNumbers = null;
    target.itemGoldRankImage = null;
  }
}
