/*
 * Binds ActPhoneFriend's list, refresh layout, title and empty-state fields to their views, and
 * sends clicks on the upload button, back button and invite layout to clickView. Each click passes
 * through ButterKnife's DebouncingOnClickListener, which ignores further clicks until the main
 * thread has handled the first. The clickable views are kept in fields so unbind can detach their
 * listeners; unbind also nulls the activity's fields and throws if called twice.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActPhoneFriend_ViewBinding implements Unbinder {
  private ActPhoneFriend target;

  private View recommendPhoneButView;

  private View ivBackView;

  private View recommendPhoneYqylLayView;

  @UiThread
  public ActPhoneFriend_ViewBinding(ActPhoneFriend target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActPhoneFriend_ViewBinding(final ActPhoneFriend target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshData'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The empty layout is bound as a plain View, so no type check is made.
    target.friend_empty_lay = Utils.findRequiredView(source, R.id.friend_empty_lay, "field 'friend_empty_lay'");
    View view;
    // The view variable is reused for each clickable view; its value is saved to a field before
    // the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.recommend_phone_but, "method 'clickView'");
    recommendPhoneButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickView'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_phone_yqyl_lay, "method 'clickView'");
    recommendPhoneYqylLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActPhoneFriend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshData = null;
    target.tvTitle = null;
    target.friend_empty_lay = null;

    // Removing the listeners stops these views from calling clickView on an unbound activity.
    recommendPhoneButView.setOnClickListener(null);
    recommendPhoneButView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    recommendPhoneYqylLayView.setOnClickListener(null);
    recommendPhoneYqylLayView = null;
  }
}
