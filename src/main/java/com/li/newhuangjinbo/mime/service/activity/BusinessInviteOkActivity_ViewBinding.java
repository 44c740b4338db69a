/*
 * Connects BusinessInviteOkActivity's @BindView fields and its @OnClick back handler to views in
 * its layout, and undoes that on unbind. Each id is looked up under the source view through Utils,
 * which fails with the given description if a view is missing or has the wrong type. ivBack is the
 * only view that gets a listener. It is kept in viewIvBack so unbind can detach it after clearing
 * every field.
 */
package com.li.newhuangjinbo.mime.service.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessInviteOkActivity_ViewBinding implements Unbinder {
  private BusinessInviteOkActivity target;

  private View viewIvBack;

  @UiThread
  public BusinessInviteOkActivity_ViewBinding(BusinessInviteOkActivity target) {
    // Searches the activity's whole decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInviteOkActivity_ViewBinding(final BusinessInviteOkActivity target, View source) {
    this.target = target;

    View view;
    target.businessInviteOkNull = Utils.findRequiredViewAsType(source, R.id.business_invite_ok_null, "field 'businessInviteOkNull'", RelativeLayout.class);
    target.businessInviteRy = Utils.findRequiredViewAsType(source, R.id.business_invite_ry, "field 'businessInviteRy'", RecyclerView.class);
    target.businessInviteRyLayout = Utils.findRequiredViewAsType(source, R.id.business_invite_ry_layout, "field 'businessInviteRyLayout'", RelativeLayout.class);
    target.businessInviteOkRef = Utils.findRequiredViewAsType(source, R.id.business_invite_ok_ref, "field 'businessInviteOkRef'", SmartRefreshLayout.class);
    target.headTitleStatus = Utils.findRequiredView(source, R.id.head_title_status, "field 'headTitleStatus'");
    // The description names both the field and the method, and it is used in the error if the view
    // is absent.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener filters rapid repeat clicks and forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInviteOkActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessInviteOkNull = null;
    target.businessInviteRy = null;
    target.businessInviteRyLayout = null;
    target.businessInviteOkRef = null;
    target.headTitleStatus = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlBack = null;

    // Detaching the listener drops its reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
