/*
 * Wires ModifyPwdFirActivity to its layout. The constructor looks up five views by id and stores
 * them in the activity's fields. It also attaches click listeners to the code-request and
 * next-step views, and both listeners forward to onViewClicked. unbind undoes all of this and may
 * run only once.
 */
package com.li.newhuangjinbo.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ModifyPwdFirActivity_ViewBinding implements Unbinder {
  private ModifyPwdFirActivity target;

  /**
   * Keeps the code-request view so unbind can detach its listener; the next field does the same
   * for the next-step view.
   */
  private View view2131296743;

  private View view2131297555;

  @UiThread
  public ModifyPwdFirActivity_ViewBinding(ModifyPwdFirActivity target) {
    // Binding against the decor view lets the id lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdFirActivity_ViewBinding(final ModifyPwdFirActivity target, View source) {
    this.target = target;

    View view;
    // Each description string goes into the error raised when the id is missing from the layout or
    // the view has the wrong type.
    target.etModifyPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_modify_phone_num, "field 'etModifyPhoneNum'", EditText.class);
    target.etModifyCheck = Utils.findRequiredViewAsType(source, R.id.et_modify_check, "field 'etModifyCheck'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verify_code, "field 'getVerifyCode' and method 'onViewClicked'");
    target.getVerifyCode = Utils.castView(view, R.id.get_verify_code, "field 'getVerifyCode'", TextView.class);
    view2131296743 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding, and the activity's
    // own five-second gate applies on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_next_step, "field 'modifyNextStep' and method 'onViewClicked'");
    target.modifyNextStep = Utils.castView(view, R.id.modify_next_step, "field 'modifyNextStep'", Button.class);
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToastError = Utils.findRequiredViewAsType(source, R.id.tv_toast_error, "field 'tvToastError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdFirActivity target = this.target;
    // Because target is nulled just below, a second unbind reaches this check and throws instead
    // of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etModifyPhoneNum = null;
    target.etModifyCheck = null;
    target.getVerifyCode = null;
    target.modifyNextStep = null;
    target.tvToastError = null;

    // Detaching the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
  }
}
