/*
 * Binds the search screen's views into an ActSearch instance and sends taps on the back and search
 * text views to its onClick method. The two-argument constructor looks up each view by id under a
 * root view, casts it to the field's declared type and stores it in the activity. The one-argument
 * form uses the window's decor view as that root. unbind undoes this exactly once: it clears the
 * fields and detaches both click listeners, so it must follow construction and cannot be repeated.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.CircularProgress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActSearch_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private ActSearch target;

  /**
   * Keeps the back view so unbind can remove its click listener after the activity field is
   * cleared.
   */
  private View view2131298487;

  /**
   * Keeps the search view so unbind can remove its click listener.
   */
  private View view2131298747;

  @UiThread
  public ActSearch_ViewBinding(ActSearch target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActSearch_ViewBinding(final ActSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131298487 = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, then forwards
    // the clicked view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.activityActSearch = Utils.findRequiredViewAsType(source, R.id.activity_act_search, "field 'activityActSearch'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progress'", CircularProgress.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131298747 = view;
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
    ActSearch target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.etSearch = null;
    target.llSearch = null;
    target.recyclerview = null;
    target.activityActSearch = null;
    target.refreshLayout = null;
    target.progress = null;
    target.tv_search = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable.
    view2131298487.setOnClickListener(null);
    view2131298487 = null;
    view2131298747.setOnClickListener(null);
    view2131298747 = null;
  }
}
