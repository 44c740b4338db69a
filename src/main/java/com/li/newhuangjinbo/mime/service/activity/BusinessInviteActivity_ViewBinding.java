/*
 * Binds BusinessInviteActivity's annotated fields to views found by id, wires clicks on three of
 * those views to its onViewClicked, and undoes all of this in unbind. Each view is looked up with
 * a required find, which fails with the given description if the id is absent from the source, and
 * is cast to the field's type. The three clickable views are also kept in this object, so unbind
 * can remove their listeners after it has nulled the activity's fields.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.InputEditexts;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessInviteActivity_ViewBinding implements Unbinder {
  private BusinessInviteActivity target;

  private View businessInviteBackView;

  private View businessInviteSearchView;

  private View ivBackView;

  /**
   * With no source given, the search runs in the window's decor view, which contains the layout
   * set by setContentView, so binding must follow that call, as it does in onCreate.
   */
  @UiThread
  public BusinessInviteActivity_ViewBinding(BusinessInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInviteActivity_ViewBinding(final BusinessInviteActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing id says what
    // depended on it.
    view = Utils.findRequiredView(source, R.id.business_invite_back, "field 'businessInviteBack' and method 'onViewClicked'");
    target.businessInviteBack = Utils.castView(view, R.id.business_invite_back, "field 'businessInviteBack'", ImageView.class);
    businessInviteBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_invite_search, "field 'businessInviteSearch' and method 'onViewClicked'");
    target.businessInviteSearch = Utils.castView(view, R.id.business_invite_search, "field 'businessInviteSearch'", TextView.class);
    businessInviteSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields that have no click handler are found and cast in a single call.
    target.businessInviteEtSearch = Utils.findRequiredViewAsType(source, R.id.business_invite_et_search, "field 'businessInviteEtSearch'", InputEditexts.class);
    target.businessInviteLlSearch = Utils.findRequiredViewAsType(source, R.id.business_invite_ll_search, "field 'businessInviteLlSearch'", LinearLayout.class);
    target.businessInviteOtherRy = Utils.findRequiredViewAsType(source, R.id.business_invite_other_ry, "field 'businessInviteOtherRy'", RecyclerView.class);
    target.businessInviteMoreLayout = Utils.findRequiredViewAsType(source, R.id.business_invite_more_layout, "field 'businessInviteMoreLayout'", LinearLayout.class);
    target.businessInviteMoreRy = Utils.findRequiredViewAsType(source, R.id.business_invite_more_ry, "field 'businessInviteMoreRy'", RecyclerView.class);
    target.businessInviteRef = Utils.findRequiredViewAsType(source, R.id.business_invite_ref, "field 'businessInviteRef'", SmartRefreshLayout.class);
    // headTitleStatus is a plain View, so it needs no cast.
    target.headTitleStatus = Utils.findRequiredView(source, R.id.head_title_status, "field 'headTitleStatus'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // target also serves as the bound flag: a second unbind finds it null and throws instead of
    // clearing twice.
    BusinessInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessInviteBack = null;
    target.businessInviteSearch = null;
    target.businessInviteEtSearch = null;
    target.businessInviteLlSearch = null;
    target.businessInviteOtherRy = null;
    target.businessInviteMoreLayout = null;
    target.businessInviteMoreRy = null;
    target.businessInviteRef = null;
    target.headTitleStatus = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlBack = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners that capture target.
    businessInviteBackView.setOnClickListener(null);
    businessInviteBackView = null;
    businessInviteSearchView.setOnClickListener(null);
    businessInviteSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
