/*
 * Connects the views in NewVisionDetail's layout to the activity's fields, sends clicks on ten of
 * them to target.onClick, and undoes all of this in unbind. The constructor looks up each id under
 * one root view. Required lookups throw if an id is missing or the view has the wrong type, so a
 * layout mismatch fails at bind time instead of later. The ten clickable views are also kept in
 * private fields so that unbind can detach their listeners after it nulls the target's fields.
 * unbind may run once; a second call throws IllegalStateException.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelRelativeLayout;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class NewVisionDetail_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what unbind checks to reject a second call.
   */
  private NewVisionDetail target;

  /**
   * Kept only so unbind can remove the click listener from the ll_share view; the other nine View
   * fields below serve the same purpose for their own ids.
   */
  private View llShareView;

  private View llLoveView;

  private View llXiaoxiView;

  private View ivProfileView;

  private View ivHongbaoView;

  private View tvAnchorNameView;

  private View isAttentionView;

  private View tvConfirmInputView;

  private View ivSaveView;

  private View ivBackView;

  @UiThread
  public NewVisionDetail_ViewBinding(NewVisionDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVisionDetail_ViewBinding(final NewVisionDetail target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is absent, and names both
    // the field and onClick because this one view serves both.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    // castView checks that the found view is a LinearLayout and fails with a message naming the
    // field, rather than leaving a ClassCastException to surface somewhere else.
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    // DebouncingOnClickListener uses one enabled flag shared by all its instances and turns it
    // back on in a posted runnable, so a second tap on any bound view before that runnable runs is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same target.onClick, so that method has to tell the sources
        // apart from the view it receives, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_love, "field 'llLove' and method 'onClick'");
    target.llLove = Utils.castView(view, R.id.ll_love, "field 'llLove'", LinearLayout.class);
    llLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiaoxi, "field 'llXiaoxi' and method 'onClick'");
    target.llXiaoxi = Utils.castView(view, R.id.ll_xiaoxi, "field 'llXiaoxi'", LinearLayout.class);
    llXiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference.
    target.ivBobo = Utils.findRequiredViewAsType(source, R.id.iv_bobo, "field 'ivBobo'", ImageView.class);
    // Checked only as a TextView, so any TextView subclass at et_input passes.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", TextView.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvVisionName = Utils.findRequiredViewAsType(source, R.id.tv_vision_name, "field 'tvVisionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_profile, "field 'iv_profile' and method 'onClick'");
    target.iv_profile = Utils.castView(view, R.id.iv_profile, "field 'iv_profile'", ImageView.class);
    ivProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hongbao, "field 'iv_hongbao' and method 'onClick'");
    target.iv_hongbao = Utils.castView(view, R.id.iv_hongbao, "field 'iv_hongbao'", ImageView.class);
    ivHongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anchor_name, "field 'tv_anchor_name' and method 'onClick'");
    target.tv_anchor_name = Utils.castView(view, R.id.tv_anchor_name, "field 'tv_anchor_name'", TextView.class);
    tvAnchorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id tv_is_attention and the field is_attention have different names; renaming
    // either one means changing this lookup.
    view = Utils.findRequiredView(source, R.id.tv_is_attention, "field 'is_attention' and method 'onClick'");
    target.is_attention = Utils.castView(view, R.id.tv_is_attention, "field 'is_attention'", TextView.class);
    isAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_liveBg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'iv_liveBg'", ImageView.class);
    target.tv_xiaoxi = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi, "field 'tv_xiaoxi'", TextView.class);
    target.tv_love = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tv_love'", TextView.class);
    target.iv_love = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'iv_love'", ImageView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusview, "field 'statusView'", MultipleStatusView.class);
    // Widgets from other libraries are checked in the same way, so swapping the class in the
    // layout fails here at bind time.
    target.plVideoTextureView = Utils.findRequiredViewAsType(source, R.id.pLVideoTextureView, "field 'plVideoTextureView'", PLVideoTextureView.class);
    // The field imageView is filled from the play_cover id, not from an id that matches its name.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.play_cover, "field 'imageView'", ImageView.class);
    target.kpSwitchFSPanelRelativeLayout = Utils.findRequiredViewAsType(source, R.id.kpswitch, "field 'kpSwitchFSPanelRelativeLayout'", KPSwitchFSPanelRelativeLayout.class);
    target.ll_test = Utils.findRequiredViewAsType(source, R.id.ll_testinput, "field 'll_test'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_input, "field 'tv_confirmInput' and method 'onClick'");
    target.tv_confirmInput = Utils.castView(view, R.id.tv_confirm_input, "field 'tv_confirmInput'", TextView.class);
    tvConfirmInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.load_proBar, "field 'progressBar'", ProgressBar.class);
    target.et_et = Utils.findRequiredViewAsType(source, R.id.et_et, "field 'et_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'iv_save' and method 'onClick'");
    target.iv_save = Utils.castView(view, R.id.iv_save, "field 'iv_save'", ImageView.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_toshop = Utils.findRequiredViewAsType(source, R.id.tv_toshop, "field 'tv_toshop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVisionDetail target = this.target;
    // Reading target into a local and clearing this.target before any other work means a repeated
    // call throws here at once and does not touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so any activity code that runs after
    // unbind must not dereference them.
    target.llShare = null;
    target.llLove = null;
    target.llXiaoxi = null;
    target.ivBobo = null;
    target.etInput = null;
    target.rlInput = null;
    target.rlBottom = null;
    target.tvVisionName = null;
    target.iv_profile = null;
    target.iv_hongbao = null;
    target.tv_anchor_name = null;
    target.is_attention = null;
    target.iv_liveBg = null;
    target.tv_xiaoxi = null;
    target.tv_love = null;
    target.iv_love = null;
    target.statusView = null;
    target.plVideoTextureView = null;
    target.imageView = null;
    target.kpSwitchFSPanelRelativeLayout = null;
    target.ll_test = null;
    target.tv_confirmInput = null;
    target.progressBar = null;
    target.et_et = null;
    target.iv_save = null;
    target.tv_share = null;
    target.iv_back = null;
    target.tv_toshop = null;

    // Each anonymous listener captures target, so removing it from the kept view stops that view
    // from keeping the activity reachable; the same pattern repeats for the other nine views.
    llShareView.setOnClickListener(null);
    llShareView = null;
    llLoveView.setOnClickListener(null);
    llLoveView = null;
    llXiaoxiView.setOnClickListener(null);
    llXiaoxiView = null;
    ivProfileView.setOnClickListener(null);
    ivProfileView = null;
    ivHongbaoView.setOnClickListener(null);
    ivHongbaoView = null;
    tvAnchorNameView.setOnClickListener(null);
    tvAnchorNameView = null;
    isAttentionView.setOnClickListener(null);
    isAttentionView = null;
    tvConfirmInputView.setOnClickListener(null);
    tvConfirmInputView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
