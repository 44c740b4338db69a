/*
 * Looks up the eight views of one address row inside a root view and stores them on that row's
 * ReceivedAddressListAdapter.ViewHolder, then clears them again in unbind. The constructor fills
 * every field through Utils.findRequiredViewAsType, keyed by R.id, which throws when a view is
 * absent or not of the expected class. unbind nulls the stored target first, so it can run only
 * once; a second call finds null and throws IllegalStateException.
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

public class ReceivedAddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. The constructor sets it and unbind makes it null, which is
   * how a repeated unbind is detected.
   */
  private ReceivedAddressListAdapter.ViewHolder target;

  @UiThread
  public ReceivedAddressListAdapter$ViewHolder_ViewBinding(ReceivedAddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the id cannot be found
    // in source.
    target.tvItemReceivedAddressListName = Utils.findRequiredViewAsType(source, R.id.tv_item_received_address_list_name, "field 'tvItemReceivedAddressListName'", TextView.class);
    target.tvItemReceivedAddressListPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_received_address_list_phone, "field 'tvItemReceivedAddressListPhone'", TextView.class);
    target.tvItemReceivedAddressListAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_received_address_list_address, "field 'tvItemReceivedAddressListAddress'", TextView.class);
    target.tvItemReceivedAddressListState = Utils.findRequiredViewAsType(source, R.id.tv_item_received_address_list_state, "field 'tvItemReceivedAddressListState'", TextView.class);
    target.llItemReceivedAddressListEdit = Utils.findRequiredViewAsType(source, R.id.ll_item_received_address_list_edit, "field 'llItemReceivedAddressListEdit'", LinearLayout.class);
    target.llItemReceivedAddressListDelete = Utils.findRequiredViewAsType(source, R.id.ll_item_received_address_list_delete, "field 'llItemReceivedAddressListDelete'", LinearLayout.class);
    target.llItemReceivedAddressListDefault = Utils.findRequiredViewAsType(source, R.id.ll_item_received_address_list_default, "field 'llItemReceivedAddressListDefault'", LinearLayout.class);
    target.ivDefaultImg = Utils.findRequiredViewAsType(source, R.id.iv_item_received_address_list_default_img, "field 'ivDefaultImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local before nulling the field lets the clearing below still reach
    // the holder.
    ReceivedAddressListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemReceivedAddressListName = null;
    target.tvItemReceivedAddressListPhone = null;
    target.tvItemReceivedAddressListAddress = null;
    target.tvItemReceivedAddressListState = null;
    target.llItemReceivedAddressListEdit = null;
    target.llItemReceivedAddressListDelete = null;
    target.llItemReceivedAddressListDefault = null;
    target.ivDefaultImg = null;
  }
}
