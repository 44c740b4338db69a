/*
 * Fills IncomeAllFragment's three view fields from the inflated layout and clears them again.
 * ButterKnife.bind creates it in the fragment's onCreateView, and the stored Unbinder's unbind
 * runs in onDestroyView.
 */
package com.li.newhuangjinbo.mime.service.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeAllFragment_ViewBinding implements Unbinder {
  private IncomeAllFragment target;

  @UiThread
  public IncomeAllFragment_ViewBinding(IncomeAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name appears in the message.
    target.incomeAllRy = Utils.findRequiredViewAsType(source, R.id.income_all_ry, "field 'incomeAllRy'", RecyclerView.class);
    target.incomeAllRef = Utils.findRequiredViewAsType(source, R.id.income_all_ref, "field 'incomeAllRef'", SmartRefreshLayout.class);
    target.incomeAllNull = Utils.findRequiredViewAsType(source, R.id.income_all_null, "field 'incomeAllNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeAllFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incomeAllRy = null;
    target.incomeAllRef = null;
    target.incomeAllNull = null;
  }
}
