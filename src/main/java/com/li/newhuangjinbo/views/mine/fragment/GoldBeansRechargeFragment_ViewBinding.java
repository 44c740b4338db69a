/*
 * Connects the recharge fragment to its layout. The constructor looks up eight views, stores seven
 * of them in the fragment's fields, and attaches a listener that forwards taps to onClick on six.
 * The back view gets only a listener, because the fragment has no field for it. Each clickable
 * view is also kept here so that unbind can detach its listener after nulling the fragment's
 * fields.
 */
package com.li.newhuangjinbo.views.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

public class GoldBeansRechargeFragment_ViewBinding implements Unbinder {
  private GoldBeansRechargeFragment target;

  /**
   * Clickable views are held here so that unbind can clear their listeners; the fragment itself
   * does not keep the back view.
   */
  private View applyExtractCommitClick;
  private View gvZhifubaoClick;
  private View gvWeixinClick;
  private View tvConfirmClick;
  private View gvYiwangtongClick;
  private View ivBackClick;

  @UiThread
  public GoldBeansRechargeFragment_ViewBinding(final GoldBeansRechargeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the layout lacks the
    // id, so a missing or renamed id fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.apply_extract_commit, "field 'applyExtractCommit' and method 'onClick'");
    target.applyExtractCommit = Utils.castView(view, R.id.apply_extract_commit, "field 'applyExtractCommit'", Button.class);
    applyExtractCommitClick = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.goldBeansRemainingTv = Utils.findRequiredViewAsType(source, R.id.gold_beans_remaining_tv, "field 'goldBeansRemainingTv'", TextView.class);
    target.recyGolenBean = Utils.findRequiredViewAsType(source, R.id.recy_golen_bean, "field 'recyGolenBean'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gv_zhifubao, "field 'gvZhifubao' and method 'onClick'");
    target.gvZhifubao = Utils.castView(view, R.id.gv_zhifubao, "field 'gvZhifubao'", GradientTextView.class);
    gvZhifubaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gv_weixin, "field 'gvWeixin' and method 'onClick'");
    target.gvWeixin = Utils.castView(view, R.id.gv_weixin, "field 'gvWeixin'", GradientTextView.class);
    gvWeixinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gv_yiwangtong, "field 'gvYiwangtong' and method 'onClick'");
    target.gvYiwangtong = Utils.castView(view, R.id.gv_yiwangtong, "field 'gvYiwangtong'", GradientTextView.class);
    gvYiwangtongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view has no field, only a listener, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackClick = view;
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
    GoldBeansRechargeFragment target = this.target;
    // A second call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyExtractCommit = null;
    target.goldBeansRemainingTv = null;
    target.recyGolenBean = null;
    target.gvZhifubao = null;
    target.gvWeixin = null;
    target.tvConfirm = null;
    target.gvYiwangtong = null;

    // Detaching each listener drops the last reference these views hold to the fragment through
    // the forwarding closures.
    applyExtractCommitClick.setOnClickListener(null);
    applyExtractCommitClick = null;
    gvZhifubaoClick.setOnClickListener(null);
    gvZhifubaoClick = null;
    gvWeixinClick.setOnClickListener(null);
    gvWeixinClick = null;
    tvConfirmClick.setOnClickListener(null);
    tvConfirmClick = null;
    gvYiwangtongClick.setOnClickListener(null);
    gvYiwangtongClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
