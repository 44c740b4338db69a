/*
 * Connects a VideoPlayAdapter.ViewHolder to the views of its inflated item layout. The constructor
 * finds each bound child of the source view by resource id, casts it to the type the holder field
 * declares, and stores it on the holder. Clickable children also get a debouncing listener that
 * calls the holder's onViewClicked with the tapped view. Every clickable view is also kept in a
 * private field here, so that unbind can detach its listener later. unbind may succeed only once:
 * it clears every holder field and listener, and a second call throws.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.MarqueeView;
import com.li.newhuangjinbo.widget.MusicButton;
import com.li.newhuangjinbo.widget.heartdouble.DoubleClickView;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Implements the library's Unbinder contract. It holds the target holder plus one reference for
 * each of the 17 views that were given a click listener.
 */
public class VideoPlayAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and a later call uses that null to detect
   * that the bindings are already gone.
   */
  private VideoPlayAdapter.ViewHolder target;

  /**
   * Click-bound views are kept here as well as on the holder. unbind clears the holder fields
   * first and still needs these references to remove each listener afterwards.
   */
  private View view2131298052;

  private View view2131297358;

  private View view2131297054;

  private View view2131297328;

  private View view2131297096;

  private View view2131297085;

  private View view2131297048;

  private View view2131298586;

  private View view2131297020;

  private View view2131298864;

  private View view2131298865;

  private View view2131297072;

  private View view2131298211;

  private View view2131297086;

  private View view2131297249;

  private View view2131297703;

  /**
   * This is the only reference to the iv_back view, because the holder has no field for it;
   * without it, unbind could not remove that view's listener.
   */
  private View view2131296961;

  /**
   * Must run on the UI thread. The required lookups throw at once if an id is missing from the
   * layout or the view has the wrong type, rather than leaving a null field. The quoted
   * description strings are what the library puts into that exception message.
   */
  @UiThread
  public VideoPlayAdapter$ViewHolder_ViewBinding(VideoPlayAdapter.ViewHolder target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a holder field and a click listener.
    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_texture_view, "field 'videoView'", PLVideoTextureView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.doubleView = Utils.findRequiredViewAsType(source, R.id.double_view, "field 'doubleView'", DoubleClickView.class);
    target.tvAnchorGold = Utils.findRequiredViewAsType(source, R.id.tv_anchorGold, "field 'tvAnchorGold'", TextView.class);
    target.tvUserID = Utils.findRequiredViewAsType(source, R.id.tv_userID, "field 'tvUserID'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", TextView.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    // Pattern used for every clickable view below. The view is fetched once without a type, cast
    // for the holder field, remembered in a private field for unbind, and then given the listener.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onViewClicked'");
    target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view2131298052 = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs the reset it posts. Rapid repeated taps therefore reach onViewClicked once. The tapped
    // view is passed on so the holder can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXiaoxi = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi, "field 'tvXiaoxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiaoxi, "field 'llXiaoxi' and method 'onViewClicked'");
    target.llXiaoxi = Utils.castView(view, R.id.ll_xiaoxi, "field 'llXiaoxi'", LinearLayout.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_love, "field 'ivLove' and method 'onViewClicked'");
    target.ivLove = Utils.castView(view, R.id.iv_love, "field 'ivLove'", ImageView.class);
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLove = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tvLove'", TextView.class);
    target.llLove = Utils.findRequiredViewAsType(source, R.id.ll_love, "field 'llLove'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131297328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onViewClicked'");
    target.ivSave = Utils.castView(view, R.id.iv_save, "field 'ivSave'", ImageView.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // tvConfirmInput is cast to Button, so the layout must put a Button, or a subclass of it, at
    // that id.
    target.tvConfirmInput = Utils.findRequiredViewAsType(source, R.id.tv_confirm_input, "field 'tvConfirmInput'", Button.class);
    target.ivPlaceholder = Utils.findRequiredViewAsType(source, R.id.iv_placeholder, "field 'ivPlaceholder'", ImageView.class);
    target.etEt = Utils.findRequiredViewAsType(source, R.id.et_et, "field 'etEt'", EditText.class);
    target.llSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_send_message, "field 'llSendMessage'", LinearLayout.class);
    target.tvVisionName = Utils.findRequiredViewAsType(source, R.id.tv_vision_name, "field 'tvVisionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_profile, "field 'ivProfile' and method 'onViewClicked'");
    target.ivProfile = Utils.castView(view, R.id.iv_profile, "field 'ivProfile'", ImageView.class);
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_bg, "field 'ivLiveBg' and method 'onViewClicked'");
    target.ivLiveBg = Utils.castView(view, R.id.iv_live_bg, "field 'ivLiveBg'", ImageView.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_is_attention, "field 'tvIsAttention' and method 'onViewClicked'");
    target.tvIsAttention = Utils.castView(view, R.id.tv_is_attention, "field 'tvIsAttention'", TextView.class);
    view2131298586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivType is cast to TextView to match the holder's declared type, so an image view at this id
    // would make the cast throw during binding.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_hongbao, "field 'ivHongbao' and method 'onViewClicked'");
    target.ivHongbao = Utils.castView(view, R.id.iv_hongbao, "field 'ivHongbao'", ImageView.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_play_info_yc, "field 'videoPlayInfoYc' and method 'onViewClicked'");
    // The music button must be the app's MusicButton widget at this id, because the holder calls
    // its stopMusic during binding.
    target.videoPlayInfoYc = Utils.castView(view, R.id.video_play_info_yc, "field 'videoPlayInfoYc'", MusicButton.class);
    view2131298864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoPlayInfoMusic1 = Utils.findRequiredViewAsType(source, R.id.video_play_info_music1, "field 'videoPlayInfoMusic1'", ImageView.class);
    target.videoPlayInfoMusic2 = Utils.findRequiredViewAsType(source, R.id.video_play_info_music2, "field 'videoPlayInfoMusic2'", ImageView.class);
    target.videoPlayInfoMusic3 = Utils.findRequiredViewAsType(source, R.id.video_play_info_music3, "field 'videoPlayInfoMusic3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_play_info_yc_lay, "field 'videoPlayInfoYcLay' and method 'onViewClicked'");
    // videoPlayInfoYcLay and shopLay are plain View fields, so no cast is done and any view type
    // at these ids is accepted.
    target.videoPlayInfoYcLay = view;
    view2131298865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // videoPlayInfoLay and rlMain are also fetched without a type, because the holder only changes
    // their visibility.
    target.videoPlayInfoLay = Utils.findRequiredView(source, R.id.video_play_info_lay, "field 'videoPlayInfoLay'");
    target.mrqueeView = Utils.findRequiredViewAsType(source, R.id.mv_main3, "field 'mrqueeView'", MarqueeView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvClicknum = Utils.findRequiredViewAsType(source, R.id.tv_clicknum, "field 'tvClicknum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_navagation, "field 'ivNavagation' and method 'onViewClicked'");
    target.ivNavagation = Utils.castView(view, R.id.iv_navagation, "field 'ivNavagation'", ImageView.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_lay, "field 'shopLay' and method 'onViewClicked'");
    target.shopLay = view;
    view2131298211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_profile_live, "field 'ivProfileLive' and method 'onViewClicked'");
    target.ivProfileLive = Utils.castView(view, R.id.iv_profile_live, "field 'ivProfileLive'", ImageView.class);
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'll_change' and method 'onViewClicked'");
    target.ll_change = Utils.castView(view, R.id.ll_change, "field 'll_change'", LinearLayout.class);
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_change_img = Utils.findRequiredViewAsType(source, R.id.ll_change_img, "field 'll_change_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.play_info_goods, "field 'play_info_goods' and method 'onViewClicked'");
    target.play_info_goods = Utils.castView(view, R.id.play_info_goods, "field 'play_info_goods'", LinearLayout.class);
    view2131297703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.play_info_goods_name = Utils.findRequiredViewAsType(source, R.id.play_info_goods_name, "field 'play_info_goods_name'", TextView.class);
    target.rlMain = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
    // The danmaku view is cast to the danmaku library's view class, which the adapter clears on
    // every bind.
    target.videoPlayInfoDanmaku = Utils.findRequiredViewAsType(source, R.id.video_play_info_danmaku, "field 'videoPlayInfoDanmaku'", DanmakuView.class);
    // iv_back only gets a click listener, so the lookup description names just the method. Its
    // click is told apart from the others inside onViewClicked by its id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reading and nulling target before anything else makes a second call throw
   * IllegalStateException, instead of working on views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoPlayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every holder field is set back to null so the holder no longer references the layout's views
    // after unbinding.
    target.videoView = null;
    target.coverImage = null;
    target.loadingView = null;
    target.llUserInfo = null;
    target.doubleView = null;
    target.tvAnchorGold = null;
    target.tvUserID = null;
    target.rlTop = null;
    target.etInput = null;
    target.rlInput = null;
    target.rlBottom = null;
    target.tvXiaoxi = null;
    target.llXiaoxi = null;
    target.ivLove = null;
    target.tvLove = null;
    target.llLove = null;
    target.tvShare = null;
    target.llShare = null;
    target.ivSave = null;
    target.llRight = null;
    target.tvConfirmInput = null;
    target.ivPlaceholder = null;
    target.etEt = null;
    target.llSendMessage = null;
    target.tvVisionName = null;
    target.ivProfile = null;
    target.ivLiveBg = null;
    target.ivVip = null;
    target.tvAnchorName = null;
    target.tvIsAttention = null;
    target.ivType = null;
    target.ivHongbao = null;
    target.ivPause = null;
    target.videoPlayInfoYc = null;
    target.videoPlayInfoMusic1 = null;
    target.videoPlayInfoMusic2 = null;
    target.videoPlayInfoMusic3 = null;
    target.videoPlayInfoYcLay = null;
    target.videoPlayInfoLay = null;
    target.mrqueeView = null;
    target.tvShopName = null;
    target.tvClicknum = null;
    target.ivNavagation = null;
    target.shopLay = null;
    target.ivProfileLive = null;
    target.ll_change = null;
    target.ll_change_img = null;
    target.play_info_goods = null;
    target.play_info_goods_name = null;
    target.rlMain = null;
    target.videoPlayInfoDanmaku = null;

    // Each remembered view has its listener removed before the reference is dropped. Every
    // listener captures the target holder, so a view that outlives this binding no longer keeps
    // the holder reachable.
    view2131298052.setOnClickListener(null);
    view2131298052 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131298586.setOnClickListener(null);
    view2131298586 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131298864.setOnClickListener(null);
    view2131298864 = null;
    view2131298865.setOnClickListener(null);
    view2131298865 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131298211.setOnClickListener(null);
    view2131298211 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
  }
}
