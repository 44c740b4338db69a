/*
 * Binds ApplyAnchorFir's Alipay button and error text to their views. It also routes clicks on
 * that button and on the "other verification" text to onViewClicked, which tells the two apart by
 * view id. unbind clears the fields and both listeners, and works only once.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ApplyAnchorFir_ViewBinding implements Unbinder {
  private ApplyAnchorFir target;

  private View viewBtnAliCertified;

  private View viewTvOtherCer;

  @UiThread
  public ApplyAnchorFir_ViewBinding(ApplyAnchorFir target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAnchorFir_ViewBinding(final ApplyAnchorFir target, View source) {
    this.target = target;

    View view;
    // Lookup fails here if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btn_ali_certified, "field 'btnAliCertified' and method 'onViewClicked'");
    target.btnAliCertified = Utils.castView(view, R.id.btn_ali_certified, "field 'btnAliCertified'", Button.class);
    viewBtnAliCertified = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // This view has no field in the activity, only a click handler, so only the view reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_other_cer, "method 'onViewClicked'");
    viewTvOtherCer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAnchorFir target = this.target;
    // Clearing target first makes any later unbind call throw, not release twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAliCertified = null;
    target.tvError = null;

    // Both listeners are detached so that neither view still refers to the activity after
    // unbinding.
    viewBtnAliCertified.setOnClickListener(null);
    viewBtnAliCertified = null;
    viewTvOtherCer.setOnClickListener(null);
    viewTvOtherCer = null;
  }
}
