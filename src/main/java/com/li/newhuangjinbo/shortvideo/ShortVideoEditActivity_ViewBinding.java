/*
 * Connects ShortVideoEditActivity to its layout through ButterKnife's Unbinder. The constructor
 * looks up each required view under the source hierarchy and stores the ones the activity declares
 * as fields. It also attaches a debouncing click listener to each clickable view, and every
 * listener forwards to the activity's one onViewClicked(View). unbind() reverses this by nulling
 * the activity's view fields and detaching every listener. Binding must run after the layout is in
 * place, because an absent or wrongly typed view throws, and unbind() may run only once.
 */
package com.li.newhuangjinbo.shortvideo;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.micvedio.shotvedioview.RangeSlider;
import com.li.newhuangjinbo.micvedio.shotvedioview.TCReversalSeekBar;
import com.li.newhuangjinbo.micvedio.widget.videotimeline.VideoProgressView;
import com.li.newhuangjinbo.qiniu.view.SectionProgressBarL;

public class ShortVideoEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses null as its already-cleared
   * marker.
   */
  private ShortVideoEditActivity target;

  /**
   * One reference per clickable view. Several of these views are bound only to the click method
   * and have no activity field, so the binding keeps its own reference to remove their listeners
   * in unbind().
   */
  private View viewShortVideoEditFh;
  private View viewShortVideoEditPublish;
  private View viewShortVideoTtEditOkBut;
  private View viewShortVideoEditJcCancelBut;
  private View viewFiltersText;
  private View viewStickerText;
  private View viewShortVideoEditCancelBut;
  private View viewShortVideoEditOkBut;
  private View viewShortVideoEditYyCancelBut;
  private View viewShortVideoEditYyOkBut;
  private View viewLlAddMusicAll;
  private View viewBgmTvDelete;
  private View viewShortVideoEditTxCancelBut;
  private View viewShortVideoEditTxOkBut;
  private View viewShortVideoEditTxCx;
  private View viewPaintText;
  private View viewShortVideoEditTtCancelBut;
  private View viewMvsText;
  private View viewShortVidoeJcText;
  private View viewShortVideoEditJcOkBut;
  private View viewShortVideoEditYyUpdateLay;
  private View viewShortVideoEditTxPlay;
  private View viewShortVidoeWzText;
  private View viewShortVideoWzClose;
  private View viewShortVideoWzConfirm;

  /**
   * Activity form of the constructor: it searches from the window's decor view, so the content
   * view must be set before this runs.
   */
  @UiThread
  public ShortVideoEditActivity_ViewBinding(ShortVideoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoEditActivity_ViewBinding(final ShortVideoEditActivity target, View source) {
    // Stored first so unbind() can later reach the same activity.
    this.target = target;

    // Reused for each click-bound lookup. It holds the view just found while it is saved, cast and
    // given a listener, before the next lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the quoted text names
    // the field and method in that message. A layout that drops this id therefore fails here, not
    // later with a null.
    view = Utils.findRequiredView(source, R.id.short_video_edit_publish, "field 'shortVideoEditPublish' and method 'onViewClicked'");
    target.shortVideoEditPublish = view;
    viewShortVideoEditPublish = view;
    // ButterKnife's DebouncingOnClickListener uses one static flag that a click clears and a
    // main-thread post resets. A quick double tap on publish, or on any other debounced view,
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed, so the single handler receives every click bound in
        // this class and has to tell the buttons apart from it.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks the class and throws if the view is not a TextView.
    // Changing a view's type in the layout therefore needs the field type changed to match.
    target.videoEditJcMax = Utils.findRequiredViewAsType(source, R.id.video_edit_jc_max, "field 'videoEditJcMax'", TextView.class);
    target.videoEditJcStart = Utils.findRequiredViewAsType(source, R.id.video_edit_jc_start, "field 'videoEditJcStart'", TextView.class);
    target.videoEditJcEnd = Utils.findRequiredViewAsType(source, R.id.video_edit_jc_end, "field 'videoEditJcEnd'", TextView.class);
    target.videoEditJcProgressView = Utils.findRequiredViewAsType(source, R.id.video_edit_jc_progress_view, "field 'videoEditJcProgressView'", VideoProgressView.class);
    target.mSectionProgressBar = Utils.findRequiredViewAsType(source, R.id.effect_progressbar, "field 'mSectionProgressBar'", SectionProgressBarL.class);
    target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreviewView'", GLSurfaceView.class);
    target.mPausePalybackButton = Utils.findRequiredViewAsType(source, R.id.pause_playback, "field 'mPausePalybackButton'", ImageButton.class);
    target.editerVideoProgressView = Utils.findRequiredViewAsType(source, R.id.editer_video_progress_view, "field 'editerVideoProgressView'", VideoProgressView.class);
    // These panels are bound as plain View, so only View methods are available on them without a
    // further cast.
    target.shorVideoEditFilterLay = Utils.findRequiredView(source, R.id.short_video_edit_filter_lay, "field 'shorVideoEditFilterLay'");
    target.shortVideoEditYyLay = Utils.findRequiredView(source, R.id.short_video_edit_yy_lay, "field 'shortVideoEditYyLay'");
    target.shortVideoEditStickerLay = Utils.findRequiredView(source, R.id.short_video_edit_sticker_lay, "field 'shortVideoEditStickerLay'");
    target.shortVideoEditJcLay = Utils.findRequiredViewAsType(source, R.id.short_video_edit_jc_lay, "field 'shortVideoEditJcLay'", RelativeLayout.class);
    target.shortVideoEditTxLay = Utils.findRequiredView(source, R.id.short_video_edit_tx_lay, "field 'shortVideoEditTxLay'");
    target.bgmLlMainPanel = Utils.findRequiredView(source, R.id.bgm_ll_main_panel, "field 'bgmLlMainPanel'");
    target.mRlMusicInfo = Utils.findRequiredView(source, R.id.bgm_rl_bgm_info, "field 'mRlMusicInfo'");
    target.mTvMusicName = Utils.findRequiredViewAsType(source, R.id.bgm_tv_music_name, "field 'mTvMusicName'", TextView.class);
    target.mRangeSlider = Utils.findRequiredViewAsType(source, R.id.bgm_range_slider, "field 'mRangeSlider'", RangeSlider.class);
    target.mTCReversalSeekBar = Utils.findRequiredViewAsType(source, R.id.bgm_sb_voice, "field 'mTCReversalSeekBar'", TCReversalSeekBar.class);
    // This lookup both fills the activity field and registers a click. unbind() therefore clears
    // it twice: once as llAddMusicAll and once as viewLlAddMusicAll.
    view = Utils.findRequiredView(source, R.id.ll_add_music_all, "field 'llAddMusicAll' and method 'onViewClicked'");
    target.llAddMusicAll = view;
    viewLlAddMusicAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shortVideoEditBottomLay = Utils.findRequiredView(source, R.id.short_video_edit_bottom_lay, "field 'shortVideoEditBottomLay'");
    target.mFiltersTxList = Utils.findRequiredViewAsType(source, R.id.short_video_edit_tx_grid, "field 'mFiltersTxList'", RecyclerView.class);
    // The view is found once as a plain View for the listener. castView then checks and casts that
    // same view to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.short_video_edit_tx_play, "field 'shortVideoEditTxPlay' and method 'onViewClicked'");
    target.shortVideoEditTxPlay = Utils.castView(view, R.id.short_video_edit_tx_play, "field 'shortVideoEditTxPlay'", ImageView.class);
    viewShortVideoEditTxPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lsqStickerListView = Utils.findRequiredViewAsType(source, R.id.lsq_sticker_list_view, "field 'lsqStickerListView'", RecyclerView.class);
    target.shortVideoEditFilterGrid = Utils.findRequiredViewAsType(source, R.id.short_video_edit_filter_grid, "field 'shortVideoEditFilterGrid'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.short_video_edit_yy_update_lay, "field 'shortVideoEditYyUpdateLay' and method 'onViewClicked'");
    target.shortVideoEditYyUpdateLay = view;
    viewShortVideoEditYyUpdateLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_vidoe_wz_text, "field 'shortVideoWzText' and method 'onViewClicked'");
    target.shortVideoWzText = Utils.castView(view, R.id.short_vidoe_wz_text, "field 'shortVideoWzText'", TextView.class);
    viewShortVidoeWzText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shortVideoWzLay = Utils.findRequiredView(source, R.id.short_video_wz_lay, "field 'shortVideoWzLay'");
    target.shortVideoWzRy = Utils.findRequiredViewAsType(source, R.id.short_video_wz_ry, "field 'shortVideoWzRy'", RecyclerView.class);
    // From here on each view is bound only to onViewClicked and the activity gets no field for it.
    // The matching view reference is the binding's only handle to the view.
    view = Utils.findRequiredView(source, R.id.short_video_edit_fh, "method 'onViewClicked'");
    viewShortVideoEditFh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_tt_edit_ok_but, "method 'onViewClicked'");
    viewShortVideoTtEditOkBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_edit_jc_cancel_but, "method 'onViewClicked'");
    viewShortVideoEditJcCancelBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filters_text, "method 'onViewClicked'");
    viewFiltersText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker_text, "method 'onViewClicked'");
    viewStickerText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_edit_cancel_but, "method 'onViewClicked'");
    viewShortVideoEditCancelBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_edit_ok_but, "method 'onViewClicked'");
    viewShortVideoEditOkBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_edit_yy_cancel_but, "method 'onViewClicked'");
    viewShortVideoEditYyCancelBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_edit_yy_ok_but, "method 'onViewClicked'");
    viewShortVideoEditYyOkBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bgm_tv_delete, "method 'onViewClicked'");
    viewBgmTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_edit_tx_cancel_but, "method 'onViewClicked'");
    viewShortVideoEditTxCancelBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_edit_tx_ok_but, "method 'onViewClicked'");
    viewShortVideoEditTxOkBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_edit_tx_cx, "method 'onViewClicked'");
    viewShortVideoEditTxCx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paint_text, "method 'onViewClicked'");
    viewPaintText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_edit_tt_cancel_but, "method 'onViewClicked'");
    viewShortVideoEditTtCancelBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mvs_text, "method 'onViewClicked'");
    viewMvsText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_vidoe_jc_text, "method 'onViewClicked'");
    viewShortVidoeJcText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_edit_jc_ok_but, "method 'onViewClicked'");
    viewShortVideoEditJcOkBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each listener is independent and forwards to the same method, so the order of these bindings
    // carries no meaning.
    view = Utils.findRequiredView(source, R.id.short_video_wz_close, "method 'onViewClicked'");
    viewShortVideoWzClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_wz_confirm, "method 'onViewClicked'");
    viewShortVideoWzConfirm = view;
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
    // The field is read into a local and nulled before anything is cleared. A second call
    // therefore sees null and throws instead of running again.
    ShortVideoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of the torn-down layout;
    // activity code that reads them afterwards gets null.
    target.shortVideoEditPublish = null;
    target.videoEditJcMax = null;
    target.videoEditJcStart = null;
    target.videoEditJcEnd = null;
    target.videoEditJcProgressView = null;
    target.mSectionProgressBar = null;
    target.mPreviewView = null;
    target.mPausePalybackButton = null;
    target.editerVideoProgressView = null;
    target.shorVideoEditFilterLay = null;
    target.shortVideoEditYyLay = null;
    target.shortVideoEditStickerLay = null;
    target.shortVideoEditJcLay = null;
    target.shortVideoEditTxLay = null;
    target.bgmLlMainPanel = null;
    target.mRlMusicInfo = null;
    target.mTvMusicName = null;
    target.mRangeSlider = null;
    target.mTCReversalSeekBar = null;
    target.llAddMusicAll = null;
    target.shortVideoEditBottomLay = null;
    target.mFiltersTxList = null;
    target.shortVideoEditTxPlay = null;
    target.lsqStickerListView = null;
    target.shortVideoEditFilterGrid = null;
    target.shortVideoEditYyUpdateLay = null;
    target.shortVideoWzText = null;
    target.shortVideoWzLay = null;
    target.shortVideoWzRy = null;

    // Each anonymous listener captures the final target parameter, so a listener left attached
    // would keep the activity reachable from its view. The listener is detached first and the
    // reference is dropped after.
    viewShortVideoEditFh.setOnClickListener(null);
    viewShortVideoEditFh = null;
    viewShortVideoEditPublish.setOnClickListener(null);
    viewShortVideoEditPublish = null;
    viewShortVideoTtEditOkBut.setOnClickListener(null);
    viewShortVideoTtEditOkBut = null;
    viewShortVideoEditJcCancelBut.setOnClickListener(null);
    viewShortVideoEditJcCancelBut = null;
    viewFiltersText.setOnClickListener(null);
    viewFiltersText = null;
    viewStickerText.setOnClickListener(null);
    viewStickerText = null;
    viewShortVideoEditCancelBut.setOnClickListener(null);
    viewShortVideoEditCancelBut = null;
    viewShortVideoEditOkBut.setOnClickListener(null);
    viewShortVideoEditOkBut = null;
    viewShortVideoEditYyCancelBut.setOnClickListener(null);
    viewShortVideoEditYyCancelBut = null;
    viewShortVideoEditYyOkBut.setOnClickListener(null);
    viewShortVideoEditYyOkBut = null;
    viewLlAddMusicAll.setOnClickListener(null);
    viewLlAddMusicAll = null;
    viewBgmTvDelete.setOnClickListener(null);
    viewBgmTvDelete = null;
    viewShortVideoEditTxCancelBut.setOnClickListener(null);
    viewShortVideoEditTxCancelBut = null;
    viewShortVideoEditTxOkBut.setOnClickListener(null);
    viewShortVideoEditTxOkBut = null;
    viewShortVideoEditTxCx.setOnClickListener(null);
    viewShortVideoEditTxCx = null;
    viewPaintText.setOnClickListener(null);
    viewPaintText = null;
    viewShortVideoEditTtCancelBut.setOnClickListener(null);
    viewShortVideoEditTtCancelBut = null;
    viewMvsText.setOnClickListener(null);
    viewMvsText = null;
    viewShortVidoeJcText.setOnClickListener(null);
    viewShortVidoeJcText = null;
    viewShortVideoEditJcOkBut.setOnClickListener(null);
    viewShortVideoEditJcOkBut = null;
    viewShortVideoEditYyUpdateLay.setOnClickListener(null);
    viewShortVideoEditYyUpdateLay = null;
    viewShortVideoEditTxPlay.setOnClickListener(null);
    viewShortVideoEditTxPlay = null;
    viewShortVidoeWzText.setOnClickListener(null);
    viewShortVidoeWzText = null;
    viewShortVideoWzClose.setOnClickListener(null);
    viewShortVideoWzClose = null;
    viewShortVideoWzConfirm.setOnClickListener(null);
    // After this the binding holds no views and no target, and it offers no way to bind again; a
    // fresh layout needs a new instance.
    viewShortVideoWzConfirm = null;
  }
}
