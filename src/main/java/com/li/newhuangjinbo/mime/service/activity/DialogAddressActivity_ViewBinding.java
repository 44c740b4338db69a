/*
 * Connects DialogAddressActivity to its layout. The one-argument constructor searches the window's
 * decor view, and the two-argument constructor looks up the tab layout, view pager and close
 * container by id and assigns them to the activity's fields. unbind reverses this by dropping the
 * activity reference and nulling those fields.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class DialogAddressActivity_ViewBinding implements Unbinder {
  private DialogAddressActivity target;

  @UiThread
  public DialogAddressActivity_ViewBinding(DialogAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogAddressActivity_ViewBinding(DialogAddressActivity target, View source) {
    this.target = target;

    target.tbAddressDialog = Utils.findRequiredViewAsType(source, R.id.tb_address_dialog, "field 'tbAddressDialog'", TabLayout.class);
    target.vpAddressDialog = Utils.findRequiredViewAsType(source, R.id.vp_address_dialog, "field 'vpAddressDialog'", ViewPager.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAddressActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAddressDialog = null;
    target.vpAddressDialog = null;
    target.llClose = null;
  }
}
