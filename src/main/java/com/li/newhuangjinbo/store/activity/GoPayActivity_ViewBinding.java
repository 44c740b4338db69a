/*
 * Connects GoPayActivity's annotated fields to the views in its layout and routes clicks on three
 * of those views into the activity's onClick. The constructor looks up each view by id, casts it
 * to the field's type, and stores it on the target. For the back button, the confirm button and
 * the address row, it also keeps its own reference to the view and attaches a debouncing listener
 * that forwards the click. unbind clears the target's fields and those listeners, and it can run
 * only once per binding.
 */
package com.li.newhuangjinbo.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

public class GoPayActivity_ViewBinding implements Unbinder {
  private GoPayActivity target;

  /**
   * Views that have click listeners are kept here so unbind can detach those listeners after the
   * target's fields have been cleared.
   */
  private View rlBackView;

  private View tvConfirmPayView;

  private View llAddressItemView;

  /**
   * Convenience constructor for an activity: it searches the window's decor view, so it must run
   * after setContentView has inflated the layout.
   */
  @UiThread
  public GoPayActivity_ViewBinding(GoPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoPayActivity_ViewBinding(final GoPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change that drops one of these ids fails here at bind time.
    target.ivBackActionbar = Utils.findRequiredViewAsType(source, R.id.iv_back_actionbar, "field 'ivBackActionbar'", ImageView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses of the id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener suppresses clicks that follow each other in quick succession, so a
    // double tap on confirm or back reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shoppingcatNum = Utils.findRequiredViewAsType(source, R.id.shoppingcat_num, "field 'shoppingcatNum'", TextView.class);
    target.recyGoPay = Utils.findRequiredViewAsType(source, R.id.recy_go_pay, "field 'recyGoPay'", RecyclerView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", GradientTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tv_confirm_pay' and method 'onClick'");
    target.tv_confirm_pay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tv_confirm_pay'", TextView.class);
    tvConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNameConnect = Utils.findRequiredViewAsType(source, R.id.tv_name_connect, "field 'tvNameConnect'", TextView.class);
    target.tvPhoneConnect = Utils.findRequiredViewAsType(source, R.id.tv_phone_connect, "field 'tvPhoneConnect'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_item, "field 'llAddressItem' and method 'onClick'");
    target.llAddressItem = Utils.castView(view, R.id.ll_address_item, "field 'llAddressItem'", LinearLayout.class);
    llAddressItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.singleCheckBoxWeixin = Utils.findRequiredViewAsType(source, R.id.single_checkBox_weixin, "field 'singleCheckBoxWeixin'", ImageView.class);
    target.singleCheckBoxZhifubao = Utils.findRequiredViewAsType(source, R.id.single_checkBox_zhifubao, "field 'singleCheckBoxZhifubao'", ImageView.class);
    target.singleCheckBoxYikatong = Utils.findRequiredViewAsType(source, R.id.single_checkBox_yikatong, "field 'singleCheckBoxYikatong'", ImageView.class);
    target.tvTotalShop = Utils.findRequiredViewAsType(source, R.id.tv_total_shop, "field 'tvTotalShop'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
  }

  /**
   * Clearing target first makes a second call throw instead of operating on stale state.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackActionbar = null;
    target.rlBack = null;
    target.shoppingcatNum = null;
    target.recyGoPay = null;
    target.tv_total = null;
    target.tv_confirm_pay = null;
    target.tvNameConnect = null;
    target.tvPhoneConnect = null;
    target.tvAddress = null;
    target.llAddressItem = null;
    target.emptyView = null;
    target.rlEmptyView = null;
    target.singleCheckBoxWeixin = null;
    target.singleCheckBoxZhifubao = null;
    target.singleCheckBoxYikatong = null;
    target.tvTotalShop = null;
    target.tvYunfei = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvConfirmPayView.setOnClickListener(null);
    tvConfirmPayView = null;
    llAddressItemView.setOnClickListener(null);
    llAddressItemView = null;
  }
}
