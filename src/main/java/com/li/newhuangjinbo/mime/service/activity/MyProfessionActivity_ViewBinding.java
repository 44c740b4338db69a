/*
 * Binds MyProfessionActivity's profession field through ButterKnife. The one-argument constructor
 * uses the window's decor view as the source, the other looks up et_profession_content as a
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

public class MyProfessionActivity_ViewBinding implements Unbinder {
  private MyProfessionActivity target;

  @UiThread
  public MyProfessionActivity_ViewBinding(MyProfessionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfessionActivity_ViewBinding(MyProfessionActivity target, View source) {
    this.target = target;

    target.etProfessionContent = Utils.findRequiredViewAsType(source, R.id.et_profession_content, "field 'etProfessionContent'", CustomEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfessionActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProfessionContent = null;
  }
}
