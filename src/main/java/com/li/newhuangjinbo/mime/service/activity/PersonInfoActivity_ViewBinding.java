/*
 * Binds the person-info screen's views to PersonInfoActivity. The constructor looks up each
 * required view by resource id, stores it in the activity's fields, and hooks twelve clickable
 * rows to the activity's single onViewClicked method through debouncing listeners. Views that get
 * a listener are also kept in this object's own fields, so unbind can later detach exactly those
 * listeners. The expected order is to construct once after the layout is inflated, then call
 * unbind once when the views are no longer used; a second unbind throws.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

/**
 * Implements ButterKnife's Unbinder so the activity can hold this object and release every binding
 * with one call.
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Unbind sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private PersonInfoActivity target;

  /**
   * Views that received a click listener are kept here rather than read back from the activity,
   * because unbind nulls the activity's fields first and rlQrCode has no activity field at all.
   */
  private View ivMyinfoPhotoClickView;
  private View rlHomepageBgImgClickView;
  private View rlMyinfoNicenameClickView;
  private View llMyinfoSignatureClickView;
  private View rlMyinfoSexClickView;
  private View rlMyinfoProfessionClickView;
  private View rlLiveRoomIdClickView;
  private View rlMyinfoCompanyClickView;
  private View rlMyinfoHometownClickView;
  private View rlMyinfoConstellationClickView;
  private View rlMyinfoLableClickView;
  private View rlQrCodeClickView;

  /**
   * Convenience entry for an activity: it searches the whole window from the decor view, so
   * setContentView must have run before this, otherwise the first required lookup finds nothing
   * and throws.
   */
  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup eagerly. A missing id or a view of the wrong class aborts construction
   * with an exception naming the field, so a layout change that drops or retypes one of these ids
   * fails here rather than later at a null field.
   */
  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are split, because the uncast View is needed for
    // the typed activity field, for the listener and for the unbind bookkeeping.
    view = Utils.findRequiredView(source, R.id.iv_myinfo_photo, "field 'ivMyinfoPhoto' and method 'onViewClicked'");
    target.ivMyinfoPhoto = Utils.castView(view, R.id.iv_myinfo_photo, "field 'ivMyinfoPhoto'", ImageView.class);
    ivMyinfoPhotoClickView = view;
    // The debouncing listener drops further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to the same method with the clicked view, which is the only thing
        // that tells the twelve rows apart there.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so they need no extra
    // field here.
    target.myinfoPhoto = Utils.findRequiredViewAsType(source, R.id.myinfo_photo, "field 'myinfoPhoto'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_homepage_bg_img, "field 'rlHomepageBgImg' and method 'onViewClicked'");
    target.rlHomepageBgImg = Utils.castView(view, R.id.rl_homepage_bg_img, "field 'rlHomepageBgImg'", RelativeLayout.class);
    rlHomepageBgImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are two different ids whose field names differ only in the case of one letter. Both
    // are bound and both are cleared in unbind, so renaming either must keep them distinct.
    target.tvMyInfoNickname = Utils.findRequiredViewAsType(source, R.id.tv_my_info_nickname, "field 'tvMyInfoNickname'", TextView.class);
    target.tvMyinfoNickname = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_nickname, "field 'tvMyinfoNickname'", TextView.class);
    target.ivMyinfoNickname = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_nickname, "field 'ivMyinfoNickname'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_myinfo_nicename, "field 'rlMyinfoNicename' and method 'onViewClicked'");
    target.rlMyinfoNicename = Utils.castView(view, R.id.rl_myinfo_nicename, "field 'rlMyinfoNicename'", LinearLayout.class);
    rlMyinfoNicenameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyinfoSignature = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_signature, "field 'tvMyinfoSignature'", TextView.class);
    target.ivMyinfoSignature = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_signature, "field 'ivMyinfoSignature'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_myinfo_signature, "field 'llMyinfoSignature' and method 'onViewClicked'");
    target.llMyinfoSignature = Utils.castView(view, R.id.ll_myinfo_signature, "field 'llMyinfoSignature'", LinearLayout.class);
    llMyinfoSignatureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyinfoSex = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_sex, "field 'tvMyinfoSex'", TextView.class);
    target.ivMyinfoSex = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_sex, "field 'ivMyinfoSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_myinfo_sex, "field 'rlMyinfoSex' and method 'onViewClicked'");
    target.rlMyinfoSex = Utils.castView(view, R.id.rl_myinfo_sex, "field 'rlMyinfoSex'", RelativeLayout.class);
    rlMyinfoSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyinfoId = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_id, "field 'tvMyinfoId'", TextView.class);
    target.tvMyinfoProfession = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_profession, "field 'tvMyinfoProfession'", TextView.class);
    target.ivMyinfoProfession = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_profession, "field 'ivMyinfoProfession'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_myinfo_profession, "field 'rlMyinfoProfession' and method 'onViewClicked'");
    target.rlMyinfoProfession = Utils.castView(view, R.id.rl_myinfo_profession, "field 'rlMyinfoProfession'", RelativeLayout.class);
    rlMyinfoProfessionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_live_room_id, "field 'rlLiveRoomId' and method 'onViewClicked'");
    target.rlLiveRoomId = Utils.castView(view, R.id.rl_live_room_id, "field 'rlLiveRoomId'", RelativeLayout.class);
    rlLiveRoomIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyinfoCompany = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_company, "field 'tvMyinfoCompany'", TextView.class);
    target.ivMyinfoCompany = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_company, "field 'ivMyinfoCompany'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_myinfo_company, "field 'rlMyinfoCompany' and method 'onViewClicked'");
    target.rlMyinfoCompany = Utils.castView(view, R.id.rl_myinfo_company, "field 'rlMyinfoCompany'", RelativeLayout.class);
    rlMyinfoCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyinfoHometown = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_hometown, "field 'tvMyinfoHometown'", TextView.class);
    // The room id text is bound here among the hometown views, apart from the rlLiveRoomId row
    // that receives its clicks.
    target.tvMyinfoRoomID = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_RoomID, "field 'tvMyinfoRoomID'", TextView.class);
    target.llMyinfoHometown = Utils.findRequiredViewAsType(source, R.id.ll_myinfo_hometown, "field 'llMyinfoHometown'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_myinfo_hometown, "field 'rlMyinfoHometown' and method 'onViewClicked'");
    target.rlMyinfoHometown = Utils.castView(view, R.id.rl_myinfo_hometown, "field 'rlMyinfoHometown'", RelativeLayout.class);
    rlMyinfoHometownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyinfoConstellation = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_constellation, "field 'tvMyinfoConstellation'", TextView.class);
    target.llMyinfoConstellation = Utils.findRequiredViewAsType(source, R.id.ll_myinfo_constellation, "field 'llMyinfoConstellation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_myinfo_constellation, "field 'rlMyinfoConstellation' and method 'onViewClicked'");
    target.rlMyinfoConstellation = Utils.castView(view, R.id.rl_myinfo_constellation, "field 'rlMyinfoConstellation'", RelativeLayout.class);
    rlMyinfoConstellationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyinfoLable = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_lable, "field 'tvMyinfoLable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_myinfo_lable, "field 'rlMyinfoLable' and method 'onViewClicked'");
    target.rlMyinfoLable = Utils.castView(view, R.id.rl_myinfo_lable, "field 'rlMyinfoLable'", RelativeLayout.class);
    rlMyinfoLableClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMyinfoMyinfo = Utils.findRequiredViewAsType(source, R.id.ll_myinfo_myinfo, "field 'llMyinfoMyinfo'", LinearLayout.class);
    target.liveRoomGoldIdImg = Utils.findRequiredViewAsType(source, R.id.live_room_gold_id_img, "field 'liveRoomGoldIdImg'", ImageView.class);
    // The QR code row is looked up only for its click. The activity gets no field for it, so
    // rlQrCodeClickView is the only reference used to detach it.
    view = Utils.findRequiredView(source, R.id.rl_qrCode, "method 'onViewClicked'");
    rlQrCodeClickView = view;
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
    // Read into a local so the field can be cleared at once while the activity's fields are still
    // reachable.
    PersonInfoActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the view hierarchy be released even while the activity
    // object lives on. Any use of these fields after unbind sees null.
    target.ivMyinfoPhoto = null;
    target.myinfoPhoto = null;
    target.rlHomepageBgImg = null;
    target.tvMyInfoNickname = null;
    target.tvMyinfoNickname = null;
    target.ivMyinfoNickname = null;
    target.rlMyinfoNicename = null;
    target.tvMyinfoSignature = null;
    target.ivMyinfoSignature = null;
    target.llMyinfoSignature = null;
    target.tvMyinfoSex = null;
    target.ivMyinfoSex = null;
    target.rlMyinfoSex = null;
    target.tvMyinfoId = null;
    target.tvMyinfoProfession = null;
    target.ivMyinfoProfession = null;
    target.rlMyinfoProfession = null;
    target.rlLiveRoomId = null;
    target.tvMyinfoCompany = null;
    target.ivMyinfoCompany = null;
    target.rlMyinfoCompany = null;
    target.tvMyinfoHometown = null;
    target.tvMyinfoRoomID = null;
    target.llMyinfoHometown = null;
    target.rlMyinfoHometown = null;
    target.tvMyinfoConstellation = null;
    target.llMyinfoConstellation = null;
    target.rlMyinfoConstellation = null;
    target.tvMyinfoLable = null;
    target.rlMyinfoLable = null;
    target.llMyinfoMyinfo = null;
    target.liveRoomGoldIdImg = null;

    // Each anonymous listener captures the activity, so leaving it on a view would keep the
    // activity reachable from that view. Removing it breaks that chain, and clicks after unbind do
    // nothing.
    ivMyinfoPhotoClickView.setOnClickListener(null);
    ivMyinfoPhotoClickView = null;
    rlHomepageBgImgClickView.setOnClickListener(null);
    rlHomepageBgImgClickView = null;
    rlMyinfoNicenameClickView.setOnClickListener(null);
    rlMyinfoNicenameClickView = null;
    llMyinfoSignatureClickView.setOnClickListener(null);
    llMyinfoSignatureClickView = null;
    rlMyinfoSexClickView.setOnClickListener(null);
    rlMyinfoSexClickView = null;
    rlMyinfoProfessionClickView.setOnClickListener(null);
    rlMyinfoProfessionClickView = null;
    rlLiveRoomIdClickView.setOnClickListener(null);
    rlLiveRoomIdClickView = null;
    rlMyinfoCompanyClickView.setOnClickListener(null);
    rlMyinfoCompanyClickView = null;
    rlMyinfoHometownClickView.setOnClickListener(null);
    rlMyinfoHometownClickView = null;
    rlMyinfoConstellationClickView.setOnClickListener(null);
    rlMyinfoConstellationClickView = null;
    rlMyinfoLableClickView.setOnClickListener(null);
    rlMyinfoLableClickView = null;
    // Must stay in step with the constructor: a listener added there without a matching line here
    // would outlive unbind.
    rlQrCodeClickView.setOnClickListener(null);
    rlQrCodeClickView = null;
  }
}
