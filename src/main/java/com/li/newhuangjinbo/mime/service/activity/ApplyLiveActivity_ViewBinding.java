/*
 * Connects ApplyLiveActivity's annotated fields to views found under a source view and sends
 * clicks on six views to its onViewClicked. Each clickable view is kept in its own field so unbind
 * can detach the listener later. unbind nulls every bound field on the activity and may run just
 * once, since a second call throws.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ApplyLiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null value marks the bindings as cleared.
   */
  private ApplyLiveActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131296403;

  private View view2131296401;

  private View view2131296399;

  private View view2131296454;

  private View view2131296380;

  private View view2131298017;

  @UiThread
  public ApplyLiveActivity_ViewBinding(ApplyLiveActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyLiveActivity_ViewBinding(final ApplyLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type; the quoted text names
    // the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_live_holeID, "field 'applyLiveHoleID' and method 'onViewClicked'");
    // The view is found once and then cast, so one lookup serves both the field and the click
    // listener.
    target.applyLiveHoleID = Utils.castView(view, R.id.apply_live_holeID, "field 'applyLiveHoleID'", ImageView.class);
    view2131296403 = view;
    // The debouncing listener drops a click that comes while an earlier one is still pending, and
    // onViewClicked adds its own 600 ms guard on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyLiveHoleIDLl = Utils.findRequiredViewAsType(source, R.id.apply_live_holeID_ll, "field 'applyLiveHoleIDLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_live_frontID, "field 'applyLiveFrontID' and method 'onViewClicked'");
    target.applyLiveFrontID = Utils.castView(view, R.id.apply_live_frontID, "field 'applyLiveFrontID'", ImageView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyLiveFrontIDLl = Utils.findRequiredViewAsType(source, R.id.apply_live_frontID_ll, "field 'applyLiveFrontIDLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_live_backID, "field 'applyLiveBackID' and method 'onViewClicked'");
    target.applyLiveBackID = Utils.castView(view, R.id.apply_live_backID, "field 'applyLiveBackID'", ImageView.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyLiveBackIDLl = Utils.findRequiredViewAsType(source, R.id.apply_live_backID_ll, "field 'applyLiveBackIDLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onViewClicked'");
    target.btnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'btnComfirm'", Button.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.agree_consent, "field 'agreeConsent' and method 'onViewClicked'");
    target.agreeConsent = Utils.castView(view, R.id.agree_consent, "field 'agreeConsent'", ImageView.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // register_tv_const is bound for its click alone and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.register_tv_const, "method 'onViewClicked'");
    view2131298017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyLiveActivity target = this.target;
    // Calling unbind a second time fails here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding views after unbinding.
    target.etName = null;
    target.applyLiveHoleID = null;
    target.applyLiveHoleIDLl = null;
    target.applyLiveFrontID = null;
    target.applyLiveFrontIDLl = null;
    target.applyLiveBackID = null;
    target.applyLiveBackIDLl = null;
    target.btnComfirm = null;
    target.etIdNumber = null;
    target.agreeConsent = null;

    // Clearing each listener drops the views' references back to the target activity.
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131298017.setOnClickListener(null);
    view2131298017 = null;
  }
}
