/*
 * Binds the four views of OpenLiveActivity's layout into the activity's fields by id, with no
 * click listeners, and unbind nulls them again, which may happen only once per binding.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;

public class OpenLiveActivity_ViewBinding implements Unbinder {
  private OpenLiveActivity target;

  @UiThread
  public OpenLiveActivity_ViewBinding(OpenLiveActivity target) {
    // Searches from the window's decor view, so the content view must already be set; a missing id
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenLiveActivity_ViewBinding(OpenLiveActivity target, View source) {
    this.target = target;

    target.openliveLv = Utils.findRequiredViewAsType(source, R.id.openlive_lv, "field 'openliveLv'", ListView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout_msg, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenLiveActivity target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openliveLv = null;
    target.refreshlayout = null;
    target.tvMsg = null;
    target.btnSwitch = null;
  }
}
