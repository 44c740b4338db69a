/*
 * Looks up the head image, nickname and button inside one blacklist row and stores them in its
 * ViewHolder; unbind clears those three references.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class BlackNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlackNameAdapter.ViewHolder target;

  @UiThread
  public BlackNameAdapter$ViewHolder_ViewBinding(BlackNameAdapter.ViewHolder target, View source) {
    this.target = target;

    target.blackNameHeadimg = Utils.findRequiredViewAsType(source, R.id.black_name_headimg, "field 'blackNameHeadimg'", ImageView.class);
    target.blackNameNicename = Utils.findRequiredViewAsType(source, R.id.black_name_nicename, "field 'blackNameNicename'", TextView.class);
    target.blackNameBtn = Utils.findRequiredViewAsType(source, R.id.black_name_btn, "field 'blackNameBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackNameAdapter.ViewHolder target = this.target;
    // Throws on a second call, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blackNameHeadimg = null;
    target.blackNameNicename = null;
    target.blackNameBtn = null;
  }
}
