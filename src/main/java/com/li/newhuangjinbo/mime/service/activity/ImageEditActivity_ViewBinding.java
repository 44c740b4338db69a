/*
 * Finds ImageEditActivity's mOk button under a root view (the window's decor view by default) and
 * assigns it; unbind clears it again. Binding throws if the view is missing or has the wrong type,
 * and a second unbind throws as well.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ImageEditActivity_ViewBinding implements Unbinder {
  private ImageEditActivity target;

  @UiThread
  public ImageEditActivity_ViewBinding(ImageEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageEditActivity_ViewBinding(ImageEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception rather than leaving mOk null when m_ok is
    // absent from the layout.
    target.mOk = Utils.findRequiredViewAsType(source, R.id.m_ok, "field 'mOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOk = null;
  }
}
