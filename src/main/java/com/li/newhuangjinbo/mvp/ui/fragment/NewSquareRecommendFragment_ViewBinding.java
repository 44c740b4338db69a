/*
 * Fills the annotated view fields of NewSquareRecommendFragment from its inflated root view and
 * clears them again on unbind. The constructor looks up each view by id, and unbind nulls the same
 * fields, so the fragment keeps no references to these views afterward.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewSquareRecommendFragment_ViewBinding implements Unbinder {
  private NewSquareRecommendFragment target;

  @UiThread
  public NewSquareRecommendFragment_ViewBinding(NewSquareRecommendFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has a different type. ll_search is the one optional lookup and may be left null.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.llSearch = Utils.findOptionalViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_seach, "field 'iv_search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSquareRecommendFragment target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llSearch = null;
    target.tv_address = null;
    target.scrollView = null;
    target.rl_top = null;
    target.iv_bg = null;
    target.refreshLayout = null;
    target.iv_search = null;
  }
}
