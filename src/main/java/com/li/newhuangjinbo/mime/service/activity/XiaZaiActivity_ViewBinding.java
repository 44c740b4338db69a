/*
 * Binds the invite screen's four text views into XiaZaiActivity and sends taps on the invite text
 * to its onClick; unbind clears them.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class XiaZaiActivity_ViewBinding implements Unbinder {
  private XiaZaiActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the invite text.
   */
  private View view2131298584;

  @UiThread
  public XiaZaiActivity_ViewBinding(XiaZaiActivity target) {
    // Searches the whole window's decor view for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaZaiActivity_ViewBinding(final XiaZaiActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because it is both assigned to tvInviate and given the
    // debounced handler that calls onClick.
    view = Utils.findRequiredView(source, R.id.tv_inviate, "field 'tvInviate' and method 'onClick'");
    target.tvInviate = Utils.castView(view, R.id.tv_inviate, "field 'tvInviate'", TextView.class);
    view2131298584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInviteList = Utils.findRequiredViewAsType(source, R.id.tv_invite_list, "field 'tvInviteList'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tv_scripte = Utils.findRequiredViewAsType(source, R.id.tv_scripte, "field 'tv_scripte'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaZaiActivity target = this.target;
    // Clearing target before nulling fields makes a repeated unbind throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviate = null;
    target.tvInviteList = null;
    target.tvIncome = null;
    target.tv_scripte = null;

    view2131298584.setOnClickListener(null);
    view2131298584 = null;
  }
}
