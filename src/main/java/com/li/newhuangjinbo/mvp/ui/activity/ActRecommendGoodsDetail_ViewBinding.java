/*
 * Finds the recycler view in the activity's window and stores it in the activity's field when
 * constructed. Calling unbind clears that field and this object's link to the activity, and only
 * the first unbind call succeeds.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

/**
 * Binds the views that ActRecommendGoodsDetail uses and clears them on unbind.
 */
public class ActRecommendGoodsDetail_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind, which is how a repeated unbind is
   * detected.
   */
  private ActRecommendGoodsDetail target;

  @UiThread
  public ActRecommendGoodsDetail_ViewBinding(ActRecommendGoodsDetail target) {
    // The lookup starts at the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActRecommendGoodsDetail_ViewBinding(ActRecommendGoodsDetail target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActRecommendGoodsDetail target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
