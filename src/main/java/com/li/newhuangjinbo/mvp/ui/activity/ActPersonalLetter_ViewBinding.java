/*
 * Finds the letter screen's list, text input and send button in a view tree and stores them on the
 * activity's fields. It also routes send-button clicks through a debouncing listener to the
 * activity's onClick. The one-argument constructor searches the activity window's decor view.
 * unbind clears those fields and the click listener; because the stored target is nulled on the
 * first call, a second call throws.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ActPersonalLetter_ViewBinding implements Unbinder {
  private ActPersonalLetter target;

  private View tvSendView;

  @UiThread
  public ActPersonalLetter_ViewBinding(ActPersonalLetter target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActPersonalLetter_ViewBinding(final ActPersonalLetter target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    // Kept separately so unbind can detach the click listener after the activity's tv_send field
    // has been nulled.
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActPersonalLetter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind reaches the check above and fails instead of clearing
    // twice.
    this.target = null;

    target.recyclerView = null;
    target.et_content = null;
    target.tv_send = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
