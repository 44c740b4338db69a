/*
 * Wires UpdatePhoneFirActivity's view fields to ids in its layout and sends taps on the
 * verify-code text and the next-step button to the activity's single onViewClicked. The
 * constructor looks every id up in the given root and throws on a missing one. unbind reverses the
 * work: it nulls the activity fields and detaches both listeners, using the views this class kept
 * for that purpose. unbind may be called once, after binding.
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

public class UpdatePhoneFirActivity_ViewBinding implements Unbinder {
  private UpdatePhoneFirActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity field alone is nulled before the
   * listener would be detached.
   */
  private View viewGetVerifyCode;

  private View viewModifyNextStep;

  @UiThread
  public UpdatePhoneFirActivity_ViewBinding(UpdatePhoneFirActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneFirActivity_ViewBinding(final UpdatePhoneFirActivity target, View source) {
    this.target = target;

    View view;
    target.tvModifyPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_modify_phone_num, "field 'tvModifyPhoneNum'", TextView.class);
    target.etModifyCheck = Utils.findRequiredViewAsType(source, R.id.et_modify_check, "field 'etModifyCheck'", EditText.class);
    // One lookup serves both the field and the click handler, so the view is found once, then cast
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.get_verify_code, "field 'getVerifyCode' and method 'onViewClicked'");
    target.getVerifyCode = Utils.castView(view, R.id.get_verify_code, "field 'getVerifyCode'", TextView.class);
    viewGetVerifyCode = view;
    // Both clickable views share onViewClicked, which has to tell them apart by view id; the
    // debouncing wrapper drops a second tap arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_next_step, "field 'modifyNextStep' and method 'onViewClicked'");
    target.modifyNextStep = Utils.castView(view, R.id.modify_next_step, "field 'modifyNextStep'", Button.class);
    viewModifyNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvToastError gets no listener, so unbind only nulls it.
    target.tvToastError = Utils.findRequiredViewAsType(source, R.id.tv_toast_error, "field 'tvToastError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneFirActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of
    // dereferencing released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModifyPhoneNum = null;
    target.etModifyCheck = null;
    target.getVerifyCode = null;
    target.modifyNextStep = null;
    target.tvToastError = null;

    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewModifyNextStep.setOnClickListener(null);
    viewModifyNextStep = null;
  }
}
