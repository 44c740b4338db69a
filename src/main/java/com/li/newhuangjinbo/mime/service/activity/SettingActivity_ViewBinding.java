/*
 * Connects SettingActivity to its layout: each listed view is found under the given root, cast to
 * its field type and stored in the activity, and every clickable one also gets a debounced
 * listener that calls target.onClick. The clickable views are also kept in this object's own
 * fields, so that unbind can detach their listeners later. A missing id or a view of the wrong
 * type makes the constructor throw, naming the field or method in the message. unbind nulls the
 * activity fields, removes the listeners and may run only once.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SettingActivity target;

  /**
   * Each view field keeps one clickable view so unbind can remove its listener; the views bound
   * without a click handler need no such field.
   */
  private View view2131298192;

  private View view2131298189;

  private View view2131298195;

  private View view2131298194;

  private View view2131298186;

  private View view2131298188;

  private View view2131298187;

  private View view2131298193;

  private View view2131298191;

  private View view2131298190;

  private View view2131297556;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception raised when this id is not found.
    view = Utils.findRequiredView(source, R.id.setting_receive_address, "field 'settingReceiveAddress' and method 'onClick'");
    target.settingReceiveAddress = Utils.castView(view, R.id.setting_receive_address, "field 'settingReceiveAddress'", AutoRelativeLayout.class);
    view2131298192 = view;
    // A debounced listener drops any further clicks on debounced views until the main thread next
    // runs, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_open_live_lv, "field 'settingOpenLiveLv' and method 'onClick'");
    target.settingOpenLiveLv = Utils.castView(view, R.id.setting_open_live_lv, "field 'settingOpenLiveLv'", AutoRelativeLayout.class);
    view2131298189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_service_lv, "field 'settingServiceLv' and method 'onClick'");
    target.settingServiceLv = Utils.castView(view, R.id.setting_service_lv, "field 'settingServiceLv'", AutoRelativeLayout.class);
    view2131298195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_safety_lv, "field 'settingSafetyLv' and method 'onClick'");
    target.settingSafetyLv = Utils.castView(view, R.id.setting_safety_lv, "field 'settingSafetyLv'", AutoRelativeLayout.class);
    view2131298194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_black_name_lv, "field 'settingBlackNameLv' and method 'onClick'");
    target.settingBlackNameLv = Utils.castView(view, R.id.setting_black_name_lv, "field 'settingBlackNameLv'", AutoRelativeLayout.class);
    view2131298186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_msg_lv, "field 'settingMsgLv' and method 'onClick'");
    target.settingMsgLv = Utils.castView(view, R.id.setting_msg_lv, "field 'settingMsgLv'", AutoRelativeLayout.class);
    view2131298188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only view: it is looked up and cast in one step and gets no listener, so it needs no
    // view field for unbind.
    target.glideCacheTv = Utils.findRequiredViewAsType(source, R.id.glide_cache_tv, "field 'glideCacheTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_clear_cache_lv, "field 'settingClearCacheLv' and method 'onClick'");
    target.settingClearCacheLv = Utils.castView(view, R.id.setting_clear_cache_lv, "field 'settingClearCacheLv'", AutoRelativeLayout.class);
    view2131298187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_regards_lv, "field 'settingRegardsLv' and method 'onClick'");
    target.settingRegardsLv = Utils.castView(view, R.id.setting_regards_lv, "field 'settingRegardsLv'", AutoRelativeLayout.class);
    view2131298193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_pingfen, "field 'settingPingfen' and method 'onClick'");
    target.settingPingfen = Utils.castView(view, R.id.setting_pingfen, "field 'settingPingfen'", AutoRelativeLayout.class);
    view2131298191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only and given no listener, which matches its absence from the activity's
    // @OnClick list.
    target.settingShengming = Utils.findRequiredViewAsType(source, R.id.setting_shengming, "field 'settingShengming'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_out_loading, "field 'settingOutLoading' and method 'onClick'");
    target.settingOutLoading = Utils.castView(view, R.id.setting_out_loading, "field 'settingOutLoading'", TextView.class);
    view2131298190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    // modify_psd has no activity field, so only the click listener is attached and its view is
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.modify_psd, "method 'onClick'");
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call throws here instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once the bindings are
    // released.
    target.settingReceiveAddress = null;
    target.settingOpenLiveLv = null;
    target.settingServiceLv = null;
    target.settingSafetyLv = null;
    target.settingBlackNameLv = null;
    target.settingMsgLv = null;
    target.glideCacheTv = null;
    target.settingClearCacheLv = null;
    target.settingRegardsLv = null;
    target.settingPingfen = null;
    target.settingShengming = null;
    target.settingOutLoading = null;
    target.tvBindPhone = null;

    // Each listener is removed before its view reference is dropped, so later taps no longer reach
    // the released activity.
    view2131298192.setOnClickListener(null);
    view2131298192 = null;
    view2131298189.setOnClickListener(null);
    view2131298189 = null;
    view2131298195.setOnClickListener(null);
    view2131298195 = null;
    view2131298194.setOnClickListener(null);
    view2131298194 = null;
    view2131298186.setOnClickListener(null);
    view2131298186 = null;
    view2131298188.setOnClickListener(null);
    view2131298188 = null;
    view2131298187.setOnClickListener(null);
    view2131298187 = null;
    view2131298193.setOnClickListener(null);
    view2131298193 = null;
    view2131298191.setOnClickListener(null);
    view2131298191 = null;
    view2131298190.setOnClickListener(null);
    view2131298190 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
  }
}
