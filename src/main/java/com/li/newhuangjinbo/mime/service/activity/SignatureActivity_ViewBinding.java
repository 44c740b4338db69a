/*
 * Binds the activity's CustomEditText field to the et_signature_content view and clears it on
 * unbind. The one-argument constructor uses the window's decor view as the search root, so the
 * content view must already be set; unbind nulls the target first, so it can run only once.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.custom.CustomEditText;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing under source, naming etSignatureContent in its
    // message.
    target.etSignatureContent = Utils.findRequiredViewAsType(source, R.id.et_signature_content, "field 'etSignatureContent'", CustomEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureActivity target = this.target;
    // Guards against a repeated unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSignatureContent = null;
  }
}
