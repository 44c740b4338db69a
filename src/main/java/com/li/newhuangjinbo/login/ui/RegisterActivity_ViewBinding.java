/*
 * Binds the views of the registration screen to fields on the activity and sends clicks on four of
 * them to its onViewClicked handler. The constructor looks up each required view under a root
 * view, casts it to the field's type, and keeps the clickable ones in its own fields. unbind later
 * uses those fields to detach the listeners, nulls every bound field on the activity, and can run
 * only once per binding.
 */
package com.li.newhuangjinbo.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still remove the listener after it
   * has nulled those fields.
   */
  private View agreeConsentClickable;
  private View registerTvConstClickable;
  private View btnRegisterClickable;
  private View tvGetVerificationClickable;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set;
    // otherwise each required lookup fails on the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.etRegisterPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_register_phone_num, "field 'etRegisterPhoneNum'", EditText.class);
    target.etRegisterCheck = Utils.findRequiredViewAsType(source, R.id.et_register_check, "field 'etRegisterCheck'", EditText.class);
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
    // One local is reused for each clickable view: it is found untyped first, because the same
    // view is both cast into a typed field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.agree_consent, "field 'agreeConsent' and method 'onViewClicked'");
    target.agreeConsent = Utils.castView(view, R.id.agree_consent, "field 'agreeConsent'", ImageView.class);
    agreeConsentClickable = view;
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap on the register button reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same handler with the clicked view, so the activity has to
        // tell them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_const, "field 'registerTvConst' and method 'onViewClicked'");
    target.registerTvConst = Utils.castView(view, R.id.register_tv_const, "field 'registerTvConst'", LinearLayout.class);
    registerTvConstClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onViewClicked'");
    target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
    tvGetVerificationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so there is no clickable reference to clear for it in unbind.
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitationCode, "field 'etInvitationCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterPhoneNum = null;
    target.etRegisterCheck = null;
    target.etRegisterPwd = null;
    target.agreeConsent = null;
    target.registerTvConst = null;
    target.btnRegister = null;
    target.tvGetVerification = null;
    target.etInvitationCode = null;

    // Removing the listeners drops the anonymous listener objects, and with them their hold on the
    // activity through the captured target.
    agreeConsentClickable.setOnClickListener(null);
    agreeConsentClickable = null;
    registerTvConstClickable.setOnClickListener(null);
    registerTvConstClickable = null;
    btnRegisterClickable.setOnClickListener(null);
    btnRegisterClickable = null;
    tvGetVerificationClickable.setOnClickListener(null);
    tvGetVerificationClickable = null;
  }
}
