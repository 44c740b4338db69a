/*
 * Connects ApplyMerchantActivity to its layout. The constructor finds each bound view in the
 * source view and assigns it to the activity's field. It routes taps on the logo, cover, confirm
 * button, location row and category row to onViewClicked through debouncing listeners. unbind
 * clears those fields and listeners and may run only once per binding.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class ApplyMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, and used to detect a second unbind call.
   */
  private ApplyMerchantActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach each listener.
   */
  private View ivShopLogoView;
  private View ivShopCoverView;
  private View btnComfirmView;
  private View locationLayView;
  private View hanyeLayView;

  @UiThread
  public ApplyMerchantActivity_ViewBinding(ApplyMerchantActivity target) {
    // When built from the activity alone, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyMerchantActivity_ViewBinding(final ApplyMerchantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing. The description names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo' and method 'onViewClicked'");
    target.ivShopLogo = Utils.castView(view, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    ivShopLogoView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etDesLocation = Utils.findRequiredViewAsType(source, R.id.et_des_location, "field 'etDesLocation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_cover, "field 'ivShopCover' and method 'onViewClicked'");
    target.ivShopCover = Utils.castView(view, R.id.iv_shop_cover, "field 'ivShopCover'", ImageView.class);
    ivShopCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onViewClicked'");
    target.btnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'btnComfirm'", Button.class);
    btnComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etDesAddr = Utils.findRequiredViewAsType(source, R.id.et_des_addr, "field 'etDesAddr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.location_lay, "field 'locationLay' and method 'onViewClicked'");
    target.locationLay = Utils.castView(view, R.id.location_lay, "field 'locationLay'", RelativeLayout.class);
    locationLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The category row has no field on the activity; only its view is kept so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.hanye_lay, "method 'onViewClicked'");
    hanyeLayView = view;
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
    ApplyMerchantActivity target = this.target;
    // Throws on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopLogo = null;
    target.etShopName = null;
    target.etDesLocation = null;
    target.ivShopCover = null;
    target.tvShopType = null;
    target.btnComfirm = null;
    target.tvLocation = null;
    target.etDesAddr = null;
    target.locationLay = null;

    // Detaching listeners stops the views from holding the activity through the anonymous
    // listeners.
    ivShopLogoView.setOnClickListener(null);
    ivShopLogoView = null;
    ivShopCoverView.setOnClickListener(null);
    ivShopCoverView = null;
    btnComfirmView.setOnClickListener(null);
    btnComfirmView = null;
    locationLayView.setOnClickListener(null);
    locationLayView = null;
    hanyeLayView.setOnClickListener(null);
    hanyeLayView = null;
  }
}
