/*
 * Connects six view fields of ActNearSearch to views found by id under a root view and routes
 * clicks on the three filter tabs to target.onClick. Each click listener is a
 * DebouncingOnClickListener, which drops further clicks until its posted reset runs, so a fast
 * double tap does not toggle a popup twice. The clicked views are kept in fields so that unbind,
 * after nulling the target's fields, can detach their listeners.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ActNearSearch_ViewBinding implements Unbinder {
  private ActNearSearch target;

  /**
   * These views hold click listeners and are kept only so unbind can remove them.
   */
  private View view2131297238;

  private View view2131297310;

  private View view2131297281;

  @UiThread
  public ActNearSearch_ViewBinding(ActNearSearch target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActNearSearch_ViewBinding(final ActNearSearch target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The view is found as a plain View first so the same object can be cast into the field,
    // stored and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_all_ranking, "field 'llAllRanking' and method 'onClick'");
    target.llAllRanking = Utils.castView(view, R.id.ll_all_ranking, "field 'llAllRanking'", LinearLayout.class);
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the click to the activity, whose switch on the view id picks the popup.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_near, "field 'llNear' and method 'onClick'");
    target.llNear = Utils.castView(view, R.id.ll_near, "field 'llNear'", LinearLayout.class);
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intelligent_sorting, "field 'llIntelligentSorting' and method 'onClick'");
    target.llIntelligentSorting = Utils.castView(view, R.id.ll_intelligent_sorting, "field 'llIntelligentSorting'", LinearLayout.class);
    view2131297281 = view;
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
    ActNearSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.llAllRanking = null;
    target.llNear = null;
    target.llIntelligentSorting = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
  }
}
