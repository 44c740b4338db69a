/*
 * Binds the activity's two SwitchButton fields to their layout views and nulls them again on
 * unbind; the one-argument constructor searches the window's decor view.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.suke.widget.SwitchButton;

public class MessageLvActivity_ViewBinding implements Unbinder {
  private MessageLvActivity target;

  @UiThread
  public MessageLvActivity_ViewBinding(MessageLvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageLvActivity_ViewBinding(MessageLvActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a SwitchButton, naming
    // the field in the message.
    target.btnXswitch = Utils.findRequiredViewAsType(source, R.id.btn_xswitch, "field 'btnXswitch'", SwitchButton.class);
    target.btnGswitch = Utils.findRequiredViewAsType(source, R.id.btn_gswitch, "field 'btnGswitch'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLvActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnXswitch = null;
    target.btnGswitch = null;
  }
}
