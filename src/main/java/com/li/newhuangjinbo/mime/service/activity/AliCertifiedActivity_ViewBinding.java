/*
 * Binds the name field, card field and commit button to the activity, and routes commit clicks to
 * onViewClicked. unbind clears those fields and removes the click listener, and it may be called
 * only once.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.li.newhuangjinbo.R;

public class AliCertifiedActivity_ViewBinding implements Unbinder {
  private AliCertifiedActivity target;

  private View viewBtnAliCommit;

  @UiThread
  public AliCertifiedActivity_ViewBinding(AliCertifiedActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliCertifiedActivity_ViewBinding(final AliCertifiedActivity target, View source) {
    this.target = target;

    View view;
    target.etAliName = Utils.findRequiredViewAsType(source, R.id.et_ali_name, "field 'etAliName'", EditText.class);
    target.etAliCard = Utils.findRequiredViewAsType(source, R.id.et_ali_card, "field 'etAliCard'", EditText.class);
    // A required lookup fails with an error naming the field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_ali_commit, "field 'btnAliCommit' and method 'onViewClicked'");
    target.btnAliCommit = Utils.castView(view, R.id.btn_ali_commit, "field 'btnAliCommit'", Button.class);
    viewBtnAliCommit = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AliCertifiedActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAliName = null;
    target.etAliCard = null;
    target.btnAliCommit = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbinding.
    viewBtnAliCommit.setOnClickListener(null);
    viewBtnAliCommit = null;
  }
}
