/*
 * Looks up the extract screen's views by id inside a root view, casts each one to its expected
 * widget type and stores it in the matching field of GoldBeansExtractActivity. Clicks on the
 * commit button and on the back image are routed to the activity's single onClick. The constructor
 * must run after the layout is set, because every lookup is required and fails if the id is
 * absent. unbind undoes the work once: it nulls each field and detaches both listeners.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class GoldBeansExtractActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private GoldBeansExtractActivity target;

  /**
   * Kept, like ivBackTixianClickView, only so that unbind can remove the listener set here.
   */
  private View applyExtractCommitClickView;

  private View ivBackTixianClickView;

  @UiThread
  public GoldBeansExtractActivity_ViewBinding(GoldBeansExtractActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldBeansExtractActivity_ViewBinding(final GoldBeansExtractActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the error message names if the id is missing or the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.apply_extract_commit, "field 'applyExtractCommit' and method 'onClick'");
    target.applyExtractCommit = Utils.castView(view, R.id.apply_extract_commit, "field 'applyExtractCommit'", Button.class);
    applyExtractCommitClickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, then forwards
    // to onClick, which tells the two clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goldBeansExtractUseTv = Utils.findRequiredViewAsType(source, R.id.gold_beans_extract_use_tv, "field 'goldBeansExtractUseTv'", TextView.class);
    target.goldBeansExtractConvertTv = Utils.findRequiredViewAsType(source, R.id.gold_beans_extract_convert_tv, "field 'goldBeansExtractConvertTv'", TextView.class);
    target.goldBeansExtractMoneyUserTv = Utils.findRequiredViewAsType(source, R.id.gold_beans_extract_money_user_tv, "field 'goldBeansExtractMoneyUserTv'", TextView.class);
    target.accountChangeBtn = Utils.findRequiredViewAsType(source, R.id.account_change_btn, "field 'accountChangeBtn'", Button.class);
    target.goldBeansExtractGoldTv = Utils.findRequiredViewAsType(source, R.id.gold_beans_extract_gold_tv, "field 'goldBeansExtractGoldTv'", EditText.class);
    target.goldBeansExtractArriveTv = Utils.findRequiredViewAsType(source, R.id.gold_beans_extract_arrive_tv, "field 'goldBeansExtractArriveTv'", TextView.class);
    target.goldBeansExtractBtn = Utils.findRequiredViewAsType(source, R.id.gold_beans_extract_btn, "field 'goldBeansExtractBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_back_tixian, "field 'iv_back_tixian' and method 'onClick'");
    target.iv_back_tixian = Utils.castView(view, R.id.iv_back_tixian, "field 'iv_back_tixian'", ImageView.class);
    ivBackTixianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldBeansExtractActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyExtractCommit = null;
    target.goldBeansExtractUseTv = null;
    target.goldBeansExtractConvertTv = null;
    target.goldBeansExtractMoneyUserTv = null;
    target.accountChangeBtn = null;
    target.goldBeansExtractGoldTv = null;
    target.goldBeansExtractArriveTv = null;
    target.goldBeansExtractBtn = null;
    target.iv_back_tixian = null;

    // Removing the listeners releases the anonymous classes that reference the activity, so a view
    // that outlives the screen does not keep it reachable.
    applyExtractCommitClickView.setOnClickListener(null);
    applyExtractCommitClickView = null;
    ivBackTixianClickView.setOnClickListener(null);
    ivBackTixianClickView = null;
  }
}
