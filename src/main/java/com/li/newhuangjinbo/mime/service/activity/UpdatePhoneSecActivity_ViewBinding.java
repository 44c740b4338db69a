/*
 * Connects UpdatePhoneSecActivity's four view fields to its layout and routes taps on the get-code
 * text and the commit button to the activity's onViewClicked. The constructor throws when an id is
 * missing from the given root. unbind nulls the fields, detaches both listeners and may run only
 * once.
 */
package com.li.newhuangjinbo.mime.service.activity;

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

public class UpdatePhoneSecActivity_ViewBinding implements Unbinder {
  private UpdatePhoneSecActivity target;

  /**
   * Holds the get-code view so unbind can detach its listener after the activity field is cleared.
   */
  private View viewGetNewVerifyCode;

  private View viewModifyCommit;

  @UiThread
  public UpdatePhoneSecActivity_ViewBinding(UpdatePhoneSecActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneSecActivity_ViewBinding(final UpdatePhoneSecActivity target, View source) {
    this.target = target;

    View view;
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etNewCheck = Utils.findRequiredViewAsType(source, R.id.et_new_check, "field 'etNewCheck'", EditText.class);
    // The message names both the field and the method, so a missing id points at both uses.
    view = Utils.findRequiredView(source, R.id.get_new_verify_code, "field 'getNewVerifyCode' and method 'onViewClicked'");
    target.getNewVerifyCode = Utils.castView(view, R.id.get_new_verify_code, "field 'getNewVerifyCode'", TextView.class);
    viewGetNewVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_commit, "field 'modifyCommit' and method 'onViewClicked'");
    target.modifyCommit = Utils.castView(view, R.id.modify_commit, "field 'modifyCommit'", Button.class);
    viewModifyCommit = view;
    // A debounced tap lands in onViewClicked, which validates the phone number before either
    // presenter call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneSecActivity target = this.target;
    // A repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPhone = null;
    target.etNewCheck = null;
    target.getNewVerifyCode = null;
    target.modifyCommit = null;

    // Listeners are removed through the stored views because the activity fields were nulled just
    // above.
    viewGetNewVerifyCode.setOnClickListener(null);
    viewGetNewVerifyCode = null;
    viewModifyCommit.setOnClickListener(null);
    viewModifyCommit = null;
  }
}
