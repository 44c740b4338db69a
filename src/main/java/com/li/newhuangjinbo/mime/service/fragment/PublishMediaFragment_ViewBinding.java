/*
 * Assigns the fragment's four view fields from views looked up by id in the inflated layout. Each
 * lookup is required, so a missing view or one of the wrong type fails at binding time. unbind
 * sets the fields back to null and releases the fragment.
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

public class PublishMediaFragment_ViewBinding implements Unbinder {
  private PublishMediaFragment target;

  @UiThread
  public PublishMediaFragment_ViewBinding(PublishMediaFragment target, View source) {
    this.target = target;

    target.elphent = Utils.findRequiredViewAsType(source, R.id.elphent, "field 'elphent'", ImageView.class);
    target.rlMedia = Utils.findRequiredViewAsType(source, R.id.rl_media, "field 'rlMedia'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMediaFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elphent = null;
    target.rlMedia = null;
    target.refreshLayout = null;
    target.empty_view = null;
  }
}
