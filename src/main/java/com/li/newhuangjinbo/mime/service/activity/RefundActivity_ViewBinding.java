/*
 * Connects RefundActivity's annotated fields and its onClick handler to the views in its layout,
 * and undoes that in unbind. The constructor looks up each view by id and stores it in the
 * matching activity field. For the six clickable views it installs a debouncing listener that
 * forwards to RefundActivity.onClick, and keeps a reference to each view so unbind can remove the
 * listener later. unbind may run only once: it clears target first, then nulls every activity
 * field and detaches every listener.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.custom.CustomEditText;

public class RefundActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which is how a second unbind is detected.
   */
  private RefundActivity target;

  /**
   * Each view field in this block holds one clickable view, kept only so that unbind can remove
   * its listener.
   */
  private View view2131298111;

  private View view2131298102;

  private View view2131298099;

  private View view2131296685;

  private View view2131298481;

  private View view2131296956;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from the layout. The
    // error message uses this description naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_applyfor_refund_back, "field 'ivApplyforRefundBack' and method 'onClick'");
    // castView checks that the view really is an ImageView and fails with the same kind of
    // descriptive message if it is not.
    target.ivApplyforRefundBack = Utils.castView(view, R.id.iv_applyfor_refund_back, "field 'ivApplyforRefundBack'", ImageView.class);
    view2131296956 = view;
    // The debouncing listener ignores further clicks that arrive in quick succession after one is
    // accepted, so rapid taps do not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields that take no clicks use findRequiredViewAsType. It looks the view up and checks its
    // type in one step, and attaches no listener.
    target.tvApplyforRefundType = Utils.findRequiredViewAsType(source, R.id.tv_applyfor_refund_type, "field 'tvApplyforRefundType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onClick'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    view2131298111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvApplyforRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_applyfor_refund_reason, "field 'tvApplyforRefundReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reason, "field 'rlReason' and method 'onClick'");
    target.rlReason = Utils.castView(view, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
    view2131298102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price EditText also gets a click listener, so taps on it are routed to
    // RefundActivity.onClick as well.
    view = Utils.findRequiredView(source, R.id.ev_applyfor_refund_price, "field 'evApplyforRefundPrice' and method 'onClick'");
    target.evApplyforRefundPrice = Utils.castView(view, R.id.ev_applyfor_refund_price, "field 'evApplyforRefundPrice'", EditText.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onClick'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    view2131298099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout must hold a CustomEditText at this id. A plain EditText would fail the type check
    // here.
    target.etApplyforRefundContent = Utils.findRequiredViewAsType(source, R.id.et_applyfor_refund_content, "field 'etApplyforRefundContent'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_applyfor_refund_commit, "field 'tvApplyforRefundCommit' and method 'onClick'");
    target.tvApplyforRefundCommit = Utils.castView(view, R.id.tv_applyfor_refund_commit, "field 'tvApplyforRefundCommit'", TextView.class);
    view2131298481 = view;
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
    RefundActivity target = this.target;
    // Guards against a second call: target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivApplyforRefundBack = null;
    target.tvApplyforRefundType = null;
    target.rlService = null;
    target.tvApplyforRefundReason = null;
    target.rlReason = null;
    target.evApplyforRefundPrice = null;
    target.rlPrice = null;
    target.etApplyforRefundContent = null;
    target.tvApplyforRefundCommit = null;

    // Each anonymous listener holds the activity. Setting it to null and dropping the stored view
    // releases both links.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131298111.setOnClickListener(null);
    view2131298111 = null;
    view2131298102.setOnClickListener(null);
    view2131298102 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131298099.setOnClickListener(null);
    view2131298099 = null;
    view2131298481.setOnClickListener(null);
    view2131298481 = null;
  }
}
