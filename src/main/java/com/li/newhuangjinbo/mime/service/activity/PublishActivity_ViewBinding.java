/*
 * Butter Knife view binding for PublishActivity: each required view is looked up by id in the
 * given root and cast into the matching activity field, and each of the five clickable views gets
 * a listener forwarding to onViewClicked. References to those five views are kept only so unbind
 * can detach their listeners; unbind then nulls every field and may run once.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.R;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * Held so unbind can remove the listener; the activity's own field is nulled separately.
   */
  private View ivMyinfoBackView;

  private View tvEditPublishView;

  private View tvCanclePublishView;

  private View tvPublicView;

  private View tvPrivateView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, findRequiredView throws with this description naming
    // the field and method, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_myinfo_back, "field 'ivMyinfoBack' and method 'onViewClicked'");
    target.ivMyinfoBack = Utils.castView(view, R.id.iv_myinfo_back, "field 'ivMyinfoBack'", ImageView.class);
    ivMyinfoBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; an accepted click reaches
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.tbConcer = Utils.findRequiredViewAsType(source, R.id.tb_concer, "field 'tbConcer'", TabLayout.class);
    target.vpConcer = Utils.findRequiredViewAsType(source, R.id.vp_concer, "field 'vpConcer'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_publish, "field 'tv_edit_publish' and method 'onViewClicked'");
    target.tv_edit_publish = Utils.castView(view, R.id.tv_edit_publish, "field 'tv_edit_publish'", TextView.class);
    tvEditPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle_publish, "field 'tv_cancle_publish' and method 'onViewClicked'");
    target.tv_cancle_publish = Utils.castView(view, R.id.tv_cancle_publish, "field 'tv_cancle_publish'", TextView.class);
    tvCanclePublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_bottom_publish = Utils.findRequiredViewAsType(source, R.id.ll_bottom_publish, "field 'll_bottom_publish'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_public, "field 'tv_public' and method 'onViewClicked'");
    target.tv_public = Utils.castView(view, R.id.tv_public, "field 'tv_public'", TextView.class);
    tvPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "field 'tv_private' and method 'onViewClicked'");
    target.tv_private = Utils.castView(view, R.id.tv_private, "field 'tv_private'", TextView.class);
    tvPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyinfoBack = null;
    target.tbConcer = null;
    target.vpConcer = null;
    target.tv_edit_publish = null;
    target.tv_cancle_publish = null;
    target.ll_bottom_publish = null;
    target.tv_public = null;
    target.tv_private = null;
    target.multipleStatusView = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    ivMyinfoBackView.setOnClickListener(null);
    ivMyinfoBackView = null;
    tvEditPublishView.setOnClickListener(null);
    tvEditPublishView = null;
    tvCanclePublishView.setOnClickListener(null);
    tvCanclePublishView = null;
    tvPublicView.setOnClickListener(null);
    tvPublicView = null;
    tvPrivateView.setOnClickListener(null);
    tvPrivateView = null;
  }
}
