/*
 * Connects ActMainSearch's annotated fields and its onClick method to the views of a layout. The
 * constructor looks up each id in the source view, casts it to the field's type, stores it on the
 * target, and attaches debouncing click listeners to the search text, back and delete views.
 * unbind undoes this, clearing every field and listener so the activity no longer holds the views.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.FlowLayout;
import com.li.newhuangjinbo.widget.InputEditexts;

/**
 * Holds the bound activity and the three clickable views until unbind clears them.
 */
public class ActMainSearch_ViewBinding implements Unbinder {
  private ActMainSearch target;

  /**
   * Kept so unbind can detach the listeners it set, after the target's own fields are nulled.
   */
  private View tvSearchView;
  private View ivBackView;
  private View ivDeleteView;

  @UiThread
  public ActMainSearch_ViewBinding(ActMainSearch target) {
    // With no source given, views are searched from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActMainSearch_ViewBinding(final ActMainSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the expected type,
    // so a layout change fails at bind time rather than later.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", InputEditexts.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops repeat clicks that arrive before the next frame, then forwards
    // to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flowLayout'", FlowLayout.class);
    target.flow_hot = Utils.findRequiredViewAsType(source, R.id.fl_hot_search, "field 'flow_hot'", FlowLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.ll_search_content = Utils.findRequiredViewAsType(source, R.id.ll_search_cotent, "field 'll_search_content'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb_concer, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActMainSearch target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llSearch = null;
    target.tv_search = null;
    target.flowLayout = null;
    target.flow_hot = null;
    target.ll_history = null;
    target.ll_search_content = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.iv_back = null;
    target.iv_delete = null;

    // Listeners are removed so the views no longer reference the activity through them.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
