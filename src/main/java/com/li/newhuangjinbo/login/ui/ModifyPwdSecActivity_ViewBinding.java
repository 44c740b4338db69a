/*
 * Binds ModifyPwdSecActivity's two password inputs, its confirm button and its mismatch label from
 * the window's views. It routes confirm clicks to the activity's no-argument onViewClicked. unbind
 * clears the fields and the listener, and it throws if called twice.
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

public class ModifyPwdSecActivity_ViewBinding implements Unbinder {
  private ModifyPwdSecActivity target;

  /**
   * Kept so unbind can detach the confirm button's listener.
   */
  private View view2131297554;

  @UiThread
  public ModifyPwdSecActivity_ViewBinding(ModifyPwdSecActivity target) {
    // Uses the decor view so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdSecActivity_ViewBinding(final ModifyPwdSecActivity target, View source) {
    this.target = target;

    View view;
    target.etModifyFirstPwd = Utils.findRequiredViewAsType(source, R.id.et_modify_first_pwd, "field 'etModifyFirstPwd'", EditText.class);
    target.etModifySecPwd = Utils.findRequiredViewAsType(source, R.id.et_modify_sec_pwd, "field 'etModifySecPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_confirm_pwd, "field 'modifyConfirmPwd' and method 'onViewClicked'");
    target.modifyConfirmPwd = Utils.castView(view, R.id.modify_confirm_pwd, "field 'modifyConfirmPwd'", Button.class);
    view2131297554 = view;
    // Forwards without the clicked view, because the activity handles just this one button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.falseToast = Utils.findRequiredViewAsType(source, R.id.false_toast, "field 'falseToast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdSecActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etModifyFirstPwd = null;
    target.etModifySecPwd = null;
    target.modifyConfirmPwd = null;
    target.falseToast = null;

    view2131297554.setOnClickListener(null);
    view2131297554 = null;
  }
}
