package com.li.newhuangjinbo.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class RedDesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedDesAdapter.ViewHolder target;

  @UiThread
  public RedDesAdapter$ViewHolder_ViewBinding(RedDesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivRedHead = Utils.findRequiredViewAsType(source, R.id.iv_red_head, "field 'ivRedHead'", ImageView.class);
    target.tvRedUser = Utils.findRequiredViewAsType(source, R.id.tv_red_user, "field 'tvRedUser'", TextView.class);
    target.tvRedDate = Utils.findRequiredViewAsType(source, R.id.tv_red_date, "field 'tvRedDate'", TextView.class);
    target.tvRedPrice = Utils.findRequiredViewAsType(source, R.id.tv_red_price, "field 'tvRedPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedDesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRedHead = null;
    target.tvRedUser = null;
    target.tvRedDate = null;
    target.tvRedPrice = null;
  }
}
