/*
 * Wires the withdraw-cash screen's header views into WithdrawCashActivity and routes back-arrow
 * taps to its onViewClicked; unbind later drops those references and the listener.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class WithdrawCashActivity_ViewBinding implements Unbinder {
  private WithdrawCashActivity target;

  /**
   * Holds the back-arrow view so unbind can detach the click listener set on it; the target's
   * fields are nulled separately.
   */
  private View view2131296949;

  @UiThread
  public WithdrawCashActivity_ViewBinding(WithdrawCashActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCashActivity_ViewBinding(final WithdrawCashActivity target, View source) {
    this.target = target;

    View view;
    target.headTitleStatus = Utils.findRequiredView(source, R.id.head_title_status, "field 'headTitleStatus'");
    // The back arrow is both stored in a field and given a debounced click handler, so it is
    // looked up once as a plain View and cast afterwards.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCashActivity target = this.target;
    // A second unbind throws rather than running on already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitleStatus = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlBack = null;

    view2131296949.setOnClickListener(null);
    view2131296949 = null;
  }
}
