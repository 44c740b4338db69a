/*
 * Binds MyNicknameActivity's nickname field through ButterKnife. The one-argument constructor uses
 * the window's decor view as the source, the other looks up et_nickname_content as a
 * CustomEditText, and unbind clears that field.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.custom.CustomEditText;

public class MyNicknameActivity_ViewBinding implements Unbinder {
  private MyNicknameActivity target;

  @UiThread
  public MyNicknameActivity_ViewBinding(MyNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNicknameActivity_ViewBinding(MyNicknameActivity target, View source) {
    this.target = target;

    target.etNicknameContent = Utils.findRequiredViewAsType(source, R.id.et_nickname_content, "field 'etNicknameContent'", CustomEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNicknameActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNicknameContent = null;
  }
}
