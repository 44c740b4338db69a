/*
 * Fills the two annotated fields of GoldBeansRecordAdapter.ViewHolder from a row view by id and
 * type, and clears them again in unbind. The constructor runs when the holder calls
 * ButterKnife.bind.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.custom.widget.MyListView;

public class GoldBeansRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoldBeansRecordAdapter.ViewHolder target;

  @UiThread
  public GoldBeansRecordAdapter$ViewHolder_ViewBinding(GoldBeansRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The third argument names the field, so a lookup failure identifies which binding was
    // missing.
    target.goldBeansRechargeMonth = Utils.findRequiredViewAsType(source, R.id.gold_beans_recharge_month, "field 'goldBeansRechargeMonth'", TextView.class);
    target.goldBeansRechargeContent = Utils.findRequiredViewAsType(source, R.id.gold_beans_recharge_content, "field 'goldBeansRechargeContent'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldBeansRecordAdapter.ViewHolder target = this.target;
    // unbind may run only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the holder's fields are nulled, so a repeated call fails at the
    // check above instead of touching the holder again.
    this.target = null;

    target.goldBeansRechargeMonth = null;
    target.goldBeansRechargeContent = null;
  }
}
