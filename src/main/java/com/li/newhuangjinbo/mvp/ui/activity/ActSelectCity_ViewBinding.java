/*
 * Binds the views of ActSelectCity by id from a root view and routes clicks on the back and search
 * views to the activity's onClick. unbind releases all of them and may be called only once. The
 * country-switch view is not wired here; ActSelectCity attaches its listener in code.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.SideBar;

public class ActSelectCity_ViewBinding implements Unbinder {
  private ActSelectCity target;

  private View tvBackView;

  private View tvSearchView;

  @UiThread
  public ActSelectCity_ViewBinding(ActSelectCity target) {
    // Uses the window's decor view as the root, so every id must be found in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActSelectCity_ViewBinding(final ActSelectCity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener forwards to onClick, which tells back and search apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.listCity = Utils.findRequiredViewAsType(source, R.id.list_city, "field 'listCity'", ListView.class);
    target.selectBrandDialog = Utils.findRequiredViewAsType(source, R.id.select_brand_dialog, "field 'selectBrandDialog'", TextView.class);
    target.selectBrandSidrbar = Utils.findRequiredViewAsType(source, R.id.select_brand_sidrbar, "field 'selectBrandSidrbar'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup also checks the view's type against the target field's type.
    target.recyclerView_result = Utils.findRequiredViewAsType(source, R.id.recyclerview_result, "field 'recyclerView_result'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActSelectCity target = this.target;
    // A second unbind fails at once instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.etSearch = null;
    target.llSearch = null;
    target.listCity = null;
    target.selectBrandDialog = null;
    target.selectBrandSidrbar = null;
    target.tv_search = null;
    target.recyclerView_result = null;

    // Detaching the listeners stops the views from calling into the activity after unbind.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
