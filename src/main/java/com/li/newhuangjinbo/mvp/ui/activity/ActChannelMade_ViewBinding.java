/*
 * Connects ActChannelMade's recyclerview field to the R.id.recyclerview view and nulls it again on
 * unbind. The one-argument constructor searches the activity's window decor view, the two-argument
 * one any given root.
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
 * Binds the views that ActChannelMade uses and clears them on unbind.
 */
public class ActChannelMade_ViewBinding implements Unbinder {
  private ActChannelMade target;

  @UiThread
  public ActChannelMade_ViewBinding(ActChannelMade target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActChannelMade_ViewBinding(ActChannelMade target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is missing or is not a
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActChannelMade target = this.target;
    // unbind works once; clearing target first makes a second call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
