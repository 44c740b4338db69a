/*
 * Connects an OpenLiveRemindAdapter.ViewHolder to one inflated row. The constructor finds each
 * required view by id and stores it in the holder, and unbind later clears those holder fields so
 * the holder no longer points at the row.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.suke.widget.SwitchButton;

public class OpenLiveRemindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpenLiveRemindAdapter.ViewHolder target;

  @UiThread
  public OpenLiveRemindAdapter$ViewHolder_ViewBinding(OpenLiveRemindAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source or
    // the view has a different class.
    target.openliveHeadimg = Utils.findRequiredViewAsType(source, R.id.openlive_headimg, "field 'openliveHeadimg'", ImageView.class);
    target.openliveNicenameTv = Utils.findRequiredViewAsType(source, R.id.openlive_nicename_tv, "field 'openliveNicenameTv'", TextView.class);
    target.openliveFans = Utils.findRequiredViewAsType(source, R.id.openlive_fans, "field 'openliveFans'", TextView.class);
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenLiveRemindAdapter.ViewHolder target = this.target;
    // The first unbind drops target, so a second call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openliveHeadimg = null;
    target.openliveNicenameTv = null;
    target.openliveFans = null;
    target.btnSwitch = null;
  }
}
