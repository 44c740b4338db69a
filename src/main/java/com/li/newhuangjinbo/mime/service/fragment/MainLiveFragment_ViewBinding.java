/*
 * Sets MainLiveFragment's recyMainLive field to the RecyclerView with id recy_main_live and clears
 * it again in unbind. The lookup fails if that id is missing or is not a RecyclerView, and a
 * second unbind throws IllegalStateException.
 */
package com.li.newhuangjinbo.mime.service.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class MainLiveFragment_ViewBinding implements Unbinder {
  private MainLiveFragment target;

  @UiThread
  public MainLiveFragment_ViewBinding(MainLiveFragment target, View source) {
    this.target = target;

    target.recyMainLive = Utils.findRequiredViewAsType(source, R.id.recy_main_live, "field 'recyMainLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyMainLive = null;
  }
}
