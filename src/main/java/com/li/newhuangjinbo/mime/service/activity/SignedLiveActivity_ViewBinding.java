/*
 * Connects SignedLiveActivity's annotated fields to the views of its layout and sends clicks on
 * five of them to the activity's onViewClicked. The constructor looks up each id under a root
 * view, casts the view to the field's type and stores it in the activity. Views that get a click
 * handler are also kept in this object's own fields. unbind reverses that work once: it clears the
 * activity's view fields, detaches the listeners and drops the activity reference, so it must
 * follow the constructor and run at most once.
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
import com.li.newhuangjinbo.widget.InputEditexts;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignedLiveActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a second unbind call is detected.
   */
  private SignedLiveActivity target;

  /**
   * The back, search, not-signed, already-signed and ivBack views are held only so unbind can
   * remove the click listeners set on them.
   */
  private View signedLiveBackView;

  private View signedLiveSearchView;

  private View signedLiveNoSignedView;

  private View signedLiveAlreadySignedView;

  private View ivBackView;

  @UiThread
  public SignedLiveActivity_ViewBinding(SignedLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignedLiveActivity_ViewBinding(final SignedLiveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.signed_live_back, "field 'signedLiveBack' and method 'onViewClicked'");
    target.signedLiveBack = Utils.castView(view, R.id.signed_live_back, "field 'signedLiveBack'", ImageView.class);
    signedLiveBackView = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    // All five clickable views pass the clicked view to the same onViewClicked, so that method
    // must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signed_live_search, "field 'signedLiveSearch' and method 'onViewClicked'");
    target.signedLiveSearch = Utils.castView(view, R.id.signed_live_search, "field 'signedLiveSearch'", TextView.class);
    signedLiveSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signedLiveEtSearch = Utils.findRequiredViewAsType(source, R.id.signed_live_et_search, "field 'signedLiveEtSearch'", InputEditexts.class);
    target.signedLiveLlSearch = Utils.findRequiredViewAsType(source, R.id.signed_live_ll_search, "field 'signedLiveLlSearch'", LinearLayout.class);
    target.signedLiveNoSignedText = Utils.findRequiredViewAsType(source, R.id.signed_live_no_signed_text, "field 'signedLiveNoSignedText'", TextView.class);
    // The divider lines and headTitleStatus are bound as plain View with no cast, so any view
    // class is accepted for those ids.
    target.signedLiveNoSignedLine = Utils.findRequiredView(source, R.id.signed_live_no_signed_line, "field 'signedLiveNoSignedLine'");
    view = Utils.findRequiredView(source, R.id.signed_live_no_signed, "field 'signedLiveNoSigned' and method 'onViewClicked'");
    target.signedLiveNoSigned = Utils.castView(view, R.id.signed_live_no_signed, "field 'signedLiveNoSigned'", LinearLayout.class);
    signedLiveNoSignedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signedLiveAlreadySignedText = Utils.findRequiredViewAsType(source, R.id.signed_live_already_signed_text, "field 'signedLiveAlreadySignedText'", TextView.class);
    target.signedLiveAlreadySignedLine = Utils.findRequiredView(source, R.id.signed_live_already_signed_line, "field 'signedLiveAlreadySignedLine'");
    view = Utils.findRequiredView(source, R.id.signed_live_already_signed, "field 'signedLiveAlreadySigned' and method 'onViewClicked'");
    target.signedLiveAlreadySigned = Utils.castView(view, R.id.signed_live_already_signed, "field 'signedLiveAlreadySigned'", LinearLayout.class);
    signedLiveAlreadySignedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signedLiveOtherRy = Utils.findRequiredViewAsType(source, R.id.signed_live_other_ry, "field 'signedLiveOtherRy'", RecyclerView.class);
    target.signedLiveMoreLayout = Utils.findRequiredViewAsType(source, R.id.signed_live_more_layout, "field 'signedLiveMoreLayout'", LinearLayout.class);
    target.signedLiveMoreRy = Utils.findRequiredViewAsType(source, R.id.signed_live_more_ry, "field 'signedLiveMoreRy'", RecyclerView.class);
    target.signedLiveOtherRyLayout = Utils.findRequiredViewAsType(source, R.id.signed_live_other_ry_layout, "field 'signedLiveOtherRyLayout'", RelativeLayout.class);
    target.signedLiveMoreRyLayout = Utils.findRequiredViewAsType(source, R.id.signed_live_more_ry_layout, "field 'signedLiveMoreRyLayout'", RelativeLayout.class);
    target.signedLiveAlreadyRy = Utils.findRequiredViewAsType(source, R.id.signed_live_already_ry, "field 'signedLiveAlreadyRy'", RecyclerView.class);
    target.signedLiveAlreadyRyLayout = Utils.findRequiredViewAsType(source, R.id.signed_live_already_ry_layout, "field 'signedLiveAlreadyRyLayout'", RelativeLayout.class);
    target.signedLiveRef = Utils.findRequiredViewAsType(source, R.id.signed_live_ref, "field 'signedLiveRef'", SmartRefreshLayout.class);
    target.signed_live_null = Utils.findRequiredViewAsType(source, R.id.signed_live_null, "field 'signed_live_null'", RelativeLayout.class);
    target.headTitleStatus = Utils.findRequiredView(source, R.id.head_title_status, "field 'headTitleStatus'");
    // ivBack is bound both as a field and as a click source, while the header views after it are
    // fields only.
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
    SignedLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields sees null, and the views can be
    // released even if the activity object outlives its layout.
    target.signedLiveBack = null;
    target.signedLiveSearch = null;
    target.signedLiveEtSearch = null;
    target.signedLiveLlSearch = null;
    target.signedLiveNoSignedText = null;
    target.signedLiveNoSignedLine = null;
    target.signedLiveNoSigned = null;
    target.signedLiveAlreadySignedText = null;
    target.signedLiveAlreadySignedLine = null;
    target.signedLiveAlreadySigned = null;
    target.signedLiveOtherRy = null;
    target.signedLiveMoreLayout = null;
    target.signedLiveMoreRy = null;
    target.signedLiveOtherRyLayout = null;
    target.signedLiveMoreRyLayout = null;
    target.signedLiveAlreadyRy = null;
    target.signedLiveAlreadyRyLayout = null;
    target.signedLiveRef = null;
    target.signed_live_null = null;
    target.headTitleStatus = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlBack = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    signedLiveBackView.setOnClickListener(null);
    signedLiveBackView = null;
    signedLiveSearchView.setOnClickListener(null);
    signedLiveSearchView = null;
    signedLiveNoSignedView.setOnClickListener(null);
    signedLiveNoSignedView = null;
    signedLiveAlreadySignedView.setOnClickListener(null);
    signedLiveAlreadySignedView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
