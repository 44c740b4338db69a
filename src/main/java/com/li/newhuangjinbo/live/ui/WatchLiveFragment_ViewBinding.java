/*
 * Connects a watch-live screen's layout to a WatchLiveFragment and sends clicks from twenty of its
 * views to the fragment. The constructor looks up each view by resource id inside the source view
 * and stores it in a fragment field. Clickable views also get a listener that forwards every click
 * to the one onViewClicked method, and a private field here keeps each of those views. Calling
 * unbind once afterwards nulls the fragment's view fields and detaches the listeners, using the
 * same private fields.
 */
package com.li.newhuangjinbo.live.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.EmojiBoard;
import com.li.newhuangjinbo.widget.heart.HeartLayout;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

import yellow5a5.clearscreenhelper.View.FrameRootView;

/**
 * Ties one fragment instance to one inflated view tree; a new instance is needed for each new view
 * tree, because unbind leaves this one unusable.
 */
public class WatchLiveFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it as the marker that the bindings are
   * still live and sets it to null to refuse a second call.
   */
  private WatchLiveFragment target;

  /**
   * Clickable views kept here so unbind can detach their listeners. This includes the seven at the
   * end of the constructor that have no fragment field and are reachable only through these
   * references.
   */
  private View watchliveHeartLayoutView;
  private View liveAnchorAvatarView;
  private View tvLiveFollowView;
  private View llSendMessageView;
  private View plusIvView;
  private View btnGiftView;
  private View rlRechargeView;
  private View liveIvJoinView;
  private View tvSendView;
  private View ivLiveShopView;
  private View tvNewMsgView;
  private View tvLiveListView;
  private View liveRoomGoodsLayView;
  private View ivCloseLiveView;
  private View llLiveGoldsAnchorView;
  private View liveIvMessageConView;
  private View liveIvShareView;
  private View liveIvGiftView;
  private View startliveRlView;
  private View tvMsgSendView;

  /**
   * Must run on the main thread after the layout has been inflated into source. Any id missing
   * from that layout makes the constructor throw, so no partial binding is left behind for later
   * code.
   */
  @UiThread
  public WatchLiveFragment_ViewBinding(final WatchLiveFragment target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a field assignment and a click
    // listener.
    View view;
    // Fails with an exception if the id is absent or the view is not assignable to the given
    // class. The quoted description is the text that error names, so keep it in step with the
    // field name when renaming.
    target.pLVideoTextureView = Utils.findRequiredViewAsType(source, R.id.pLVideoTextureView, "field 'pLVideoTextureView'", PLVideoTextureView.class);
    // LoadingView (a LinearLayout) and loadingView (a ProgressBar, bound below from load_proBar)
    // are separate fields that differ only in letter case. Mixing them up compiles only where both
    // types fit.
    target.LoadingView = Utils.findRequiredViewAsType(source, R.id.LoadingView, "field 'LoadingView'", LinearLayout.class);
    target.playCover = Utils.findRequiredViewAsType(source, R.id.play_cover, "field 'playCover'", ImageView.class);
    target.fragmentWatchLive = Utils.findRequiredViewAsType(source, R.id.fragment_watch_live, "field 'fragmentWatchLive'", FrameRootView.class);
    // Looked up and cast in two steps because the untyped view is also kept for the listener. The
    // description names both the field and the method, so one error message covers either use.
    view = Utils.findRequiredView(source, R.id.watchlive_heartLayout, "field 'watchliveHeartLayout' and method 'onViewClicked'");
    target.watchliveHeartLayout = Utils.castView(view, R.id.watchlive_heartLayout, "field 'watchliveHeartLayout'", HeartLayout.class);
    // Kept for unbind; the fragment field alone would not be enough, since unbind nulls the
    // fragment fields before detaching listeners.
    watchliveHeartLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicking after the previous one. Because that state is shared by all such listeners, two
    // quick taps on different bound views still reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself. onViewClicked therefore has to tell the
        // twenty sources apart by their ids, and a new clickable id needs a matching branch there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_anchor_avatar, "field 'liveAnchorAvatar' and method 'onViewClicked'");
    target.liveAnchorAvatar = Utils.castView(view, R.id.live_anchor_avatar, "field 'liveAnchorAvatar'", ImageView.class);
    liveAnchorAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings without listeners need only the typed lookup, and no reference is kept
    // here for unbind.
    target.tvLiveAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_live_anchor_name, "field 'tvLiveAnchorName'", TextView.class);
    target.tvLiveAnchorFansNum = Utils.findRequiredViewAsType(source, R.id.tv_live_anchor_fans_num, "field 'tvLiveAnchorFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_follow, "field 'tvLiveFollow' and method 'onViewClicked'");
    target.tvLiveFollow = Utils.castView(view, R.id.tv_live_follow, "field 'tvLiveFollow'", TextView.class);
    tvLiveFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name does not follow the layout id, which is startlive_people_gv. Renaming either
    // side needs this lookup and its description updated by hand.
    target.userGridView = Utils.findRequiredViewAsType(source, R.id.startlive_people_gv, "field 'userGridView'", GridView.class);
    target.tvLiveAnchorGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_live_anchor_gold_num, "field 'tvLiveAnchorGoldNum'", TextView.class);
    target.liveAnchorId = Utils.findRequiredViewAsType(source, R.id.live_anchor_id, "field 'liveAnchorId'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.load_proBar, "field 'loadingView'", ProgressBar.class);
    target.liveChatList = Utils.findRequiredViewAsType(source, R.id.startlive_chatlist, "field 'liveChatList'", ListView.class);
    target.sendEdt = Utils.findRequiredViewAsType(source, R.id.user_send_edt, "field 'sendEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_send_message, "field 'llSendMessage' and method 'onViewClicked'");
    target.llSendMessage = Utils.castView(view, R.id.ll_send_message, "field 'llSendMessage'", LinearLayout.class);
    llSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLiveBottom = Utils.findRequiredViewAsType(source, R.id.ll_live_bottom, "field 'llLiveBottom'", LinearLayout.class);
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_userNum, "field 'tvUserNum'", TextView.class);
    // The danmaku overlay view is bound like any other required view. It must exist in this layout
    // even when the overlay is switched off.
    target.danmakuView = Utils.findRequiredViewAsType(source, R.id.startlive_danmaku, "field 'danmakuView'", DanmakuView.class);
    target.levelImageBg = Utils.findRequiredViewAsType(source, R.id.levelImage_bg, "field 'levelImageBg'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvWatcherCome = Utils.findRequiredViewAsType(source, R.id.tv_watcher_come, "field 'tvWatcherCome'", TextView.class);
    target.llComing = Utils.findRequiredViewAsType(source, R.id.ll_coming, "field 'llComing'", LinearLayout.class);
    // The panel root must be the KPSwitch panel class or a subclass; a plain LinearLayout with
    // this id fails the type check.
    target.panelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'panelRoot'", KPSwitchFSPanelLinearLayout.class);
    target.viewLiveRoomTop = Utils.findRequiredViewAsType(source, R.id.view_live_room_top, "field 'viewLiveRoomTop'", AutoLinearLayout.class);
    target.liveRoomGold = Utils.findRequiredViewAsType(source, R.id.live_room_gold, "field 'liveRoomGold'", AutoRelativeLayout.class);
    target.screenClear = Utils.findRequiredViewAsType(source, R.id.screen_clear, "field 'screenClear'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.plus_iv, "field 'plusIv' and method 'onViewClicked'");
    target.plusIv = Utils.castView(view, R.id.plus_iv, "field 'plusIv'", ImageView.class);
    plusIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emojiBord = Utils.findRequiredViewAsType(source, R.id.emojiBord, "field 'emojiBord'", EmojiBoard.class);
    // The danmu switch is bound as a CheckBox with no click listener here. Its state changes are
    // handled elsewhere, not through onViewClicked.
    target.btnDanmuSwitch = Utils.findRequiredViewAsType(source, R.id.btn_danmu_switch, "field 'btnDanmuSwitch'", CheckBox.class);
    target.startliveGiftLl = Utils.findRequiredViewAsType(source, R.id.startlive_gift_ll, "field 'startliveGiftLl'", AutoLinearLayout.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.ll_send_gift, "field 'giftLayout'", RelativeLayout.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.toolbox_tv_gift_num, "field 'tvGiftNum'", TextView.class);
    // The id toolbox_iv_face is cast to Button for the field btnGift. The layout element with that
    // id must be a Button or a subclass, not an ImageView as the id might suggest.
    view = Utils.findRequiredView(source, R.id.toolbox_iv_face, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.toolbox_iv_face, "field 'btnGift'", Button.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gift list, the face pager and the dot container are looked up together but are only
    // stored. Their adapters and page indicators have to be attached by the fragment after this
    // constructor returns.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.toolbox_pagers_face, "field 'mViewpager'", ViewPager.class);
    target.mDotsLayout = Utils.findRequiredViewAsType(source, R.id.face_dots_container, "field 'mDotsLayout'", LinearLayout.class);
    target.mGiftGif = Utils.findRequiredViewAsType(source, R.id.live_iv_gif, "field 'mGiftGif'", ImageView.class);
    target.tvGoldBean = Utils.findRequiredViewAsType(source, R.id.toolbox_tv_num, "field 'tvGoldBean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'rlRecharge' and method 'onViewClicked'");
    target.rlRecharge = Utils.castView(view, R.id.rl_recharge, "field 'rlRecharge'", RelativeLayout.class);
    rlRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The join image is both stored and made clickable. Its clicks arrive in onViewClicked with
    // the live_iv_join id.
    view = Utils.findRequiredView(source, R.id.live_iv_join, "field 'liveIvJoin' and method 'onViewClicked'");
    target.liveIvJoin = Utils.castView(view, R.id.live_iv_join, "field 'liveIvJoin'", ImageView.class);
    liveIvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserNumCon = Utils.findRequiredViewAsType(source, R.id.tv_userNumCon, "field 'tvUserNumCon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names with underscores must match the fragment's declarations exactly. The id and
    // field happen to match here but not below, for example shop_lay to rl_toShop and tv_clicknum
    // to tv_click_shop_num.
    target.tv_guide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tv_guide'", TextView.class);
    target.llSelNum = Utils.findRequiredViewAsType(source, R.id.ll_sel_num, "field 'llSelNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_live_shop, "field 'ivLiveShop' and method 'onViewClicked'");
    target.ivLiveShop = Utils.castView(view, R.id.iv_live_shop, "field 'ivLiveShop'", ImageView.class);
    ivLiveShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_newMsg, "field 'tvNewMsg' and method 'onViewClicked'");
    target.tvNewMsg = Utils.castView(view, R.id.tv_newMsg, "field 'tvNewMsg'", TextView.class);
    tvNewMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description says tv_live_list, while the private holder is tvLiveListView. Both refer to
    // the same view, and only the holder is used by unbind.
    view = Utils.findRequiredView(source, R.id.tv_live_list, "field 'tv_live_list' and method 'onViewClicked'");
    target.tv_live_list = Utils.castView(view, R.id.tv_live_list, "field 'tv_live_list'", TextView.class);
    tvLiveListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_navagation = Utils.findRequiredViewAsType(source, R.id.iv_navagation, "field 'iv_navagation'", ImageView.class);
    target.rl_toShop = Utils.findRequiredViewAsType(source, R.id.shop_lay, "field 'rl_toShop'", RelativeLayout.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shopName'", TextView.class);
    target.tv_click_shop_num = Utils.findRequiredViewAsType(source, R.id.tv_clicknum, "field 'tv_click_shop_num'", TextView.class);
    // The goods layout is a click target and also has its count text bound just after, so both
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.live_room_goods_lay, "field 'liveRoomGoodsLay' and method 'onViewClicked'");
    target.liveRoomGoodsLay = Utils.castView(view, R.id.live_room_goods_lay, "field 'liveRoomGoodsLay'", RelativeLayout.class);
    liveRoomGoodsLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveRoomGoodsNum = Utils.findRequiredViewAsType(source, R.id.live_room_goods_num, "field 'liveRoomGoodsNum'", TextView.class);
    // From here on, the views are only click targets with no fragment field. The description
    // mentions just the method, and the private reference is the only handle on each view.
    view = Utils.findRequiredView(source, R.id.iv_close_live, "method 'onViewClicked'");
    ivCloseLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The anchor gold area forwards its clicks to the same onViewClicked handler as the rest.
    view = Utils.findRequiredView(source, R.id.ll_live_golds_anchor, "method 'onViewClicked'");
    llLiveGoldsAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_iv_message_con, "method 'onViewClicked'");
    liveIvMessageConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_iv_share, "method 'onViewClicked'");
    liveIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // live_iv_gift is a separate click target from toolbox_iv_face (btnGift) above. The handler
    // sees two different ids for the two gift controls.
    view = Utils.findRequiredView(source, R.id.live_iv_gift, "method 'onViewClicked'");
    liveIvGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startlive_rl, "method 'onViewClicked'");
    startliveRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding. Adding a new clickable view means adding a lookup here, a private field above
    // and matching cleanup lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_msg_send, "method 'onViewClicked'");
    tvMsgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every reference set by the constructor. Subclasses overriding it must call super, and
   * a second call throws instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    WatchLiveFragment target = this.target;
    // A null target means unbind already ran. The local copy lets the method keep using the
    // fragment after the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later line throws, a repeated call is
    // still refused.
    this.target = null;

    // Nulling each bound field stops the fragment holding the old view tree once it is discarded.
    // Any fragment code that touches these fields after unbind will see null.
    target.pLVideoTextureView = null;
    target.LoadingView = null;
    target.playCover = null;
    target.fragmentWatchLive = null;
    target.watchliveHeartLayout = null;
    target.liveAnchorAvatar = null;
    target.tvLiveAnchorName = null;
    target.tvLiveAnchorFansNum = null;
    target.tvLiveFollow = null;
    target.userGridView = null;
    target.tvLiveAnchorGoldNum = null;
    target.liveAnchorId = null;
    target.loadingView = null;
    target.liveChatList = null;
    target.sendEdt = null;
    target.llSendMessage = null;
    target.llLiveBottom = null;
    target.tvUserNum = null;
    target.danmakuView = null;
    target.levelImageBg = null;
    target.tvLevel = null;
    target.tvWatcherCome = null;
    target.llComing = null;
    target.panelRoot = null;
    target.viewLiveRoomTop = null;
    target.liveRoomGold = null;
    target.screenClear = null;
    target.plusIv = null;
    target.emojiBord = null;
    target.btnDanmuSwitch = null;
    target.startliveGiftLl = null;
    target.giftLayout = null;
    target.tvGiftNum = null;
    target.btnGift = null;
    target.mRecyclerView = null;
    target.mViewpager = null;
    target.mDotsLayout = null;
    target.mGiftGif = null;
    target.tvGoldBean = null;
    target.rlRecharge = null;
    target.liveIvJoin = null;
    target.tvUserNumCon = null;
    target.tvSend = null;
    target.tv_guide = null;
    target.llSelNum = null;
    target.ivLiveShop = null;
    target.ivVip = null;
    target.tvNewMsg = null;
    target.tv_live_list = null;
    target.iv_navagation = null;
    target.rl_toShop = null;
    target.tv_shopName = null;
    target.tv_click_shop_num = null;
    target.liveRoomGoodsLay = null;
    target.liveRoomGoodsNum = null;

    // Each listener is an anonymous class that captures the fragment. Detaching it before dropping
    // the reference ensures the views no longer point back to the fragment through their click
    // listeners.
    watchliveHeartLayoutView.setOnClickListener(null);
    watchliveHeartLayoutView = null;
    liveAnchorAvatarView.setOnClickListener(null);
    liveAnchorAvatarView = null;
    tvLiveFollowView.setOnClickListener(null);
    tvLiveFollowView = null;
    llSendMessageView.setOnClickListener(null);
    llSendMessageView = null;
    plusIvView.setOnClickListener(null);
    plusIvView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
    rlRechargeView.setOnClickListener(null);
    rlRechargeView = null;
    liveIvJoinView.setOnClickListener(null);
    liveIvJoinView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivLiveShopView.setOnClickListener(null);
    ivLiveShopView = null;
    tvNewMsgView.setOnClickListener(null);
    tvNewMsgView = null;
    tvLiveListView.setOnClickListener(null);
    tvLiveListView = null;
    liveRoomGoodsLayView.setOnClickListener(null);
    liveRoomGoodsLayView = null;
    // These seven views have no fragment field, so this is the only cleanup they get.
    ivCloseLiveView.setOnClickListener(null);
    ivCloseLiveView = null;
    llLiveGoldsAnchorView.setOnClickListener(null);
    llLiveGoldsAnchorView = null;
    liveIvMessageConView.setOnClickListener(null);
    liveIvMessageConView = null;
    liveIvShareView.setOnClickListener(null);
    liveIvShareView = null;
    liveIvGiftView.setOnClickListener(null);
    liveIvGiftView = null;
    startliveRlView.setOnClickListener(null);
    startliveRlView = null;
    // Final cleanup. After this line every private reference here is null and the instance holds
    // nothing from the view tree.
    tvMsgSendView.setOnClickListener(null);
    tvMsgSendView = null;
  }
}
