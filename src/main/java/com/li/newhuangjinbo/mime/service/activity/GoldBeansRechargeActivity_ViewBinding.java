/*
 * Looks up the recharge screen's views by id, casts them and stores them in
 * GoldBeansRechargeActivity's fields. Clicks on six views are wired to the activity's single
 * onClick, which then branches on the view id. unbind may run only once; it nulls every field and
 * removes every listener.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

public class GoldBeansRechargeActivity_ViewBinding implements Unbinder {
  private GoldBeansRechargeActivity target;

  /**
   * Each click-view field is kept only so that unbind can detach the listener that view received.
   */
  private View gvZhifubaoClickView;

  private View gvWeixinClickView;

  private View tvConfirmClickView;

  private View gvYiwangtongClickView;

  private View ivRightClickView;

  private View ivBackClickView;

  @UiThread
  public GoldBeansRechargeActivity_ViewBinding(GoldBeansRechargeActivity target) {
    // Searches from the decor view, so ids are resolved across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldBeansRechargeActivity_ViewBinding(final GoldBeansRechargeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description if the layout lacks the id or the view
    // has a different type.
    target.goldBeansRemainingTv = Utils.findRequiredViewAsType(source, R.id.gold_beans_remaining_tv, "field 'goldBeansRemainingTv'", TextView.class);
    target.recyGolenBean = Utils.findRequiredViewAsType(source, R.id.recy_golen_bean, "field 'recyGolenBean'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gv_zhifubao, "field 'gvZhifubao' and method 'onClick'");
    target.gvZhifubao = Utils.castView(view, R.id.gv_zhifubao, "field 'gvZhifubao'", GradientTextView.class);
    gvZhifubaoClickView = view;
    // The debouncing listener drops repeat clicks posted in quick succession before passing the
    // view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gv_weixin, "field 'gvWeixin' and method 'onClick'");
    target.gvWeixin = Utils.castView(view, R.id.gv_weixin, "field 'gvWeixin'", GradientTextView.class);
    gvWeixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gv_yiwangtong, "field 'gvYiwangtong' and method 'onClick'");
    target.gvYiwangtong = Utils.castView(view, R.id.gv_yiwangtong, "field 'gvYiwangtong'", GradientTextView.class);
    gvYiwangtongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title needs only a field, so it gets no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back image gets a listener but no field, so unbind has no target field to clear for it,
    // only its listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldBeansRechargeActivity target = this.target;
    // A second unbind call fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goldBeansRemainingTv = null;
    target.recyGolenBean = null;
    target.gvZhifubao = null;
    target.gvWeixin = null;
    target.tvConfirm = null;
    target.gvYiwangtong = null;
    target.tvTitle = null;
    target.ivRight = null;

    // Detaching the listeners drops the anonymous classes that reference the activity, so the
    // views no longer keep it reachable.
    gvZhifubaoClickView.setOnClickListener(null);
    gvZhifubaoClickView = null;
    gvWeixinClickView.setOnClickListener(null);
    gvWeixinClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    gvYiwangtongClickView.setOnClickListener(null);
    gvYiwangtongClickView = null;
    ivRightClickView.setOnClickListener(null);
    ivRightClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
