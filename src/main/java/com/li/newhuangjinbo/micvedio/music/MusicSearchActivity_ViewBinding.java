/*
 * Butter Knife binding for MusicSearchActivity: the constructor looks up the back and search text
 * views, the search field, a container layout, the results RecyclerView and the SmartRefreshLayout
 * inside a source view, stores them in the activity's fields, and routes clicks on the two text
 * views to the activity's onClick. unbind() later clears those fields and detaches both click
 * listeners. It may run only once per binding.
 */
package com.li.newhuangjinbo.micvedio.music;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MusicSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private MusicSearchActivity target;

  /**
   * The clickable views are kept here so unbind() can remove their listeners after the activity's
   * own fields are nulled.
   */
  private View viewTvBack;

  private View viewTvSearch;

  @UiThread
  public MusicSearchActivity_ViewBinding(MusicSearchActivity target) {
    // Binding against the window's decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicSearchActivity_ViewBinding(final MusicSearchActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws an IllegalStateException naming this field and method
    // when the id is absent from the layout, so a layout without tv_back fails at bind time rather
    // than later.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // The debouncing listener lets Butter Knife drop rapid repeated clicks, so onClick is not run
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicSearchActivity target = this.target;
    // A second unbind() on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.llSearch = null;
    target.recyclerview = null;
    target.refreshlayout = null;

    // The listeners capture the activity, so they are removed to stop the views from keeping a
    // destroyed activity reachable.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
