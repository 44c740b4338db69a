/*
 * Binds the live-streaming start screen's views to fields of StartLiveActivity and routes their
 * clicks to that activity, using ButterKnife's Unbinder pattern. The constructor walks the layout
 * once, looking up each id under a root view, casting it to the declared widget type and assigning
 * it to the activity. Clickable views also get a debouncing listener that forwards to
 * target.onViewClicked, and each is kept in a private field here. unbind() later nulls the
 * activity's view fields and detaches every listener, and may run only once per binding.
 */
package com.li.newhuangjinbo.live.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.CameraPreviewFrameView;
import com.li.newhuangjinbo.widget.EmojiBoard;
import com.li.newhuangjinbo.widget.heart.HeartLayout;
import com.qiniu.pili.droid.rtcstreaming.RTCSurfaceView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * One instance serves one activity instance: it is created after the activity's content view
 * exists and is torn down by a single unbind() call, normally when the activity is destroyed.
 */
public class StartLiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() also uses it as the already-cleared flag,
   * so a null here means the bindings are gone.
   */
  private StartLiveActivity target;

  /**
   * Each of these View fields keeps a clickable view so unbind() can remove its listener. Some of
   * them, such as ivBeautyView, are the only reference to that view, because the activity has no
   * field for it.
   */
  private View liveAnchorAvatarView;
  private View liveIvChatRoomView;
  private View plusIvView;
  private View remoteWindowAView;
  private View remoteWindowBView;
  private View ivLiveSendRedView;
  private View tvNewMsgView;
  private View liveIvMessageGoodView;
  private View ivBeautyView;
  private View ivFilterView;
  private View ivMirrorView;
  private View ivLightView;
  private View ivCameraView;
  private View ivShareView;
  private View tvSetPreviewView;
  private View liveIvSettingView;
  private View liveIvShareView;
  private View ivCloseLiveView;
  private View liveIvMessageConView;
  private View liveIvStickerView;
  private View liveIvMoreView;
  private View startliveRlView;
  private View llLiveGoldsAnchorView;
  private View ivLiveShopView;
  private View ivLiveSelectMusicView;
  private View tvSendView;
  private View tvMsgSendView;
  private View copyUrlView;

  /**
   * Must run on the main thread, after setContentView, because it searches the window's existing
   * view tree.
   */
  @UiThread
  public StartLiveActivity_ViewBinding(StartLiveActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's window
    // can be found. Called before the content is set, the required lookups would fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartLiveActivity_ViewBinding(final StartLiveActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener. Each such
    // view is copied into its own retained field before `view` is reassigned.
    View view;
    // The description string only feeds ButterKnife's error message. If live_anchor_avatar is
    // absent from the tree, the exception names the field and the click method so the missing id
    // can be traced.
    view = Utils.findRequiredView(source, R.id.live_anchor_avatar, "field 'liveAnchorAvatar' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it. A layout that
    // changes this widget's class fails here rather than later with a ClassCastException in the
    // activity.
    target.liveAnchorAvatar = Utils.castView(view, R.id.live_anchor_avatar, "field 'liveAnchorAvatar'", ImageView.class);
    // Kept so unbind() can clear the avatar's listener after the activity's own field has been
    // nulled.
    liveAnchorAvatarView = view;
    // The debouncing listener drops a click that arrives while it is still disabled after an
    // earlier one. Rapid double taps therefore reach onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this class calls the same onViewClicked. The activity must tell
        // sources apart by the clicked view, typically its id, so each clickable id here needs a
        // matching case there.
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType combines lookup and cast for views that have a field but no listener.
    // These are not retained here, because unbind() only has to null the activity field.
    target.tvLiveAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_live_anchor_name, "field 'tvLiveAnchorName'", TextView.class);
    target.cameraPreviewFrameView = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'cameraPreviewFrameView'", CameraPreviewFrameView.class);
    view = Utils.findRequiredView(source, R.id.live_iv_chatroom, "field 'liveIvChatRoom' and method 'onViewClicked'");
    target.liveIvChatRoom = Utils.castView(view, R.id.live_iv_chatroom, "field 'liveIvChatRoom'", ImageView.class);
    liveIvChatRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sendEdt = Utils.findRequiredViewAsType(source, R.id.send_edt, "field 'sendEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.plus_iv, "field 'plusIv' and method 'onViewClicked'");
    target.plusIv = Utils.castView(view, R.id.plus_iv, "field 'plusIv'", ImageView.class);
    plusIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field's type comes from the keyboard/panel switch library. A layout that declares
    // panel_root as a plain LinearLayout would fail the type check here.
    target.panelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'panelRoot'", KPSwitchFSPanelLinearLayout.class);
    target.llLiveBottom = Utils.findRequiredViewAsType(source, R.id.ll_live_bottom, "field 'llLiveBottom'", LinearLayout.class);
    target.llSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_send_message, "field 'llSendMessage'", LinearLayout.class);
    target.tvLiveAnchorFansNum = Utils.findRequiredViewAsType(source, R.id.tv_live_anchor_fans_num, "field 'tvLiveAnchorFansNum'", TextView.class);
    target.tvLiveAnchorGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_live_anchor_gold_num, "field 'tvLiveAnchorGoldNum'", TextView.class);
    target.liveAnchorId = Utils.findRequiredViewAsType(source, R.id.live_anchor_id, "field 'liveAnchorId'", TextView.class);
    // The field name and the id differ (startlive_chatlist, bound to liveChatlist). Renaming
    // either side means editing this lookup, not just the layout.
    target.liveChatlist = Utils.findRequiredViewAsType(source, R.id.startlive_chatlist, "field 'liveChatlist'", ListView.class);
    target.ivStartliveAnim = Utils.findRequiredViewAsType(source, R.id.iv_startlive_anim, "field 'ivStartliveAnim'", ImageView.class);
    target.llStartliveAnim = Utils.findRequiredViewAsType(source, R.id.ll_startlive_anim, "field 'llStartliveAnim'", LinearLayout.class);
    target.danmakuView = Utils.findRequiredViewAsType(source, R.id.startlive_danmaku, "field 'danmakuView'", DanmakuView.class);
    target.userGridView = Utils.findRequiredViewAsType(source, R.id.startlive_people_gv, "field 'userGridView'", GridView.class);
    target.levelImageBg = Utils.findRequiredViewAsType(source, R.id.levelImage_bg, "field 'levelImageBg'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvWatcherCome = Utils.findRequiredViewAsType(source, R.id.tv_watcher_come, "field 'tvWatcherCome'", TextView.class);
    target.llComing = Utils.findRequiredViewAsType(source, R.id.ll_coming, "field 'llComing'", LinearLayout.class);
    target.startHint = Utils.findRequiredViewAsType(source, R.id.start_hint, "field 'startHint'", AutoRelativeLayout.class);
    target.emojiBord = Utils.findRequiredViewAsType(source, R.id.emojiBord, "field 'emojiBord'", EmojiBoard.class);
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_userNum, "field 'tvUserNum'", TextView.class);
    // The remote surface is bound separately from its FrameLayout container. Only the container
    // receives clicks, so touches on the remote video reach onViewClicked through RemoteWindowA.
    target.RemoteGLSurfaceViewA = Utils.findRequiredViewAsType(source, R.id.RemoteGLSurfaceViewA, "field 'RemoteGLSurfaceViewA'", RTCSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.RemoteWindowA, "field 'RemoteWindowA' and method 'onViewClicked'");
    target.RemoteWindowA = Utils.castView(view, R.id.RemoteWindowA, "field 'RemoteWindowA'", FrameLayout.class);
    remoteWindowAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.RemoteGLSurfaceViewB = Utils.findRequiredViewAsType(source, R.id.RemoteGLSurfaceViewB, "field 'RemoteGLSurfaceViewB'", RTCSurfaceView.class);
    // Same arrangement as window A: RemoteGLSurfaceViewB is bound without a listener, and the
    // RemoteWindowB container gets the click handler.
    view = Utils.findRequiredView(source, R.id.RemoteWindowB, "field 'RemoteWindowB' and method 'onViewClicked'");
    target.RemoteWindowB = Utils.castView(view, R.id.RemoteWindowB, "field 'RemoteWindowB'", FrameLayout.class);
    remoteWindowBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_sendRed, "field 'ivLiveSendRed' and method 'onViewClicked'");
    target.ivLiveSendRed = Utils.castView(view, R.id.iv_live_sendRed, "field 'ivLiveSendRed'", ImageView.class);
    ivLiveSendRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLocationRtc = Utils.findRequiredViewAsType(source, R.id.tv_location_rtc, "field 'tvLocationRtc'", TextView.class);
    target.liveIvGift = Utils.findRequiredViewAsType(source, R.id.live_iv_gift, "field 'liveIvGift'", ImageView.class);
    target.startliveGiftLl = Utils.findRequiredViewAsType(source, R.id.startlive_gift_ll, "field 'startliveGiftLl'", AutoLinearLayout.class);
    target.watchliveHeartLayout = Utils.findRequiredViewAsType(source, R.id.watchlive_heartLayout, "field 'watchliveHeartLayout'", HeartLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    // tv_newMsg is both a field the activity updates and a click target, so it is retained in
    // tvNewMsgView as well as assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_newMsg, "field 'tvNewMsg' and method 'onViewClicked'");
    target.tvNewMsg = Utils.castView(view, R.id.tv_newMsg, "field 'tvNewMsg'", TextView.class);
    tvNewMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The lsq_-prefixed ids map to differently named fields (mFilterBottomView, mBeautyLayout,
    // mStickerBottomView). The filter and sticker lists are bound as RecyclerView, so their
    // layouts must use that class.
    target.mFilterBottomView = Utils.findRequiredViewAsType(source, R.id.lsq_filter_group_bottom_view, "field 'mFilterBottomView'", RelativeLayout.class);
    target.mBeautyLayout = Utils.findRequiredViewAsType(source, R.id.lsq_beauty_content, "field 'mBeautyLayout'", LinearLayout.class);
    target.ivQcode = Utils.findRequiredViewAsType(source, R.id.iv_qcode, "field 'ivQcode'", ImageView.class);
    target.llBottomMore = Utils.findRequiredViewAsType(source, R.id.ll_bottom_more, "field 'llBottomMore'", LinearLayout.class);
    target.rlFilterList = Utils.findRequiredViewAsType(source, R.id.rl_filter_list, "field 'rlFilterList'", RecyclerView.class);
    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilterName'", TextView.class);
    target.mStickerBottomView = Utils.findRequiredViewAsType(source, R.id.lsq_sticker_list_view, "field 'mStickerBottomView'", RecyclerView.class);
    // live_room_gold binds to idAndNum and ll_user_num to ll_see_num. When searching for these
    // views, look up the ids, not the field names.
    target.idAndNum = Utils.findRequiredViewAsType(source, R.id.live_room_gold, "field 'idAndNum'", AutoRelativeLayout.class);
    target.ll_anchor = Utils.findRequiredViewAsType(source, R.id.ll_anchor, "field 'll_anchor'", AutoLinearLayout.class);
    target.ll_see_num = Utils.findRequiredViewAsType(source, R.id.ll_user_num, "field 'll_see_num'", AutoLinearLayout.class);
    // This is the last view that has both a field and a listener. From here on, views are bound
    // for clicks only.
    view = Utils.findRequiredView(source, R.id.live_iv_message_good, "field 'liveIvMessageGood' and method 'onViewClicked'");
    target.liveIvMessageGood = Utils.castView(view, R.id.live_iv_message_good, "field 'liveIvMessageGood'", ImageView.class);
    liveIvMessageGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views have no activity field, so the error text names only the method. The retained
    // View field is the only handle this binding keeps on each of them.
    view = Utils.findRequiredView(source, R.id.iv_beauty, "method 'onViewClicked'");
    ivBeautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mirror, "method 'onViewClicked'");
    ivMirrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light, "method 'onViewClicked'");
    ivLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClicked'");
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_setPreview, like the other listener-only views, delivers its clicks to the same
    // onViewClicked with no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_setPreview, "method 'onViewClicked'");
    tvSetPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_iv_setting, "method 'onViewClicked'");
    liveIvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_iv_share, "method 'onViewClicked'");
    liveIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The close button is bound like every other click target. Whatever shutdown the activity
    // performs happens inside onViewClicked, not here.
    view = Utils.findRequiredView(source, R.id.iv_close_live, "method 'onViewClicked'");
    ivCloseLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_iv_message_con, "method 'onViewClicked'");
    liveIvMessageConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_iv_sticker, "method 'onViewClicked'");
    liveIvStickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_iv_more, "method 'onViewClicked'");
    liveIvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // startlive_rl also dispatches to onViewClicked. Because it is a container, only touches that
    // no clickable child consumes reach this listener.
    view = Utils.findRequiredView(source, R.id.startlive_rl, "method 'onViewClicked'");
    startliveRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_golds_anchor, "method 'onViewClicked'");
    llLiveGoldsAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_shop, "method 'onViewClicked'");
    ivLiveShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_selectMusic, "method 'onViewClicked'");
    ivLiveSelectMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_send and tv_msg_send are two separate send controls, each with its own listener. Both
    // still arrive at the single onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_send, "method 'onViewClicked'");
    tvMsgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the final lookup. It completes only if every earlier id was found, so a bound
    // copyUrlView shows that every binding in the constructor succeeded.
    view = Utils.findRequiredView(source, R.id.copy_url, "method 'onViewClicked'");
    copyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartLiveActivity target = this.target;
    // A second call finds target already null and throws. Callers must therefore unbind exactly
    // once per binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any other work, so the one-time check holds even if a later
    // step throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree. Code in the
    // activity that touches these fields after unbind() will get null.
    target.liveAnchorAvatar = null;
    target.tvLiveAnchorName = null;
    target.cameraPreviewFrameView = null;
    target.liveIvChatRoom = null;
    target.sendEdt = null;
    target.plusIv = null;
    target.panelRoot = null;
    target.llLiveBottom = null;
    target.llSendMessage = null;
    target.tvLiveAnchorFansNum = null;
    target.tvLiveAnchorGoldNum = null;
    target.liveAnchorId = null;
    target.liveChatlist = null;
    target.ivStartliveAnim = null;
    target.llStartliveAnim = null;
    target.danmakuView = null;
    target.userGridView = null;
    target.levelImageBg = null;
    target.tvLevel = null;
    target.tvWatcherCome = null;
    target.llComing = null;
    target.startHint = null;
    target.emojiBord = null;
    target.tvUserNum = null;
    target.RemoteGLSurfaceViewA = null;
    target.RemoteWindowA = null;
    target.RemoteGLSurfaceViewB = null;
    target.RemoteWindowB = null;
    target.ivLiveSendRed = null;
    target.tvLocationRtc = null;
    target.liveIvGift = null;
    target.startliveGiftLl = null;
    target.watchliveHeartLayout = null;
    target.ivVip = null;
    target.tvNewMsg = null;
    target.mFilterBottomView = null;
    target.mBeautyLayout = null;
    target.ivQcode = null;
    target.llBottomMore = null;
    target.rlFilterList = null;
    target.tvFilterName = null;
    target.mStickerBottomView = null;
    target.idAndNum = null;
    target.ll_anchor = null;
    target.ll_see_num = null;
    target.liveIvMessageGood = null;

    // Each anonymous listener captures the final target parameter. Clearing the listener removes
    // that view-to-activity link, so a view that outlives the activity no longer keeps it
    // reachable.
    liveAnchorAvatarView.setOnClickListener(null);
    liveAnchorAvatarView = null;
    liveIvChatRoomView.setOnClickListener(null);
    liveIvChatRoomView = null;
    plusIvView.setOnClickListener(null);
    plusIvView = null;
    remoteWindowAView.setOnClickListener(null);
    remoteWindowAView = null;
    remoteWindowBView.setOnClickListener(null);
    remoteWindowBView = null;
    ivLiveSendRedView.setOnClickListener(null);
    ivLiveSendRedView = null;
    tvNewMsgView.setOnClickListener(null);
    tvNewMsgView = null;
    liveIvMessageGoodView.setOnClickListener(null);
    liveIvMessageGoodView = null;
    // Views with no activity field are released only through these calls. Adding a listener-only
    // binding above needs a matching pair here.
    ivBeautyView.setOnClickListener(null);
    ivBeautyView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    ivMirrorView.setOnClickListener(null);
    ivMirrorView = null;
    ivLightView.setOnClickListener(null);
    ivLightView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvSetPreviewView.setOnClickListener(null);
    tvSetPreviewView = null;
    liveIvSettingView.setOnClickListener(null);
    liveIvSettingView = null;
    liveIvShareView.setOnClickListener(null);
    liveIvShareView = null;
    ivCloseLiveView.setOnClickListener(null);
    ivCloseLiveView = null;
    liveIvMessageConView.setOnClickListener(null);
    liveIvMessageConView = null;
    liveIvStickerView.setOnClickListener(null);
    liveIvStickerView = null;
    liveIvMoreView.setOnClickListener(null);
    liveIvMoreView = null;
    startliveRlView.setOnClickListener(null);
    startliveRlView = null;
    llLiveGoldsAnchorView.setOnClickListener(null);
    llLiveGoldsAnchorView = null;
    ivLiveShopView.setOnClickListener(null);
    ivLiveShopView = null;
    ivLiveSelectMusicView.setOnClickListener(null);
    ivLiveSelectMusicView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvMsgSendView.setOnClickListener(null);
    tvMsgSendView = null;
    // This field is assigned last in the constructor and cleared last here. After this line the
    // binding holds no views, no listeners and no activity.
    copyUrlView.setOnClickListener(null);
    copyUrlView = null;
  }
}
