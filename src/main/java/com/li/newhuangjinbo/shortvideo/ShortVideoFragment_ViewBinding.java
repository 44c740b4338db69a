/*
 * Connects ShortVideoFragment to its inflated view through ButterKnife's Unbinder. The constructor
 * looks up each required view under source and casts it where the fragment's field has a specific
 * type. Every clickable view gets a debouncing listener that calls the fragment's one
 * onViewClicked(View). unbind() clears the fragment's view fields and removes every listener.
 * There is no activity-style constructor, so the fragment must pass its root view, and unbind()
 * throws if called twice.
 */
package com.li.newhuangjinbo.shortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.qiniu.view.FocusIndicator;
import com.li.newhuangjinbo.qiniu.view.SectionProgressBar;
import com.li.newhuangjinbo.qiniu.view.tusdk.filter.ConfigViewSeekBar;

public class ShortVideoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind(); null afterwards marks the binding as cleared.
   */
  private ShortVideoFragment target;

  /**
   * Each clickable view is remembered here whether or not the fragment has a field for it, because
   * unbind() must remove the listener from all of them.
   */
  private View viewShortRecord;
  private View viewShortDelete;
  private View viewShortSwitchFlash;
  private View viewShortNormalSpeedText;
  private View viewShortSwitchGb;
  private View viewShortSwitchBs;
  private View viewShortSwitchMy;
  private View viewShortSwitchFz;
  private View viewShortSwitchGd;
  private View viewShortSwitchLj;
  private View viewShortSuperFastSpeedText;
  private View viewShortConcat;
  private View viewShortSwitchYc;
  private View viewShortSlowSpeedText;
  private View viewShortFastSpeedText;
  private View viewShortSuperSlowSpeedText;
  private View viewShortSwitchCamera;
  private View viewShortTz;
  private View viewShortYy;
  private View viewTvSetPreview;
  private View viewShortCloseBtn;

  /**
   * source must already contain every id looked up below. An absent id or a wrong type throws
   * IllegalStateException during binding, not later.
   */
  @UiThread
  public ShortVideoFragment_ViewBinding(final ShortVideoFragment target, View source) {
    this.target = target;

    // Holds the latest click-bound lookup so it can be cast, saved and given a listener in turn.
    View view;
    // The quoted text only feeds the exception message, and it names both the field and the method
    // this view serves.
    view = Utils.findRequiredView(source, R.id.short_switch_flash, "field 'mSwitchFlashBtn' and method 'onViewClicked'");
    // castView checks that the flash view is a TextView before storing it; the listener is
    // attached through the uncast reference.
    target.mSwitchFlashBtn = Utils.castView(view, R.id.short_switch_flash, "field 'mSwitchFlashBtn'", TextView.class);
    viewShortSwitchFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_switch_camera, "field 'mSwitchCameraBtn' and method 'onViewClicked'");
    // mSwitchCameraBtn is typed as plain View, so it is stored without a cast.
    target.mSwitchCameraBtn = view;
    viewShortSwitchCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_record, "field 'mRecordBtn' and method 'onViewClicked'");
    // The record control is a SectionProgressBar that also takes clicks. If the layout gives it
    // another type, this cast fails at bind time.
    target.mRecordBtn = Utils.castView(view, R.id.short_record, "field 'mRecordBtn'", SectionProgressBar.class);
    viewShortRecord = view;
    // The debouncing flag is static across all such listeners. Taps on record and on another
    // debounced control before the main-thread reset runs produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_delete, "field 'mDeleteBtn' and method 'onViewClicked'");
    target.mDeleteBtn = view;
    viewShortDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_concat, "field 'mConcatBtn' and method 'onViewClicked'");
    target.mConcatBtn = view;
    viewShortConcat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_normal_speed_text, "field 'mSpeedTextView' and method 'onViewClicked'");
    target.mSpeedTextView = Utils.castView(view, R.id.short_normal_speed_text, "field 'mSpeedTextView'", TextView.class);
    viewShortNormalSpeedText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only lookups: these views get no listener here, so any interaction on them has to be
    // wired by the fragment itself.
    target.mFocusIndicator = Utils.findRequiredViewAsType(source, R.id.short_focus_indicator, "field 'mFocusIndicator'", FocusIndicator.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.short_lsq_filter_content, "field 'mFilterLayout'", RelativeLayout.class);
    target.mBeautyLayout = Utils.findRequiredViewAsType(source, R.id.short_lsq_beauty_content, "field 'mBeautyLayout'", LinearLayout.class);
    target.mStickerBottomView = Utils.findRequiredViewAsType(source, R.id.short_lsq_sticker_list_view, "field 'mStickerBottomView'", RecyclerView.class);
    target.mFilterListView = Utils.findRequiredViewAsType(source, R.id.short_lsq_filter_list_view, "field 'mFilterListView'", RecyclerView.class);
    target.mFilterBottomView = Utils.findRequiredView(source, R.id.short_lsq_filter_group_bottom_view, "field 'mFilterBottomView'");
    // The four beauty sliders are ConfigViewSeekBar views; mAdjustBrightnessSeekBar below is a
    // framework SeekBar instead.
    target.mSmoothingBarLayout = Utils.findRequiredViewAsType(source, R.id.lsq_dermabrasion_bar, "field 'mSmoothingBarLayout'", ConfigViewSeekBar.class);
    target.mEyeSizeBarLayout = Utils.findRequiredViewAsType(source, R.id.lsq_big_eyes_bar, "field 'mEyeSizeBarLayout'", ConfigViewSeekBar.class);
    target.mChinSizeBarLayout = Utils.findRequiredViewAsType(source, R.id.lsq_thin_face_bar, "field 'mChinSizeBarLayout'", ConfigViewSeekBar.class);
    target.mThinWhiteBarLayout = Utils.findRequiredViewAsType(source, R.id.lsq_thin_white_bar, "field 'mThinWhiteBarLayout'", ConfigViewSeekBar.class);
    target.mAdjustBrightnessSeekBar = Utils.findRequiredViewAsType(source, R.id.adjust_brightness, "field 'mAdjustBrightnessSeekBar'", SeekBar.class);
    target.shortVideoMoreLay = Utils.findRequiredView(source, R.id.short_video_more_lay, "field 'shortVideoMoreLay'");
    target.shortVideoYcImg = Utils.findRequiredViewAsType(source, R.id.short_video_yc_img, "field 'shortVideoYcImg'", ImageView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.short_switch_my, "field 'shortSwitchMy' and method 'onViewClicked'");
    target.shortSwitchMy = Utils.castView(view, R.id.short_switch_my, "field 'shortSwitchMy'", ImageView.class);
    viewShortSwitchMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_switch_lj, "field 'shortSwitchLj' and method 'onViewClicked'");
    target.shortSwitchLj = Utils.castView(view, R.id.short_switch_lj, "field 'shortSwitchLj'", ImageView.class);
    viewShortSwitchLj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_switch_gd, "field 'shortSwitchGd' and method 'onViewClicked'");
    target.shortSwitchGd = Utils.castView(view, R.id.short_switch_gd, "field 'shortSwitchGd'", ImageView.class);
    viewShortSwitchGd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as plain View, so only View methods are available on it without a further cast.
    target.shortLlSpeed = Utils.findRequiredView(source, R.id.short_ll_speed, "field 'shortLlSpeed'");
    view = Utils.findRequiredView(source, R.id.short_switch_bs, "field 'shortSwitchBs' and method 'onViewClicked'");
    target.shortSwitchBs = Utils.castView(view, R.id.short_switch_bs, "field 'shortSwitchBs'", TextView.class);
    viewShortSwitchBs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shortRecordBtnsLay = Utils.findRequiredView(source, R.id.short_record_btns_lay, "field 'shortRecordBtnsLay'");
    view = Utils.findRequiredView(source, R.id.short_switch_yc, "field 'shortSwitchYc' and method 'onViewClicked'");
    target.shortSwitchYc = Utils.castView(view, R.id.short_switch_yc, "field 'shortSwitchYc'", TextView.class);
    viewShortSwitchYc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_yy, "field 'shortYy' and method 'onViewClicked'");
    target.shortYy = view;
    viewShortYy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomControlPanel = Utils.findRequiredViewAsType(source, R.id.short_bottom_control_panel, "field 'mBottomControlPanel'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_setPreview, "field 'tvSetPreview' and method 'onViewClicked'");
    target.tvSetPreview = Utils.castView(view, R.id.tv_setPreview, "field 'tvSetPreview'", TextView.class);
    viewTvSetPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are click-only and have no fragment field. viewShortSwitchGb and the
    // later view references are their only handles.
    view = Utils.findRequiredView(source, R.id.short_switch_gb, "method 'onViewClicked'");
    viewShortSwitchGb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_switch_fz, "method 'onViewClicked'");
    viewShortSwitchFz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Of the five speed choices, only the normal one is also kept as the field mSpeedTextView;
    // this one and the other three are click-only.
    view = Utils.findRequiredView(source, R.id.short_super_fast_speed_text, "method 'onViewClicked'");
    viewShortSuperFastSpeedText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_slow_speed_text, "method 'onViewClicked'");
    viewShortSlowSpeedText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_fast_speed_text, "method 'onViewClicked'");
    viewShortFastSpeedText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_super_slow_speed_text, "method 'onViewClicked'");
    viewShortSuperSlowSpeedText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_tz, "method 'onViewClicked'");
    viewShortTz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. If it throws, the constructor does not complete, so no binding exists on which
    // unbind() could be called.
    view = Utils.findRequiredView(source, R.id.short_close_btn, "method 'onViewClicked'");
    viewShortCloseBtn = view;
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
    // target is captured and nulled first, so a second call throws instead of clearing again.
    ShortVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, and fragment code running later must not
    // assume they are set.
    target.mSwitchFlashBtn = null;
    target.mSwitchCameraBtn = null;
    target.mRecordBtn = null;
    target.mDeleteBtn = null;
    target.mConcatBtn = null;
    target.mSpeedTextView = null;
    target.mFocusIndicator = null;
    target.mFilterLayout = null;
    target.mBeautyLayout = null;
    target.mStickerBottomView = null;
    target.mFilterListView = null;
    target.mFilterBottomView = null;
    target.mSmoothingBarLayout = null;
    target.mEyeSizeBarLayout = null;
    target.mChinSizeBarLayout = null;
    target.mThinWhiteBarLayout = null;
    target.mAdjustBrightnessSeekBar = null;
    target.shortVideoMoreLay = null;
    target.shortVideoYcImg = null;
    target.chronometer = null;
    target.shortSwitchMy = null;
    target.shortSwitchLj = null;
    target.shortSwitchGd = null;
    target.shortLlSpeed = null;
    target.shortSwitchBs = null;
    target.shortRecordBtnsLay = null;
    target.shortSwitchYc = null;
    target.shortYy = null;
    target.mBottomControlPanel = null;
    target.tvSetPreview = null;

    // Listeners are removed because each anonymous listener holds the fragment through the final
    // target parameter. Removing them stops the views from keeping the fragment reachable.
    viewShortRecord.setOnClickListener(null);
    viewShortRecord = null;
    viewShortDelete.setOnClickListener(null);
    viewShortDelete = null;
    viewShortSwitchFlash.setOnClickListener(null);
    viewShortSwitchFlash = null;
    viewShortNormalSpeedText.setOnClickListener(null);
    viewShortNormalSpeedText = null;
    viewShortSwitchGb.setOnClickListener(null);
    viewShortSwitchGb = null;
    viewShortSwitchBs.setOnClickListener(null);
    viewShortSwitchBs = null;
    viewShortSwitchMy.setOnClickListener(null);
    viewShortSwitchMy = null;
    viewShortSwitchFz.setOnClickListener(null);
    viewShortSwitchFz = null;
    viewShortSwitchGd.setOnClickListener(null);
    viewShortSwitchGd = null;
    viewShortSwitchLj.setOnClickListener(null);
    viewShortSwitchLj = null;
    viewShortSuperFastSpeedText.setOnClickListener(null);
    viewShortSuperFastSpeedText = null;
    viewShortConcat.setOnClickListener(null);
    viewShortConcat = null;
    viewShortSwitchYc.setOnClickListener(null);
    viewShortSwitchYc = null;
    viewShortSlowSpeedText.setOnClickListener(null);
    viewShortSlowSpeedText = null;
    viewShortFastSpeedText.setOnClickListener(null);
    viewShortFastSpeedText = null;
    viewShortSuperSlowSpeedText.setOnClickListener(null);
    viewShortSuperSlowSpeedText = null;
    viewShortSwitchCamera.setOnClickListener(null);
    viewShortSwitchCamera = null;
    viewShortTz.setOnClickListener(null);
    viewShortTz = null;
    viewShortYy.setOnClickListener(null);
    viewShortYy = null;
    viewTvSetPreview.setOnClickListener(null);
    viewTvSetPreview = null;
    viewShortCloseBtn.setOnClickListener(null);
    viewShortCloseBtn = null;
  }
}
