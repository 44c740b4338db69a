/*
 * Binds RefundInfoActivity's RecyclerView field and routes debounced clicks on the back button to
 * its onClick. unbind clears both the field and the listener, and may be called only once.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class RefundInfoActivity_ViewBinding implements Unbinder {
  private RefundInfoActivity target;

  /**
   * Back-button view kept only so that unbind can remove its listener. The activity has no field
   * for it.
   */
  private View view2131296956;

  @UiThread
  public RefundInfoActivity_ViewBinding(RefundInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundInfoActivity_ViewBinding(final RefundInfoActivity target, View source) {
    this.target = target;

    View view;
    target.recyRefudInfo = Utils.findRequiredViewAsType(source, R.id.recy_refud_info, "field 'recyRefudInfo'", RecyclerView.class);
    // The description names only the method because no activity field is bound to this view.
    view = Utils.findRequiredView(source, R.id.iv_applyfor_refund_back, "method 'onClick'");
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyRefudInfo = null;

    view2131296956.setOnClickListener(null);
    view2131296956 = null;
  }
}
