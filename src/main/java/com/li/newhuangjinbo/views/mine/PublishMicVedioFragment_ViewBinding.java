/*
 * Links PublishMicVedioFragment's list and refresh-layout fields to views in its root view, and
 * clears them on unbind. Binding needs the view to exist, and unbind is valid exactly once.
 */
package com.li.newhuangjinbo.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublishMicVedioFragment_ViewBinding implements Unbinder {
  private PublishMicVedioFragment target;

  @UiThread
  public PublishMicVedioFragment_ViewBinding(PublishMicVedioFragment target, View source) {
    this.target = target;

    // Throws, naming recyMicTv, if R.id.recy_mic_tv is missing or is not a RecyclerView.
    target.recyMicTv = Utils.findRequiredViewAsType(source, R.id.recy_mic_tv, "field 'recyMicTv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMicVedioFragment target = this.target;
    // Guards against a second unbind, since target is nulled below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the fragment sees null, so fragment code must not
    // touch them after unbind.
    target.recyMicTv = null;
    target.refreshLayout = null;
  }
}
