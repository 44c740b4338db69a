/*
 * Fills the withdrawal activity's nine view fields from its layout and attaches debounced click
 * listeners to the commit button and back icon, both forwarding to the activity's onClick. The
 * one-argument constructor searches the window's decor view, so it needs the layout to be set
 * first. unbind clears the fields, detaches both listeners and throws if called a second time.
 */
package com.li.newhuangjinbo.views.mine.fragment;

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

public class GoldBeansExtractFragment_ViewBinding implements Unbinder {
  private GoldBeansExtractFragment target;

  /**
   * The two view fields keep the views that got click listeners so unbind can remove those
   * listeners later.
   */
  private View view2131296398;

  private View view2131296964;

  @UiThread
  public GoldBeansExtractFragment_ViewBinding(GoldBeansExtractFragment target) {
    // Uses the whole window content as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldBeansExtractFragment_ViewBinding(final GoldBeansExtractFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so the same view can be stored in the field, kept for
    // unbind and given a listener; a missing view or wrong type throws with the quoted field and
    // method names.
    view = Utils.findRequiredView(source, R.id.apply_extract_commit, "field 'applyExtractCommit' and method 'onClick'");
    target.applyExtractCommit = Utils.castView(view, R.id.apply_extract_commit, "field 'applyExtractCommit'", Button.class);
    view2131296398 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding to onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    view2131296964 = view;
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
    GoldBeansExtractFragment target = this.target;
    // A second unbind is reported as an error instead of passing silently.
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

    // The anonymous listeners capture the activity, so detaching them drops those references along
    // with the stored views.
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
  }
}
