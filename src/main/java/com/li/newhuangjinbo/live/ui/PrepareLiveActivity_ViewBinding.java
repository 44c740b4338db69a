/*
 * Binds the views of the live-stream preparation screen into fields of a PrepareLiveActivity and
 * sends clicks on fourteen of those views to that activity's single onViewClicked(View) method.
 * The constructor looks up each view by resource id and fails at once if any is missing or has the
 * wrong type. It also keeps every clickable view in a field of its own, so unbind can later remove
 * the listeners. unbind clears the activity's fields and those listeners, and may run only once
 * per binding.
 */
package com.li.newhuangjinbo.live.ui;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class PrepareLiveActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. Once it is null, a second unbind call fails.
   */
  private PrepareLiveActivity target;

  /**
   * This field and the thirteen below it keep each clickable view after the constructor returns.
   * They exist only so unbind can set that view's click listener back to null.
   */
  private View prepareCameraSwitchTvView;

  private View prepareLiveCancleIvView;

  private View prepareLiveCoverIvView;

  private View prepareLiveLableTvView;

  private View shareSinaView;

  private View shareWechatView;

  private View shareFriendView;

  private View shareQQView;

  private View shareQZoneView;

  private View agreeConsentView;

  private View prepareLiveTermsTvView;

  private View prepareLiveConfirmBtView;

  private View prepareWaySwitchTvView;

  private View prepareBeautySwitchTvView;

  @UiThread
  public PrepareLiveActivity_ViewBinding(PrepareLiveActivity target) {
    // Searches the activity's whole window, through its decor view, so the activity's content must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id throws with the quoted description, and a view of
   * another class fails in the cast. Because of this, a layout change can break this constructor
   * before any field is set.
   */
  @UiThread
  public PrepareLiveActivity_ViewBinding(final PrepareLiveActivity target, View source) {
    this.target = target;

    View view;
    // The description string serves only as text for the error message. It names both the field
    // and the handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.prepare_camera_switch_tv, "field 'prepareCameraSwitchTv' and method 'onViewClicked'");
    target.prepareCameraSwitchTv = Utils.castView(view, R.id.prepare_camera_switch_tv, "field 'prepareCameraSwitchTv'", TextView.class);
    prepareCameraSwitchTvView = view;
    // Each listener forwards the clicked view to the same handler, so onViewClicked must tell the
    // views apart by their id. The debouncing base class drops rapid repeat clicks. The anonymous
    // class captures target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepare_live_cancle_iv, "field 'prepareLiveCancleIv' and method 'onViewClicked'");
    target.prepareLiveCancleIv = Utils.castView(view, R.id.prepare_live_cancle_iv, "field 'prepareLiveCancleIv'", ImageView.class);
    prepareLiveCancleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepare_live_cover_iv, "field 'prepareLiveCoverIv' and method 'onViewClicked'");
    target.prepareLiveCoverIv = Utils.castView(view, R.id.prepare_live_cover_iv, "field 'prepareLiveCoverIv'", ImageView.class);
    prepareLiveCoverIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title input gets a field but no listener, so typing in it never reaches onViewClicked.
    // Lookup and cast happen in one call.
    target.prepareLiveTitleEt = Utils.findRequiredViewAsType(source, R.id.prepare_live_title_et, "field 'prepareLiveTitleEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.prepare_live_lable_tv, "field 'prepareLiveLableTv' and method 'onViewClicked'");
    target.prepareLiveLableTv = Utils.castView(view, R.id.prepare_live_lable_tv, "field 'prepareLiveLableTv'", TextView.class);
    prepareLiveLableTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The four share options below are CheckBoxes. The platform toggles a CheckBox's checked state
    // before its click listener runs, so onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.prepare_live_sina_iv, "field 'shareSina' and method 'onViewClicked'");
    target.shareSina = Utils.castView(view, R.id.prepare_live_sina_iv, "field 'shareSina'", CheckBox.class);
    shareSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepare_live_weixin_iv, "field 'shareWechat' and method 'onViewClicked'");
    target.shareWechat = Utils.castView(view, R.id.prepare_live_weixin_iv, "field 'shareWechat'", CheckBox.class);
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepare_live_peng_iv, "field 'shareFriend' and method 'onViewClicked'");
    target.shareFriend = Utils.castView(view, R.id.prepare_live_peng_iv, "field 'shareFriend'", CheckBox.class);
    shareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepare_live_qq_iv, "field 'shareQQ' and method 'onViewClicked'");
    target.shareQQ = Utils.castView(view, R.id.prepare_live_qq_iv, "field 'shareQQ'", CheckBox.class);
    shareQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepare_live_qz_iv, "field 'shareQZone' and method 'onViewClicked'");
    target.shareQZone = Utils.castView(view, R.id.prepare_live_qz_iv, "field 'shareQZone'", CheckBox.class);
    shareQZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The consent control is an ImageView, not a CheckBox. Any on or off state for it must be kept
    // by the activity itself.
    view = Utils.findRequiredView(source, R.id.agree_consent, "field 'agreeConsent' and method 'onViewClicked'");
    target.agreeConsent = Utils.castView(view, R.id.agree_consent, "field 'agreeConsent'", ImageView.class);
    agreeConsentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepare_live_terms_tv, "field 'prepareLiveTermsTv' and method 'onViewClicked'");
    target.prepareLiveTermsTv = Utils.castView(view, R.id.prepare_live_terms_tv, "field 'prepareLiveTermsTv'", TextView.class);
    prepareLiveTermsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepare_live_confirm_bt, "field 'prepareLiveConfirmBt' and method 'onViewClicked'");
    target.prepareLiveConfirmBt = Utils.castView(view, R.id.prepare_live_confirm_bt, "field 'prepareLiveConfirmBt'", Button.class);
    prepareLiveConfirmBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepare_way_switch_tv, "field 'prepareWaySwitchTv' and method 'onViewClicked'");
    target.prepareWaySwitchTv = Utils.castView(view, R.id.prepare_way_switch_tv, "field 'prepareWaySwitchTv'", TextView.class);
    prepareWaySwitchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The root FrameLayout and the GLSurfaceView camera preview are only bound, not made
    // clickable.
    target.activityPrepareLive = Utils.findRequiredViewAsType(source, R.id.activity_prepare_live, "field 'activityPrepareLive'", FrameLayout.class);
    target.cameraPreviewFrameView = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'cameraPreviewFrameView'", GLSurfaceView.class);
    // The beauty switch gets no field on the activity, only a click listener. So the activity can
    // reach it only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.prepare_beauty_switch_tv, "method 'onViewClicked'");
    prepareBeautySwitchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Call this only once per binding. After it runs, the activity's bound fields are null, and any
   * code that still uses them will get a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrepareLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the rest of the work means a repeated or nested unbind hits the
    // guard above.
    this.target = null;

    // These sixteen assignments match the sixteen fields the constructor set. The beauty switch
    // has no field on the activity, so it does not appear here.
    target.prepareCameraSwitchTv = null;
    target.prepareLiveCancleIv = null;
    target.prepareLiveCoverIv = null;
    target.prepareLiveTitleEt = null;
    target.prepareLiveLableTv = null;
    target.shareSina = null;
    target.shareWechat = null;
    target.shareFriend = null;
    target.shareQQ = null;
    target.shareQZone = null;
    target.agreeConsent = null;
    target.prepareLiveTermsTv = null;
    target.prepareLiveConfirmBt = null;
    target.prepareWaySwitchTv = null;
    target.activityPrepareLive = null;
    target.cameraPreviewFrameView = null;

    // Removing each listener breaks the link from the view to the anonymous listener that holds
    // the activity. Nulling the kept view then releases it from this binding.
    prepareCameraSwitchTvView.setOnClickListener(null);
    prepareCameraSwitchTvView = null;
    prepareLiveCancleIvView.setOnClickListener(null);
    prepareLiveCancleIvView = null;
    prepareLiveCoverIvView.setOnClickListener(null);
    prepareLiveCoverIvView = null;
    prepareLiveLableTvView.setOnClickListener(null);
    prepareLiveLableTvView = null;
    shareSinaView.setOnClickListener(null);
    shareSinaView = null;
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareFriendView.setOnClickListener(null);
    shareFriendView = null;
    shareQQView.setOnClickListener(null);
    shareQQView = null;
    shareQZoneView.setOnClickListener(null);
    shareQZoneView = null;
    agreeConsentView.setOnClickListener(null);
    agreeConsentView = null;
    prepareLiveTermsTvView.setOnClickListener(null);
    prepareLiveTermsTvView = null;
    prepareLiveConfirmBtView.setOnClickListener(null);
    prepareLiveConfirmBtView = null;
    prepareWaySwitchTvView.setOnClickListener(null);
    prepareWaySwitchTvView = null;
    prepareBeautySwitchTvView.setOnClickListener(null);
    prepareBeautySwitchTvView = null;
  }
}
