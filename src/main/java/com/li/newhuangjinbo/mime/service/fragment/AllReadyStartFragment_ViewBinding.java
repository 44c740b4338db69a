/*
 * ButterKnife binding that finds recy_already_start in the inflated layout and assigns it to the
 * fragment's RecyclerView field. unbind sets that field back to null.
 */
package com.li.newhuangjinbo.mime.service.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class AllReadyStartFragment_ViewBinding implements Unbinder {
  private AllReadyStartFragment target;

  @UiThread
  public AllReadyStartFragment_ViewBinding(AllReadyStartFragment target, View source) {
    this.target = target;

    target.recyAlreadyStart = Utils.findRequiredViewAsType(source, R.id.recy_already_start, "field 'recyAlreadyStart'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllReadyStartFragment target = this.target;
    // The target is dropped before the field is cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyAlreadyStart = null;
  }
}
