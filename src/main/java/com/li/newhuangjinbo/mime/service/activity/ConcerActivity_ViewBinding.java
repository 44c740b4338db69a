/*
 * Connects ConcerActivity's six annotated view fields to views found under a root view, and routes
 * clicks on the back icon to its onClick. unbind reverses both steps and leaves the activity's
 * fields null.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConcerActivity_ViewBinding implements Unbinder {
  private ConcerActivity target;

  private View view2131296949;

  @UiThread
  public ConcerActivity_ViewBinding(ConcerActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConcerActivity_ViewBinding(final ConcerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the view is missing or has a different type.
    target.recyCollect = Utils.findRequiredViewAsType(source, R.id.recy_collect, "field 'recyCollect'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.elphent = Utils.findRequiredViewAsType(source, R.id.elphent, "field 'elphent'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.rlRecy = Utils.findRequiredViewAsType(source, R.id.rl_recy, "field 'rlRecy'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    // Kept so that unbind can detach the click listener later.
    view2131296949 = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a double
    // tap cannot call finish twice.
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
    ConcerActivity target = this.target;
    // Unbinding a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyCollect = null;
    target.tvTitle = null;
    target.elphent = null;
    target.emptyView = null;
    target.rlRecy = null;
    target.refreshLayout = null;

    view2131296949.setOnClickListener(null);
    view2131296949 = null;
  }
}
