/*
 * Fills four view fields of MicShiFragment from the given source view: a RecyclerView, a
 * SmartRefreshLayout, an ImageView and a RelativeLayout. unbind sets them back to null.
 */
package com.li.newhuangjinbo.mime.service.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MicShiFragment_ViewBinding implements Unbinder {
  private MicShiFragment target;

  @UiThread
  public MicShiFragment_ViewBinding(MicShiFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view class fails at construction, and
    // the message names the field.
    target.recyMicTv = Utils.findRequiredViewAsType(source, R.id.recy_mic_tv, "field 'recyMicTv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.elphent = Utils.findRequiredViewAsType(source, R.id.elphent, "field 'elphent'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicShiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind fail at once with IllegalStateException
    // instead of clearing the fragment a second time.
    this.target = null;

    target.recyMicTv = null;
    target.refreshLayout = null;
    target.elphent = null;
    target.emptyView = null;
  }
}
