/*
 * Assigns SsRecommendFragment's rvSsRecommend, a plain RecyclerView found by rv_ss_recommend, and
 * sets it back to null on unbind. The constructor must run before the field is used, and unbind
 * works only once.
 */
package com.li.newhuangjinbo.store.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class SsRecommendFragment_ViewBinding implements Unbinder {
  private SsRecommendFragment target;

  @UiThread
  public SsRecommendFragment_ViewBinding(SsRecommendFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks that id or the view found is not a RecyclerView.
    target.rvSsRecommend = Utils.findRequiredViewAsType(source, R.id.rv_ss_recommend, "field 'rvSsRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsRecommendFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSsRecommend = null;
  }
}
