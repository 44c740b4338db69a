package com.li.newhuangjinbo.live.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.live.adapter.ChatListAdapter;
import com.li.newhuangjinbo.live.adapter.LivingTopUserAdapter;
import com.li.newhuangjinbo.live.adapter.RedDesAdapter;
import com.li.newhuangjinbo.live.mvp.model.ApplyRTCBean;
import com.li.newhuangjinbo.live.mvp.model.AudienceInfoBean;
import com.li.newhuangjinbo.live.mvp.model.BigGiftModel;
import com.li.newhuangjinbo.live.mvp.model.EndLiveBean;
import com.li.newhuangjinbo.live.mvp.model.GiftListBean;
import com.li.newhuangjinbo.live.mvp.model.LivingBean;
import com.li.newhuangjinbo.live.mvp.model.LivingMsgEvent;
import com.li.newhuangjinbo.live.mvp.model.LivingRoomUserInfoBean;
import com.li.newhuangjinbo.live.mvp.model.LivingUserInfos;
import com.li.newhuangjinbo.live.mvp.model.QueryActorBean;
import com.li.newhuangjinbo.live.mvp.model.RedDesBean;
import com.li.newhuangjinbo.live.mvp.model.SendGiftBean;
import com.li.newhuangjinbo.live.mvp.presenter.impl.WatchFragmentPresenterImpl;
import com.li.newhuangjinbo.live.mvp.view.IWatchLiveFragment;
import com.li.newhuangjinbo.mime.service.activity.GoldBeansRechargeActivity;
import com.li.newhuangjinbo.mvp.event.AfterCharge;
import com.li.newhuangjinbo.mvp.event.ChangeSeeLiveState;
import com.li.newhuangjinbo.mvp.event.LiveToOtherActivity;
import com.li.newhuangjinbo.mvp.event.ToNextPage;
import com.li.newhuangjinbo.mvp.ui.activity.ActNewLiveList;
import com.li.newhuangjinbo.pdPlayer.GLPlayer;
import com.li.newhuangjinbo.pdPlayer.GLPlayerManager;
import com.li.newhuangjinbo.rongImlib.LiveKit;
import com.li.newhuangjinbo.rongImlib.RCSendMsgUtil;
import com.li.newhuangjinbo.rongImlib.rongMsgType.GiftMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.InformationNotificationMessages;
import com.li.newhuangjinbo.rongImlib.rongMsgType.ManageMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.RedPackageMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.RefreshDataMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.TextMsgBean;
import com.li.newhuangjinbo.store.activity.StoreH5Activity;
import com.li.newhuangjinbo.util.DanmuControl;
import com.li.newhuangjinbo.util.NetWorkUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.util.Utils;
import com.li.newhuangjinbo.views.map.MapNavigationActivity;
import com.li.newhuangjinbo.views.shop.LiveShopDialogActivity;
import com.li.newhuangjinbo.widget.EmojiBoard;
import com.li.newhuangjinbo.widget.NewConfimPayDialog;
import com.li.newhuangjinbo.widget.NewConfimPwdDialog;
import com.li.newhuangjinbo.widget.RoundImageView;
import com.li.newhuangjinbo.widget.heart.HeartLayout;
import com.li.newhuangjinbo.widget.heart.HeartRes;
import com.li.newhuangjinbo.wxapi.WXShareEvent;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.tb.emoji.Emoji;
import com.tb.emoji.EmojiUtil;
import com.tb.emoji.FaceFragment;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.dync.giftlibrary.widget.GiftControl;
import org.dync.giftlibrary.widget.GiftModel;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yellow5a5.clearscreenhelper.View.FrameRootView;

public class WatchLiveFragment extends LazyLoadFragment<WatchFragmentPresenterImpl> implements IWatchLiveFragment, PLOnPreparedListener, PLOnVideoSizeChangedListener, PLOnCompletionListener, PLOnErrorListener, PLOnInfoListener, Handler.Callback, FaceFragment.OnEmojiClickListener, FragmentBackHandler, View.OnTouchListener {
    private static final String TAG = "WATCHLIVEFRAGMENT";
    /**
     * Every request in this fragment goes through this instance, and its answers come back through
     * the IWatchLiveFragment callbacks further down, such as queryActor, getLivingInfo or
     * sendGiftSuc.
     */
    private WatchFragmentPresenterImpl mPresenter = new WatchFragmentPresenterImpl(this);
    /**
     * Comes from the "isLiving" argument and is replaced on each room switch. When true the
     * fragment shows the replay label, hides the connect-mic and live-list buttons, opens the
     * player in mode 0 and announces the end of playback on completion. When false the anchor
     * leaving or a player error ends the watch through endLive, and the one-minute follow prompt
     * may show.
     */
    private boolean isLive = true;
    /**
     * Id of the user whose info dialog was opened last (set in showUserDialog). Kick, mute, report
     * and follow actions all target this id, so they act on whoever was shown most recently; it
     * stays 0 until a dialog has been shown.
     */
    private long clickUserId = 0;
    /**
     * Mute state of the clicked user as passed to managerAudience; the manage dialog is built from
     * the same value.
     */
    private boolean clickerGagStatus = false;
    private ListView recordListView;

    /**
     * The Bundle is left empty, yet onViewCreated reads pullUrl, livingid, uuid, isLiving,
     * coverLive, pay, inVideoPlayer, pswStatus and isSee from it, so the caller must fill these
     * before the fragment's view is created. Missing long and int keys read as 0 and missing
     * booleans as false.
     */
    public static WatchLiveFragment newInstance() {
        Bundle args = new Bundle();
        WatchLiveFragment fragment = new WatchLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_watch_live;
    }

    @Override
    public WatchFragmentPresenterImpl getPresenter() {
        return new WatchFragmentPresenterImpl(this);
    }

    /**
     * These dialogs and their content views are built once in onViewCreated and reused; the
     * presenter fills the inflated views each time a dialog is shown.
     */
    private Dialog showUserInfoDialog;
    private View audienceView;
    private Button btnFollowAnchor;
    private WindowManager mWindowManager;
    private Dialog closeLiveDialog;
    private Button btnCancel, btnConfirm;
    private View manageView;
    private Dialog manageDialog;
    private Dialog reportDialog;
    private View reportView;
    private Dialog goRechargeDialog;
    private Button btnReCancel, btngOConfirm;
    private Dialog joinRTCDialog;
    private View joinRTCView;
    public Dialog shareLiveDialog;
    private View shareLiveView;
    /**
     * Handed in by updateInfo from the audience dialog so that addFollowSuccess can flip that
     * dialog's button text and follower count; while they are null the dialog is left alone.
     */
    private Button btnAtten;
    private TextView tvAttenNum;
    private String attenNum = "";
    private Dialog followDialog;
    private View followView;
    private View grabRedView;
    private Dialog grabRedDialog;
    private Dialog grabRedSucDialog;
    private View grabRedSucView;
    private Dialog grabRedFalDialog;
    private View grabRedFalView;
    private View goldGifView;
    private Dialog goldGifDialog;
    /**
     * Red packet whose detail list is open; findRedList sets it, and the refresh and load-more
     * listener reuses it for every following page.
     */
    private long redId;


    /**
     * 礼物数量选择窗口
     */
    private View giftnumberView;
    private PopupWindow popGiftNumber;

    /**
     * The "GOLDLIVING" preferences hold the login data read in onViewCreated and the
     * "userGoldBean" balance, which this fragment rewrites after gifts and danmaku.
     */
    private SharedPreferences goldliving;
    private String token;
    private long userId;
    private String nice_name;
    private String head_image;
    private String userType;
    /**
     * 1 lets the viewer ask for connect-mic. onViewCreated sets it from userType, and every
     * getLivingInfo answer overwrites it with the server value.
     */
    private int isActor;
    /**
     * anchorId and chatRoomId hold the argument longs as strings and are parsed back with
     * Long.parseLong for each request; a room switch in getLivingMsg replaces both.
     */
    private String anchorId;
    private String chatRoomId;
    private ImageView ivAnchorHead;
    private String anchorHead;
    private int clickLevel;
    private String clickName;
    private String anchorName;
    private int userLevel;
    private DanmuControl danmuControl;
    private SharedPreferences.Editor edit;
    private boolean isShowGuide = false;
    private GLPlayer glPlayer;
    private String videoPath;
    private ChatListAdapter chatListAdapter;
    /**
     * RCSendMsgUtil posts chat events here and handleMessage(Message) consumes them;
     * addFollowSuccess also posts code 100 to it. Every leave path clears its queue so nothing
     * reaches views after exit.
     */
    private Handler rcHandler = new Handler(this);
    private LivingTopUserAdapter userAdapter;
    /**
     * Push tags for followed users are only added or removed while this saved value is 0.
     */
    private int livPush;
    /**
     * Backing list of ChatListAdapter; cleared on a room switch so the next room starts with an
     * empty chat.
     */
    private List<MessageContent> msgList = new ArrayList<>();
    /**
     * Viewer's bean balance as text. It is shown in tvGoldBean and sent along with chat info
     * messages; it is refreshed from preferences, from getLivingInfo and from gift and danmaku
     * answers.
     */
    private String goldBean;
    /**
     * Viewers shown in the top grid. The list object is shared with userAdapter and the presenter,
     * so it is only ever cleared and refilled, never replaced; handleMessage adds and removes
     * entries and showTopUser sorts it and resizes the grid.
     */
    private List<LivingUserInfos> userLists = new ArrayList<LivingUserInfos>();
    /**
     * Unread chat rows counted while the viewer has scrolled away from the bottom; the new-message
     * bar shows it.
     */
    private int count = 0;
    /**
     * isAdd1 and isAdd2 are true while no report window is pending for the heart layout and the
     * startlive_rl button respectively; a tap sets its flag false and clickHandler sets it true
     * again when the window closes.
     */
    private boolean isAdd1 = true;
    private boolean isAdd2 = true;
    /**
     * clickNum counts every heart tap in the current room and reportedClickNum is the count at the
     * last report; both are reset to 0 on a room switch.
     */
    private int clickNum = 0;
    private int reportedClickNum = 0;
    /**
     * getLivingInfo posts message 1 here one minute after the room loads when the viewer does not
     * follow the anchor.
     */
    private Handler followHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    // Rechecked at delivery time because the viewer may have followed, left or
                    // moved to a replay during the minute.
                    if (!followFlag && !isLeave && !isLive) {
                        if (followDialog != null) {
                            followDialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    //点击处理handler
    private Handler clickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    isAdd1 = true;
                    // Heart taps are reported in batches. The first tap of a window posts this
                    // message 5 seconds later, carrying the tap total at that moment in arg1. Only
                    // the taps made after it are sent. Example: the first tap makes clickNum 1 and
                    // arg1 1; four more taps make clickNum 5, so 4 is reported. Taps already
                    // reported by the other window are not sent again. isAdd1 only
                    // becomes true again here, which lets the next tap open a new window.
                    mPresenter.addClickNum(token, Long.parseLong(chatRoomId), userId, clickNum - Math.max(msg.arg1, reportedClickNum));
                    // Storing the total makes the other pending window subtract it. Example:
                    // window 1 opens at tap 1, window 2 at tap 2, and taps reach 6; window 1
                    // reports 6 - 1 = 5 and stores 6, so window 2 reports 6 - max(2, 6) = 0. The
                    // amount is never negative because neither arg nor reportedClickNum can exceed
                    // clickNum within one room.
                    reportedClickNum = clickNum;
                    break;
                // Same batching as case 1 for taps on the startlive_rl button, whose starting
                // count travels in arg2 instead of arg1.
                case 2:
                    isAdd2 = true;
                    mPresenter.addClickNum(token, Long.parseLong(chatRoomId), userId, clickNum - Math.max(msg.arg2, reportedClickNum));
                    reportedClickNum = clickNum;
                    break;
            }
        }
    };
    private boolean isFollow = false;
    private Dialog redDesDialog;
    private View redDesView;
    private int redDesPageNo = 1;
    private int redDesPageSize = 20;
    private List<RedDesBean.DataBean.ListBean> redDesList = new ArrayList<>();
    private RedDesAdapter redDesAdapter;
    private SmartRefreshLayout refreshRecord;
    private String mGifturl = "";
    private String mGiftName = "";
    private String mGiftType = "";
    private String mGiftPrice = "";
    private String giftUrl = "";
    private int mGiftId;
    List<GiftModel> giftModels = new ArrayList<>();
    List<GiftListBean.DataBean> giftList = new ArrayList<>();
    private GiftControl giftControl;

    /**
     * Order matters here: the saved login and the arguments must be read before any request, the
     * dialogs and their buttons must exist before addListeners binds them, and the player must be
     * set up before playMedia.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration for getLivingMsg, receiveWXShareStatus and afterCharge; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);
        // Global marker that a room screen is open; the leave paths below set it back to false
        // before finishing the activity.
        GoldLivingApp.isInChantRoom = true;
        if (mContext == null) {
            mContext = getContext();
        }
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Binds swipe-to-clear on the root; opening the gift panel calls unBindclearScreen and the
        // heart taps call clearScreen again.
        mPresenter.clearScreen(fragmentWatchLive, screenClear);
        inputMethodManager = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no saved session the reads fall back to an empty token, uid 0 and level 0.
        goldliving = mContext.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        edit = goldliving.edit();
        token = goldliving.getString("token", "");
        userId = goldliving.getLong("uid", 0);
        userLevel = goldliving.getInt("userlevel", 0);
        head_image = goldliving.getString("user_headimage", "");
        nice_name = goldliving.getString("user_nicename", "");
        livPush = goldliving.getInt("livPush", 0);
        userType = goldliving.getString("userType", "");
        isShowGuide = goldliving.getBoolean("guide_view2", false);
        // Any value other than "NORMAL", the empty default included, marks the viewer as able to
        // connect-mic until getLivingInfo supplies the server value.
        if (!userType.equals("NORMAL")) {
            isActor = 1;
        }
        Bundle bundle = getArguments();
        videoPath = bundle.getString("pullUrl");
        chatRoomId = String.valueOf(bundle.getLong("livingid", 0));
        anchorId = String.valueOf(bundle.getLong("uuid", 0));
        isLive = bundle.getBoolean("isLiving");
        coverLive = bundle.getString("coverLive");
        pay = bundle.getInt("pay");
        inVideoPlayer = bundle.getInt("inVideoPlayer");
        pswStatus = bundle.getInt("pswStatus");
        // isSee true means access to the room is already granted, so playback starts without
        // asking the server.
        isRead = bundle.getBoolean("isSee");

        GradientDrawable gradientDrawable = UiUtils.setTextView(Color.parseColor("#a6000000"), 7);
        gradientDrawable.setStroke(1, Color.parseColor("#F8C131"));
        tv_live_list.setBackgroundDrawable(gradientDrawable);

        // A live room hides the connect-mic and live-list buttons; the replay presentation shows
        // them. getLivingMsg repeats this on each room switch.
        if (isLive) {
            liveIvJoin.setVisibility(View.GONE);
            tv_live_list.setVisibility(View.GONE);
        } else {
            liveIvJoin.setVisibility(View.VISIBLE);
            tv_live_list.setVisibility(View.VISIBLE);
        }
        audienceView = View.inflate(mContext, R.layout.dialog_people_info, null);
        showUserInfoDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        showUserInfoDialog.setContentView(audienceView);
        showUserInfoDialog.getWindow().setGravity(Gravity.BOTTOM);
        // Wires taps on the top viewer grid to the audience dialog, using the same userLists the
        // grid shows.
        mPresenter.clickAudienceImage(userGridView, audienceView, userLists);

        reportView = View.inflate(mContext, R.layout.dialog_report, null);
        reportDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        reportDialog.setContentView(reportView);
        reportDialog.getWindow().setGravity(Gravity.BOTTOM);
        //用户管理窗口
        manageView = View.inflate(mContext, R.layout.dialog_user_manager, null);
        // The manage dialog holds the kick and mute actions; managerAudience fills it for the
        // clicked user.
        manageDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        manageDialog.setContentView(manageView);
        manageDialog.getWindow().setGravity(Gravity.BOTTOM);
        // The confirm and cancel buttons are looked up here because addListeners, called later in
        // this method, binds them.
        View v = View.inflate(mContext, R.layout.dialog_close_watch_live, null);
        btnCancel = (Button) v.findViewById(R.id.btn_cancel);
        btnConfirm = (Button) v.findViewById(R.id.btn_confirm);
        closeLiveDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        closeLiveDialog.setContentView(v);
        closeLiveDialog.setCanceledOnTouchOutside(false);
        // Shown by onError("error"); its confirm button opens the recharge screen.
        View goRecharge = View.inflate(mContext, R.layout.dialog_go_recharge, null);
        btnReCancel = (Button) goRecharge.findViewById(R.id.btn_cancel);
        btngOConfirm = (Button) goRecharge.findViewById(R.id.btn_confirm);
        goRechargeDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        goRechargeDialog.setContentView(goRecharge);
        goRechargeDialog.setCanceledOnTouchOutside(false);
        joinRTCView = View.inflate(mContext, R.layout.dialog_join_rtc, null);
        joinRTCDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        joinRTCDialog.setContentView(joinRTCView);
        joinRTCDialog.setCanceledOnTouchOutside(false);
        shareLiveView = View.inflate(mContext, R.layout.dialog_mob_share, null);
        shareLiveDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        shareLiveDialog.setContentView(shareLiveView);
        shareLiveDialog.getWindow().setGravity(Gravity.BOTTOM);
        followView = View.inflate(mContext, R.layout.dialog_atten_anchor, null);
        followDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        followDialog.setContentView(followView);
        followDialog.getWindow().setGravity(Gravity.BOTTOM);
        btnFollowAnchor = (Button) followView.findViewById(R.id.follow_anchor);
        ivAnchorHead = (RoundImageView) followView.findViewById(R.id.iv_headImage);
        grabRedView = View.inflate(mContext, R.layout.dialog_grab_red_view, null);
        grabRedDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        grabRedDialog.setContentView(grabRedView);
        grabRedSucView = View.inflate(mContext, R.layout.dialog_grabed_red_suc_view, null);
        grabRedSucDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        grabRedSucDialog.setContentView(grabRedSucView);
        goldGifView = View.inflate(mContext, R.layout.dialog_grab_gold_gifview, null);
        goldGifDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        goldGifDialog.setContentView(goldGifView);
        grabRedFalView = View.inflate(mContext, R.layout.dialog_grab_red_fal_view, null);
        grabRedFalDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        grabRedFalDialog.setContentView(grabRedFalView);

        //礼物数量窗口
        giftnumberView = View.inflate(mContext, R.layout.pop_giftnumber, null);
        popGiftNumber = new PopupWindow(giftnumberView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popGiftNumber.setOutsideTouchable(true);
        // A background drawable is set so that, with outside touches and focus enabled, a touch
        // outside the gift-count popup dismisses it.
        popGiftNumber.setBackgroundDrawable(new BitmapDrawable());
        popGiftNumber.setFocusable(true);
        popGiftNumber.setTouchable(true);

        //红包明细dialog
        redDesView = View.inflate(mContext, R.layout.dialog_red_des, null);
        // The red packet detail list: redDesList is shared with RedDesAdapter, and
        // showRefreshRedDes refills it page by page.
        recordListView = (ListView) redDesView.findViewById(R.id.record_list);
        refreshRecord = (SmartRefreshLayout) redDesView.findViewById(R.id.refreshlayout_record);
        redDesDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        redDesDialog.setContentView(redDesView);
        redDesDialog.getWindow().setGravity(Gravity.BOTTOM);
        redDesAdapter = new RedDesAdapter(redDesList, mContext);
        recordListView.setAdapter(redDesAdapter);

        // The player is a shared instance from GLPlayerManager; it is initialised with the
        // application context, and the last argument selects mode 0 for a live room or 1 for
        // replay.
        glPlayer = GLPlayerManager.getInstance().glPlayer;
        glPlayer.init(getActivity().getApplicationContext());
        if (isLive) {
            glPlayer.initPlayer(playCover, pLVideoTextureView, 0);
        }else{
            glPlayer.initPlayer(playCover, pLVideoTextureView, 1);
        }

        // The fragment itself takes the prepared, info, completion, size-change and error events
        // of the video view; the ProgressBar is the buffering indicator and playCover hides the
        // view until frames arrive.
        pLVideoTextureView.setBufferingIndicator(loadingView);
        pLVideoTextureView.setCoverView(playCover);
        pLVideoTextureView.setOnPreparedListener(this);
        pLVideoTextureView.setOnInfoListener(this);
        pLVideoTextureView.setOnCompletionListener(this);
        pLVideoTextureView.setOnVideoSizeChangedListener(this);
        pLVideoTextureView.setOnErrorListener(this);

        userAdapter = new LivingTopUserAdapter(userLists, mContext);
        // A viewer who is not the anchor plays at once only when isSee was granted; otherwise
        // isSeeLive asks the server and the isSeeLive(boolean) callback plays or shows the
        // password or payment dialog. The anchor watching their own room always plays at once.
        if (UiUtils.getUserId() != Long.parseLong(anchorId)) {
            if (isRead) {
                goToNet();
                glPlayer.playMedia(pLVideoTextureView, videoPath);
            } else {
                mPresenter.isSeeLive(Long.parseLong(chatRoomId));
            }
        } else {
            goToNet();
            glPlayer.playMedia(pLVideoTextureView, videoPath);
        }
        userGridView.setAdapter(userAdapter);
        // Ties the emoji panel, the input field, the plus button and the emoji board together for
        // keyboard switching.
        mPresenter.initKeyBoard(panelRoot, sendEdt, plusIv, emojiBord);
        mPresenter.shareView(shareLiveView);
        // Danmaku runs on the application context, so it does not hold the activity.
        danmuControl = new DanmuControl(GoldLivingApp.getContext(), danmakuView);
        HeartRes.addHeart(watchliveHeartLayout);
        addListeners();
        // The answer arrives in getGiftList, which builds the gift panel through initGift.
        mPresenter.getGiftList(token);
        // The guide is shown only on the first visit; the flag is committed at once so the next
        // room does not show it again.
        if (!isShowGuide) {
            mPresenter.showGuide(tv_guide);
            edit.putBoolean("guide_view2", true).commit();
        }
        // Lets the shop icon be dragged; onTouch decides whether a release still counts as a
        // click.
        ivLiveShop.setOnTouchListener(this);
        // Bounds for dragging the shop icon; subtracting 50 from the height keeps a strip at the
        // bottom the icon cannot be dragged into.
        Display dis = getActivity().getWindowManager().getDefaultDisplay();
        screenWidth = dis.getWidth();
        screenHeight = dis.getHeight() - 50;
        // When the keyboard closes, the input field also gives up the soft input, so it does not
        // reopen on the next layout.
        addOnSoftKeyBoardVisibleListener(screenClear, new IKeyBoardVisibleListener() {
            @Override
            public void onSoftKeyBoardVisible(boolean visible, int windowBottom) {
                if (!visible) {
                    inputMethodManager.hideSoftInputFromWindow(sendEdt.getWindowToken(), 0);
                }
            }
        });
    }

    interface IKeyBoardVisibleListener {
        void onSoftKeyBoardVisible(boolean visible, int windowBottom);
    }

    /**
     * Watches every layout pass of root and compares the visible window height with the root
     * height. Example: root 2000 px high with 1200 px visible gives 0.6, below 0.8, so the
     * keyboard counts as open and root scrolls up by 800 px. The listener is called only when
     * visibility changes, and the first hidden state is not reported because isVisibleForLast
     * starts false. The global-layout listener is never removed.
     */
    public void addOnSoftKeyBoardVisibleListener(final View root, final IKeyBoardVisibleListener listener) {
        final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean isVisibleForLast;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.bottom - r.top;
                int rootViewHeight = root.getHeight();
                final int keyboardHeight = rootViewHeight - visibleHeight;
                final boolean visible = (double) visibleHeight / rootViewHeight < 0.8;
                if (visible) {
                    root.scrollTo(0, keyboardHeight);
                } else {
                    root.scrollTo(0, 0);
                }
                if (visible != isVisibleForLast) {
                    listener.onSoftKeyBoardVisible(visible, keyboardHeight);
                }
                isVisibleForLast = visible;
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

    }

    /**
     * getGiftList assigns giftList before calling this, so the presenter receives the raw list and
     * the matching models in the same order. A new GiftControl is created on each call.
     */
    private void initGift(List<GiftListBean.DataBean> giftList1) {
        giftControl = new GiftControl(GoldLivingApp.getContext());
        giftModels = toGiftModel(giftList1);
        mPresenter.initGiftView(giftList,giftModels,giftControl,startliveGiftLl, giftLayout, mViewpager,mRecyclerView,mDotsLayout,tvGiftNum,llSelNum,giftnumberView,popGiftNumber);
    }


    /**
     * lastTime and lastTimeGift are the times of the last accepted follow and gift taps, used for
     * a two-second debounce.
     */
    private long lastTime = 0;
    private long lastTimeGift = 0;
    /**
     * 1 shares the room with its own title; grabGoldBeanShare sets 0 so the next share uses the
     * red packet text, and the share button sets it back to 1.
     */
    private int shareCatagery = 1;
    /**
     * True after a mute for this viewer arrives; the gift and input buttons then ask the server
     * again instead of opening.
     */
    private boolean gagFlag = false;

    private void addListeners() {
        liveChatList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemv, int i, long l) {
                // Chat rows carry the sender's UserInfo as their tag; rows without one do nothing,
                // and a non-numeric id is caught by the try.
                UserInfo userInfo = (UserInfo) itemv.getTag();
                if (userInfo != null) {
                    try {
                        mPresenter.findUserInfo(token, userId, Long.parseLong(userInfo.getUserId()), Long.parseLong(anchorId), Long.parseLong(chatRoomId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Leave sequence: isLeave is set first so chat events arriving meanwhile skip the views,
        // then the quit notice is sent, the chat is left, the player stops, the three handlers
        // drop pending messages, danmaku is released and the activity finishes.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeave = true;
                closeLiveDialog.dismiss();
                sendMsgUtil.sendInforMsg("退出", String.valueOf(userLevel), "我退出了", goldBean);
                sendMsgUtil.quitChatRoom();
                glPlayer.stopMedia(pLVideoTextureView);
                followHandler.removeCallbacksAndMessages(null);
                clickHandler.removeCallbacksAndMessages(null);
                rcHandler.removeCallbacksAndMessages(null);
                if (danmakuView != null) {
                    danmakuView.release();
                    danmakuView = null;
                }
                GoldLivingApp.isInChantRoom = false;
                getActivity().finish();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeLiveDialog.dismiss();
            }
        });
        // Refresh restarts at page 1 and load-more asks for the next page; showRefreshRedDes
        // replaces the list for page 1 and appends for later pages.
        refreshRecord.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                redDesPageNo++;
                mPresenter.getRedDes(token, redId, redDesPageNo, redDesPageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                redDesPageNo = 1;
                mPresenter.getRedDes(token, redId, redDesPageNo, redDesPageSize);
            }
        });
        // isFollow is set before the request so addFollowSuccess treats the answer as a follow,
        // not an unfollow.
        btnFollowAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFollow = true;
                mPresenter.addFollow(token, anchorId, String.valueOf(userId));
            }
        });
        btngOConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new LiveToOtherActivity());
                // The player is muted rather than stopped while the recharge screen is open;
                // onResume restores the volume.
                glPlayer.setVolume(0, 0);
                startActivity(new Intent(getActivity(), GoldBeansRechargeActivity.class));
                goRechargeDialog.dismiss();
            }
        });
        btnReCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goRechargeDialog.dismiss();
            }
        });
        liveChatList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Any scroll state change stops the list from following new rows and marks the
                // viewer as reading older messages, so new rows are counted as unread.
                liveChatList.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
                isScroll = true;
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The bar clears only when the last row is fully visible. Example: 20 rows, first
                // visible 15, 5 visible gives 20, and if the last child's bottom equals the list
                // height the unread count drops back to 0.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    View lastItemView = liveChatList.getChildAt(liveChatList.getChildCount() - 1);
                    if (lastItemView == null)
                        return;
                    int lastItemVisibleHeight = lastItemView.getBottom();
                    int listCHeight = liveChatList.getHeight();
                    if (lastItemVisibleHeight == listCHeight) {
                        isScroll = false;
                        tvNewMsg.setVisibility(View.GONE);
                        count = 0;
                    }
                }
            }
        });
    }

    /**
     * Reached from both gold-count callbacks, so it runs after the sent-gold total is known and
     * that total goes into the join message. Each call creates a new RCSendMsgUtil on rcHandler
     * and a new ChatListAdapter on the shared msgList; the chat session is set up before the room
     * is joined.
     */
    private void initRCMessage(double sendGoldBean) {
        sendMsgUtil = new RCSendMsgUtil(GoldLivingApp.getContext(), rcHandler);
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        sendMsgUtil.initRongChat(String.valueOf(userId), nice_name, head_image);
        sendMsgUtil.joinChatRoom(String.valueOf(chatRoomId), false, String.valueOf(userLevel), sendGoldBean, inVideoPlayer);
        mPresenter.sendSoftinputMessage(inputMethodManager,btnDanmuSwitch, sendEdt, sendMsgUtil, String.valueOf(userLevel));
        try {
            chatListAdapter = new ChatListAdapter(msgList, mContext);
            // Unread rows are counted only while the viewer has scrolled away from the bottom.
            chatListAdapter.setOnItemNotifyListener(new ChatListAdapter.ItemNotifyListener() {
                @Override
                public void itemDataNotify() {
                    if (isScroll) {
                        tvNewMsg.setVisibility(View.VISIBLE);
                        count++;
                        tvNewMsg.setText("您有" + count + "条未读消息");
                    }
                }
            });
            liveChatList.setAdapter(chatListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The rules notice is built with the viewer's own user info and only added to the local
        // list, so it is the first row of every room's chat.
        RefreshDataMessage refreshDataMessage = new RefreshDataMessage(String.valueOf(userLevel), "我们提倡绿色直播间，头像或直播内容含吸烟，低俗，引诱，暴露等都会被封停账号，网警24小时在线巡查哦。", "10");
        refreshDataMessage.setUserInfo(new UserInfo(String.valueOf(userId), nice_name, Uri.parse(head_image)));
        chatListAdapter.addMessage(refreshDataMessage);
        chatListAdapter.notifyDataSetChanged();
    }

    /**
     * ButterKnife routes these views' clicks here; iv_live_shop also passes through onTouch first,
     * which can swallow the click after a drag.
     */
    @OnClick({R.id.iv_close_live, R.id.live_room_gold, R.id.iv_live_shop, R.id.tv_msg_send, R.id.plus_iv, R.id.live_anchor_avatar, R.id.live_iv_join, R.id.live_iv_share,
            R.id.live_iv_gift, R.id.live_iv_message_con, R.id.startlive_rl, R.id.toolbox_iv_face, R.id.rl_recharge, R.id.tv_send,
            R.id.live_room_goods_lay, R.id.ll_live_golds_anchor, R.id.watchlive_heartLayout, R.id.tv_newMsg, R.id.tv_live_list,
            R.id.tv_live_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Before opening another screen the room posts LiveToOtherActivity, mutes the player
            // and hides the big-gift animation. On the device brand checked here, a transparent
            // EmptyActivity receives the target name and opens it itself.
            case R.id.ll_live_golds_anchor:     //左上角点击金豆
                EventBus.getDefault().post(new LiveToOtherActivity());
                glPlayer.setVolume(0,0);
                mGiftGif.setVisibility(View.INVISIBLE);
                Intent intent;
                if ("Coolpad".equals(GoldLivingApp.getAppInstance().brand)) {
                    //需要跳转透明Activity
                    intent = new Intent(mContext, EmptyActivity.class);
                    intent.putExtra("type","coolpadDialog");
                    intent.putExtra("activity","GoldListActivity");
                } else {
                    intent = new Intent(mContext, GoldListActivity.class);
                }
                intent.putExtra("source","live");
                intent.putExtra("mVideoPath",videoPath);
                intent.putExtra("anchorId",Long.parseLong(anchorId));
                startActivity(intent);
                break;
            case R.id.iv_live_shop: //去商城

                glPlayer.setVolume(0,0);
                mGiftGif.setVisibility(View.INVISIBLE);

                try {
                    // The shopping notice is sent before leaving for the store; handleMessage
                    // keeps this type out of the chat until at least two rows exist.
                    sendMsgUtil.sendInforMsg("购物", String.valueOf(userLevel), "我正在购物中", goldBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if ("Coolpad".equals(GoldLivingApp.getAppInstance().brand)) {
                    //需要跳转透明Activity
                    intent = new Intent(getActivity(), EmptyActivity.class);
                    intent.putExtra("type","coolpadDialog");
                    intent.putExtra("activity","StoreH5Activity");
                } else {
                    intent = new Intent(getActivity(), StoreH5Activity.class);
                }
                intent.putExtra("storeId", storeId);
                intent.putExtra("source","live");
                intent.putExtra("mVideoPath",videoPath);
                startActivity(intent);
                break;
            case R.id.tv_live_follow: //关注主播
                // Taps within two seconds of the last accepted one are ignored; lastTime moves
                // only on accepted taps, so taps at 0, 1500 and 2500 ms send two requests.
                if (System.currentTimeMillis() - lastTime < 2000) {
                    return;
                }
                lastTime = System.currentTimeMillis();
                // The anchor cannot follow their own room.
                if (anchorId.equals(String.valueOf(userId))) {
                    return;
                }
                isFollow = true;
                mPresenter.addFollow(token, anchorId, String.valueOf(userId));
                break;
            // Same leave sequence as the confirm button, with the chat calls wrapped because
            // sendMsgUtil exists only after the chat was joined.
            case R.id.iv_close_live: //退出直播间
                isLeave = true;
                closeLiveDialog.dismiss();
                try {
                    sendMsgUtil.sendInforMsg("退出", String.valueOf(userLevel), "我退出了", goldBean);
                    sendMsgUtil.quitChatRoom();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                glPlayer.stopMedia(pLVideoTextureView);
                followHandler.removeCallbacksAndMessages(null);
                clickHandler.removeCallbacksAndMessages(null);
                rcHandler.removeCallbacksAndMessages(null);
                if (danmakuView != null) {
                    danmakuView.release();
                    danmakuView = null;
                }
                GoldLivingApp.isInChantRoom = false;
                getActivity().finish();
                break;
            case R.id.live_room_gold: //金豆
                break;
            // Opens the info dialog with the anchor as target; reportUser later sees clickUserId
            // equal to anchorId and reports the room instead of a user.
            case R.id.live_anchor_avatar: //主播头像
                mPresenter.findUserInfo(token, userId, Long.parseLong(anchorId), Long.parseLong(anchorId), Long.parseLong(chatRoomId));
                break;
            case R.id.tv_live_list://直播推荐列表
                EventBus.getDefault().post(new LiveToOtherActivity());
                glPlayer.setVolume(0,0);
                Intent i = new Intent(mContext, ActNewLiveList.class);
                i.putExtra("livepath", videoPath);
                i.putExtra("anchorid", Integer.parseInt(anchorId));
                startActivity(i);
                break;
            // Only a viewer marked as able to connect-mic can send the request, which goes to the
            // anchor as a manage message.
            case R.id.live_iv_join: //连麦
                try {
                    if (isActor == 1) {
                        sendMsgUtil.sendManageMsg("申请连麦", String.valueOf(userLevel), String.valueOf(userId), nice_name, nice_name + "申请连麦");
                    } else {
                        t("您还不是主播，无法申请连麦，快去认证主播吧");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.live_iv_share:
                shareCatagery = 1;
                // livingType 1 blocks sharing with the paid-room notice and 2 with the
                // encrypted-room notice; getLivingInfo forces 2 when pwdStatus is 0.
                if (livingType == 1) {
                    t("您观看的是付费直播，不能分享哦");
                    return;
                } else if (livingType == 2) {
                    t("您观看的是加密直播，不能分享哦");
                    return;
                }
                shareLiveDialog.show();
                break;
            case R.id.live_iv_gift: //礼物
                // While muted the server is asked again; queryGag either repeats the muted notice
                // or clears gagFlag and opens the text input.
                if (gagFlag) {
                    mPresenter.getGagUsers(token, chatRoomId, userId, userId);
                    return;
                }
                goldBean = goldliving.getString("userGoldBean", "");
                tvGoldBean.setText(goldBean + "金豆");
                llLiveBottom.setVisibility(View.GONE);
                giftLayout.setVisibility(View.VISIBLE);
                // The panel starts shifted down by its own height and slides to 0 in 200 ms;
                // mViewPropertyAnimatorListener clears the animation at the end.
                ViewCompat.setTranslationY(giftLayout, giftLayout.getHeight());
                ViewCompat.animate(giftLayout).translationY(0).setDuration(200).setListener(mViewPropertyAnimatorListener);
                mPresenter.unBindclearScreen(fragmentWatchLive,screenClear);
                break;
            // The keyboard is hidden when the input row opens, so typing starts only after the
            // viewer taps the field.
            case R.id.live_iv_message_con: //打开输入框
                if (gagFlag) {
                    mPresenter.getGagUsers(token, chatRoomId, userId, userId);
                    return;
                }
                giftLayout.setVisibility(View.GONE);
                llLiveBottom.setVisibility(View.GONE);
                llSendMessage.setVisibility(View.VISIBLE);
                inputMethodManager.hideSoftInputFromWindow(sendEdt.getWindowToken(), 0);
                break;
            case R.id.tv_msg_send: //表情页面发送
                mPresenter.sendEmojeMessage(inputMethodManager,btnDanmuSwitch, sendEdt, sendMsgUtil, String.valueOf(userLevel));
                panelRoot.setVisibility(View.GONE);
                break;
            case R.id.plus_iv: //输入框加号点击
                if (panelRoot.getVisibility() == View.GONE) {
                    inputMethodManager.hideSoftInputFromWindow(sendEdt.getWindowToken(), 0);
                    // The keyboard is hidden first and the emoji panel is shown 300 ms later, so
                    // the two do not take the screen at the same time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            panelRoot.setVisibility(View.VISIBLE);
                        }
                    }, 300);
                } else {
                    panelRoot.setVisibility(View.GONE);
                }
                break;
            case R.id.toolbox_iv_face: //送出礼物
                if (System.currentTimeMillis() - lastTimeGift < 2000) {
                    return;
                }
                lastTimeGift = System.currentTimeMillis();
                // mGiftName is set by getSelectGiftMsg when a gift is picked in the panel, so an
                // empty name means nothing was picked.
                if (TextUtils.isEmpty(mGiftName)) {
                    t("您还没有选择礼物");
                    return;
                }
                // mGiftType "0" marks a big gift, which can only be sent singly; a count above 1
                // is reset to 1 and nothing is sent.
                if (mGiftType.equals("0") && Integer.parseInt(tvGiftNum.getText().toString().trim()) > 1) {
                    t("大礼物不能选择连送");
                    tvGiftNum.setText("1");
                    return;
                }
                // The count is parsed from the panel's count text; sendGiftSuc then shows the gift
                // and broadcasts it.
                mPresenter.sendGift(token, Long.parseLong(anchorId), userId, Long.parseLong(tvGiftNum.getText().toString().trim()), String.valueOf(mGiftId));
                break;
            // The balance is reread from preferences before sending because danmaku and gifts
            // rewrite it there.
            case R.id.tv_send: //发送消息
                goldBean = goldliving.getString("userGoldBean", "");
                tvGoldBean.setText(goldBean + "金豆");
                mPresenter.sendEmojeMessage(inputMethodManager,btnDanmuSwitch, sendEdt, sendMsgUtil, String.valueOf(userLevel));
                panelRoot.setVisibility(View.GONE);
                break;
            case R.id.startlive_rl: //点击红心
                clickNum++;
                try {
                    // Only the first tap in a room sends "点心", which shows as a chat row; later
                    // taps send "点心2", which handleMessage turns into a floating heart without a
                    // chat row.
                    if (clickNum == 1) {
                        sendMsgUtil.sendInforMsg("点心", String.valueOf(userLevel), "我点亮了心", goldBean);
                    } else {
                        sendMsgUtil.sendInforMsg("点心2", String.valueOf(userLevel), "我点亮了心", goldBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPresenter.clearScreen(fragmentWatchLive, screenClear);
                giftLayout.setVisibility(View.GONE);
                llLiveBottom.setVisibility(View.VISIBLE);
                llSendMessage.setVisibility(View.GONE);
                inputMethodManager.hideSoftInputFromWindow(sendEdt.getWindowToken(), 0);
                HeartRes.addHeart(watchliveHeartLayout);
                // Opens the 5-second report window for this button unless one is already pending;
                // the current count travels in arg2.
                if (isAdd2) {
                    isAdd2 = false;
                    Message msg2 = new Message();
                    msg2.what = 2;
                    msg2.arg2 = clickNum;
                    clickHandler.sendMessageDelayed(msg2, 5000);
                }
                break;
            case R.id.watchlive_heartLayout: //点击红心
                clickNum++;
                try {
                    if (clickNum == 1) {
                        sendMsgUtil.sendInforMsg("点心", String.valueOf(userLevel), "我点亮了心", goldBean);
                    } else {
                        sendMsgUtil.sendInforMsg("点心2", String.valueOf(userLevel), "我点亮了心", goldBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mPresenter.clearScreen(fragmentWatchLive, screenClear);
                giftLayout.setVisibility(View.GONE);
                llLiveBottom.setVisibility(View.VISIBLE);
                llSendMessage.setVisibility(View.GONE);
                // The heart layout also closes the emoji panel; the startlive_rl button does not.
                if(panelRoot.getVisibility() == View.VISIBLE){
                    panelRoot.setVisibility(View.GONE);
                }
                inputMethodManager.hideSoftInputFromWindow(sendEdt.getWindowToken(), 0);
                HeartRes.addHeart(watchliveHeartLayout);
                // Opens the 5-second report window for the heart layout unless one is already
                // pending; the count at this tap travels in arg1.
                if (isAdd1) {
                    isAdd1 = false;
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = clickNum;
                    clickHandler.sendMessageDelayed(msg, 5000);
                }
                break;
            // Same mute-and-leave steps as the other outbound buttons before the recharge screen.
            case R.id.rl_recharge:
                EventBus.getDefault().post(new LiveToOtherActivity());
                mGiftGif.setVisibility(View.INVISIBLE);
                glPlayer.setVolume(0,0);
                startActivity(new Intent(getActivity(), GoldBeansRechargeActivity.class));
                break;
            // Opens the goods page in LiveShopDialogActivity, with the room and anchor ids as
            // query parameters of the page address.
            case R.id.live_room_goods_lay: //商品列表

                Intent goodintent = new Intent();
                goodintent.putExtra("goodid", "");
                goodintent.putExtra("url", "http://h5.mall.example/try/H5/mall/index.html?app=1&livingId=" + chatRoomId
                        + "&userdetailId=" + anchorId);
                goodintent.setClass(mContext, LiveShopDialogActivity.class);
                getActivity().startActivity(goodintent);
                break;
            case R.id.tv_newMsg: //有新消息提示条
                isScroll = false;
                tvNewMsg.setVisibility(View.GONE);
                count = 0;
                // Jumps to the last row and resets the unread state, the same reset onScroll does
                // when the bottom is reached.
                liveChatList.setSelection(chatListAdapter.getCount() - 1);
                break;
        }
    }

    /**
     * Only the blacklist message is shown to the viewer and "error" opens the recharge dialog;
     * every other message is dropped.
     */
    @Override
    public void onError(String msg) {
        if (!TextUtils.isEmpty(msg) && "该用户在你的黑名单中，请将其移出黑名单后再关注".equals(msg)) {
            t(msg);
        }
        if("error".equals(msg)){
            goRechargeDialog.show();
        }
    }

    @Override
    public void unBindClearScreen() {
        mPresenter.unBindclearScreen(fragmentWatchLive,screenClear);
    }

    @Override
    public void refreshData(String hotNum, String onLineNum, String aliveNum) {
        // Counts arriving after leaving are ignored. liveRoomNum, filled by "人数" background
        // messages, goes to the presenter with the counts.
        if (!isLeave){
            try {
                mPresenter.showAnchorInfo(tvLiveAnchorGoldNum, hotNum, tvLiveAnchorFansNum, onLineNum, tvUserNum, liveRoomNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void queryActor(QueryActorBean queryActorBean) {
        anchorHead = queryActorBean.getData().getHeadImage();
        anchorName = queryActorBean.getData().getUsername();
        // The anchor's head image is loaded circle-cropped into both the top avatar and the follow
        // dialog; the memory cache is skipped and only the transformed resource is kept on disk.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(R.drawable.default_head)
                .placeholder(R.drawable.default_head)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CropCircleTransformation());
        Glide.with(GoldLivingApp.getContext()).load(queryActorBean.getData().getHeadImage()).apply(requestOptions).into(liveAnchorAvatar);
        Glide.with(GoldLivingApp.getContext()).load(queryActorBean.getData().getHeadImage()).apply(requestOptions).into(ivAnchorHead);
        tvLiveAnchorName.setText(queryActorBean.getData().getUsername());
        tvLiveAnchorGoldNum.setText(String.valueOf(queryActorBean.getData().getGold()));
    }

    /**
     * The list is cleared first because the presenter refills the same list object the grid
     * adapter holds.
     */
    @Override
    public void getUserInfoList(LivingRoomUserInfoBean livingRoomUserInfoBean) {
        userLists.clear();
        mPresenter.addUserList(userAdapter,userLists,livingRoomUserInfoBean);
        showTopUser();
    }

    @Override
    public void getLivingInfo(LivingBean data) {
        try {
            // VIP values 0, 1 and 2 hide the badge or load one of two badges; any other value
            // leaves ivVip as it was.
            if (data.getData().getVip() == 0) {
                ivVip.setVisibility(View.GONE);
            } else if (data.getData().getVip() == 1) {
                ivVip.setVisibility(View.VISIBLE);
                Glide.with(GoldLivingApp.getContext()).load(R.drawable.v_sixty).into(ivVip);
            } else if (data.getData().getVip() == 2) {
                ivVip.setVisibility(View.VISIBLE);
                Glide.with(GoldLivingApp.getContext()).load(R.drawable.v_huandred).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        return false;
                    }
                }).into(ivVip);
            }
            // Room fields are cached here for sharing, connect-mic and the shop button; isActor
            // from the server replaces the value worked out from userType.
            isAttented = data.getData().getIsAttented();
            livingType = data.getData().getLivingType();
            isActor = data.getData().getIsActor();
            storeId = data.getData().getStoreId();
            coverImage = data.getData().getCoverImage();
            title = data.getData().getTitle();
            // pwdStatus 0 turns the room into type 2, so sharing is refused with the
            // encrypted-room notice.
            if (data.getData().getPwdStatus() == 0) {
                livingType = 2;
            }
            // A viewer who does not follow the anchor gets the follow button and a prompt one
            // minute later. Each call, the one from onResume included, posts another delayed
            // message, and followHandler rechecks followFlag when it fires.
            if (isAttented != 1 && userId != Long.parseLong(anchorId)) {
                Message msg = new Message();
                msg.what = 1;
                followHandler.sendMessageDelayed(msg, 1 * 60 * 1000);
                tvLiveFollow.setVisibility(View.VISIBLE);
            } else {
                tvLiveFollow.setVisibility(View.GONE);
            }
            // The viewer count is hidden in the replay presentation and its label reads "回放";
            // otherwise the label reads "人观看" with the count beside it.
            if (isLive) {
                tvUserNumCon.setText("回放");
                tvUserNum.setVisibility(View.GONE);
            } else {
                tvUserNumCon.setText("人观看");
                tvUserNum.setVisibility(View.VISIBLE);
            }
            tvLiveAnchorFansNum.setText("" + data.getData().getClick());
            tvUserNum.setText(UiUtils.setPlayOrViewTimes((int) data.getData().getPeople()));
            liveAnchorId.setText("" + data.getData().getLivingRoomId());
            goldBean = String.valueOf(data.getData().getGoldBean());
            tvGoldBean.setText(goldBean + "金豆");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read outside the try, so the shop and navigation parts run even if a field above failed.
        LivingBean.DataBean bean = data.getData();
        // storeType 0 hides the shop entry; the shop state is also kept in the app-wide flag and
        // in the "isshop" preference for other screens.
        if (bean.storeType == 0){
            rl_toShop.setVisibility(View.INVISIBLE);
            GoldLivingApp.isShopLiveRoom = false;
            goldliving.edit().putBoolean("isshop", false).commit();
        }else {
            GoldLivingApp.isShopLiveRoom = true;
            goldliving.edit().putBoolean("isshop", true).commit();
            rl_toShop.setVisibility(View.VISIBLE);
            tv_shopName.setText(bean.storeName);
            tv_click_shop_num.setText(UiUtils.setPlayOrViewTimes((int)bean.storeClickNum)+"人来过");
        }

        // Navigation is offered only when both store coordinates are nonzero.
        if (bean.storeStlat != 0.0 && bean.storeStlon != 0.0){
            iv_navagation.setVisibility(View.VISIBLE);
        }else {
            iv_navagation.setVisibility(View.INVISIBLE);
        }

        // The click listeners are set again on every call, capturing the latest bean, so they
        // always open the current room's store.
        iv_navagation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new LiveToOtherActivity());
                glPlayer.setVolume(0,0);
                Intent intent1 = new Intent(mContext, MapNavigationActivity.class);
                intent1.putExtra("name", bean.storeName);
                // The map screen gets a single space as address and relies on the name and
                // coordinates.
                intent1.putExtra("address", " ");
                intent1.putExtra("lat", bean.storeStlat);
                intent1.putExtra("lon", bean.storeStlon);
                mContext.startActivity(intent1);
            }
        });

        // Leaving for the store sends the shopping notice, mutes the player and opens the store
        // with this room's store id.
        rl_toShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new LiveToOtherActivity());

                try {
                    sendMsgUtil.sendInforMsg("购物", String.valueOf(userLevel), "我正在购物中", goldBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                glPlayer.setVolume(0,0);
                Intent intent2 = new Intent(mContext, StoreH5Activity.class);
                intent2.putExtra("storeId", bean.getStoreId());
                intent2.putExtra("source","live");
                intent2.putExtra("mVideoPath",videoPath);
                mContext.startActivity(intent2);
            }
        });
    }

    /**
     * Target is the given user; anchor and room ids let the presenter decide which management
     * actions the dialog offers.
     */
    @Override
    public void findUserInfo(String targetUserId) {
        mPresenter.findUserInfo(token, userId, Long.parseLong(targetUserId), Long.parseLong(anchorId), Long.parseLong(chatRoomId));
    }

    /**
     * The mute state is kept so later actions know whether the clicked user is muted; the dialog
     * is built from the same value.
     */
    @Override
    public void managerAudience(boolean gagStatus) {
        this.clickerGagStatus = gagStatus;
        mPresenter.showManageDilog(manageView,manageDialog,gagStatus);
    }

    @Override
    public void blockUser() {
        // The kick is broadcast with the clicked user's level, id and name saved by
        // showUserDialog, then recorded on the server, and the user is dropped from the top grid.
        sendMsgUtil.sendManageMsg("踢人", String.valueOf(clickLevel), String.valueOf(clickUserId), String.valueOf(clickName), clickName + "被踢了");
        mPresenter.addBlockUser(token, clickUserId, chatRoomId);
        t("踢人成功");
        manageDialog.dismiss();
        for (int i = 0; i < userLists.size(); i++) {
            try {
                if (userLists.get(i).getUserId() == clickUserId) {
                    userLists.remove(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        showTopUser();
    }

    /**
     * Only the request is sent here; SendGagMsg is the success callback that broadcasts the mute.
     */
    @Override
    public void gagUser() {
        mPresenter.addGagUser(token, clickUserId, chatRoomId);
    }

    /**
     * Broadcasts the mute so every client, the muted one included, gets it in handleMessage case
     * 5.
     */
    @Override
    public void SendGagMsg(String msg) {
        sendMsgUtil.sendManageMsg("禁言", String.valueOf(clickLevel), String.valueOf(clickUserId), String.valueOf(clickName), clickName + "被禁言了");
        manageDialog.dismiss();
    }

    /**
     * Only the request is sent here; sendRemoveGagMsg broadcasts the result on success.
     */
    @Override
    public void removeGag() {
        mPresenter.removeGagUser(token, clickUserId, chatRoomId);
    }

    @Override
    public void addClick(int clickSize) {
        tvLiveAnchorFansNum.setText("" + clickSize);
    }

    @Override
    public void sendRemoveGagMsg(String msg) {
        sendMsgUtil.sendManageMsg("解除禁言", String.valueOf(clickLevel), String.valueOf(clickUserId), String.valueOf(clickName), clickName + "被解除禁言了");
        t("解除禁言成功");
        manageDialog.dismiss();
    }

    @Override
    public void showUserDialog(AudienceInfoBean audienceInfoBean) {
        Log.e("htt","11111111111111111111111");
        // The dialog is shown first and the clicked user's id, level and name are stored
        // afterwards; later actions read them from these fields.
        mPresenter.showAudienceInfo(glPlayer,mGiftGif,audienceView,showUserInfoDialog,audienceInfoBean,userId,Long.parseLong(anchorId),videoPath);
        clickUserId = audienceInfoBean.getData().getUserId();
        clickLevel = audienceInfoBean.getData().getLevel();
        clickName = audienceInfoBean.getData().getUserName();
    }

    @Override
    public void updateInfo(Button btnAtten, TextView tvAttenNum, String attenNum) {
        this.btnAtten = btnAtten;
        this.tvAttenNum = tvAttenNum;
        this.attenNum = attenNum;
    }

    /**
     * The red packet dialog shows the anchor's head and name cached by queryActor, so it depends
     * on that answer having arrived.
     */
    @Override
    public void showRedPackage(String redId, String remark) {
        mPresenter.showRedDialog(grabRedView,grabRedDialog,redId,anchorHead,anchorName,remark);
    }

    @Override
    public void showReportDialog() {
        mPresenter.showReportDialog(reportView,reportDialog);
    }

    @Override
    public void reportUser(String reason) {
        // The anchor chosen in the info dialog means the room is reported; any other user is
        // reported alone.
        if (clickUserId == Long.parseLong(anchorId)) {
            mPresenter.reportLiving(token, reason, userId, Long.parseLong(chatRoomId));
        } else {
            mPresenter.reportUser(token, reason, userId, clickUserId);
        }
    }

    @Override
    public void reportUserSuccess() {
        reportDialog.dismiss();
        toast("您的举报已收到，我们会尽快做出处理");
    }

    @Override
    public void grabRed(String redId) {
        mPresenter.grabRed(token, userId, Long.parseLong(redId));
    }

    @Override
    public void grabedRed(long redId, int amount) {
        grabRedDialog.dismiss();
        // An amount of 0 shows the empty-packet dialog; any other amount shows the gold animation
        // and the amount won.
        if (amount == 0) {
            mPresenter.grabRedFal(redId,grabRedFalView,grabRedFalDialog);
        } else {
            mPresenter.grabRedSuc(goldGifView,goldGifDialog,redId,grabRedSucView,grabRedSucDialog,anchorHead,anchorName,String.valueOf(amount));
        }
    }

    /**
     * Resets paging to the first page and shows the dialog before the data arrives;
     * showRefreshRedDes fills it.
     */
    @Override
    public void findRedList(long redId) {
        this.redId = redId;
        redDesPageNo = 1;
        mPresenter.getRedDes(token,redId,redDesPageNo,redDesPageSize);
        redDesDialog.show();
    }

    /**
     * Makes the end-of-live steps run at most once for this fragment.
     */
    private boolean endFlag = false;
    /**
     * Set by any follow or unfollow success; once true, the one-minute follow prompt does not
     * show.
     */
    private boolean followFlag = false;

    @Override
    public void endLive(EndLiveBean data) {
        Log.i("end", "endLiffffffffve: " + endFlag);
        // Only status 1 ends the watch; any other answer leaves playback running.
        if (data.getData().getStatus() == 1 && !endFlag) {
            Log.i("end", "endLive: " + endFlag);
            endFlag = true;
            // Pending chat, follow and heart messages are dropped before the presenter shows the
            // end screen.
            rcHandler.removeCallbacksAndMessages(null);
            followHandler.removeCallbacksAndMessages(null);
            clickHandler.removeCallbacksAndMessages(null);
            isLeave = true;
            sendMsgUtil.quitChatRoom();
            mPresenter.endLiveShow(pLVideoTextureView, videoPath, anchorId, data, glPlayer);
        }
    }

    /**
     * Only the request is sent; showDanmuMsg runs when the server accepts it.
     */
    @Override
    public void sendDanmuMsg(String danmuContent) {
        mPresenter.addDanmu(token,userId,danmuContent);
    }

    @Override
    public void sendBlockMsg(String msg) {

    }

    @Override
    public void showDanmuMsg(String goldBean, String content) {
        // State 17 makes the danmaku view visible before the new item is added.
        EventBus.getDefault().post(new LivingMsgEvent(17,videoPath,chatRoomId,Long.parseLong(anchorId),isLive,coverLive));
        sendMsgUtil.sendInforMsg("弹幕", String.valueOf(userLevel), content, goldBean);
        InformationNotificationMessages informationNotificationMessages = new InformationNotificationMessages("弹幕", String.valueOf(userLevel), content, goldBean);
        informationNotificationMessages.setUserInfo(new UserInfo(String.valueOf(userId), nice_name, Uri.parse(head_image)));
        // The viewer's own danmaku is shown from a locally built message with the viewer's user
        // info.
        mPresenter.startLiveLDanma(mContext,danmuControl,informationNotificationMessages);
        this.goldBean = goldBean;
        // The returned balance becomes the new cached balance, both in memory and in preferences.
        edit.putString("userGoldBean", goldBean).commit();
    }

    @Override
    public void addFollowSuccess(String addFolloweduid) {
        if (isFollow && btnAtten != null && tvAttenNum != null) {
            btnAtten.setText("取消关注");
            tvAttenNum.setText(attenNum);
        }
        // Code 100 updates the push tag for the followed user in handleMessage, which reads
        // isFollow to add or delete it.
        rcHandler.sendMessage(rcHandler.obtainMessage(100, addFolloweduid));
        followFlag = true;
        // Handles follows from the info dialog too; the room's follow button changes only when the
        // id is the anchor's.
        if (isFollow && addFolloweduid.equals(anchorId)) {
            sendMsgUtil.sendInforMsg("关注", String.valueOf(userLevel), "我关注了主播", goldBean);
            tvLiveFollow.setVisibility(View.GONE);
        } else if (!isFollow && addFolloweduid.equals(anchorId)) {
            tvLiveFollow.setVisibility(View.VISIBLE);
        }
        if (isFollow) {
            t("关注成功");
        } else {
            t("取消关注成功");
        }
        if (followDialog.isShowing()) {
            followDialog.dismiss();
        }
    }

    /**
     * The button text "关注" means the viewer is following; any other text means unfollowing.
     */
    @Override
    public void addFollow(String followcontent) {
        if (followcontent.equals("关注")) {
            isFollow = true;
        } else {
            isFollow = false;
        }
        // clickUserId is the user in the info dialog, so following oneself is refused there.
        if (clickUserId == userId) {
            t("不能关注自己");
        } else {
            mPresenter.addFollow(token, String.valueOf(clickUserId), String.valueOf(userId));
        }
    }

    @Override
    public void applyRTCSuccess(ApplyRTCBean applyRTCBean) {
        // The acceptance is sent as a manage message before leaving the chat and stopping the
        // player; the room token from the server goes to StartLiveActivity with role 2.
        sendMsgUtil.sendManageMsg("同意连麦", "1", "1", "1", "1");
        sendMsgUtil.quitChatRoom();
        rcHandler.removeCallbacksAndMessages(null);
        isLeave = true;
        Intent intent = new Intent(getActivity(), StartLiveActivity.class);
        intent.putExtra("chatroomId", Long.parseLong(chatRoomId));
        intent.putExtra("cameraPosition", 0);
        intent.putExtra("role", 2);
        intent.putExtra("roomName", chatRoomId);
        intent.putExtra("title", title);
        intent.putExtra("livingType", livingType);
        intent.putExtra("roomToken", applyRTCBean.getData());
        intent.putExtra("anchorId", anchorId);
        intent.putExtra("isOpen", true);
        intent.putExtra("shareCoverImage", coverImage);
        glPlayer.stopMedia(pLVideoTextureView);
        followHandler.removeCallbacksAndMessages(null);
        clickHandler.removeCallbacksAndMessages(null);
        startActivity(intent);
        try {
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void confirmRTC() {
        // rtcNumber comes from "连麦" notifications; a request is allowed only while fewer than two
        // users are connected.
        if (rtcNumber < 2) {
            if (isActor == 1) {
                mPresenter.applyRTC(token, userId, Long.parseLong(chatRoomId));
            } else {
                t("您还不是主播，无法申请连麦，快去认证主播吧");
            }
        } else {
            t("当前房间人数已达到上限");
        }
    }

    @Override
    public void showRedDesList(RedDesBean redDesBean) {
        mPresenter.showRedDesDialod(redDesBean, redDesDialog, redDesView);
    }

    @Override
    public void showRefreshRedDes(RedDesBean.DataBean dataBean) {
        // Page 1 ends the refresh and replaces the list; later pages end the load-more and append.
        if (redDesPageNo == 1) {
            refreshRecord.finishRefresh();
            redDesList.clear();
            redDesList.addAll(dataBean.getList());
        } else {
            refreshRecord.finishLoadmore();
            redDesList.addAll(dataBean.getList());
        }
        redDesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (glPlayer != null){
            glPlayer.setVolume(1,1);
        }
        // Room data is fetched on every resume, so badges, follow state and shop info are current
        // after returning from another screen.
        mPresenter.getLivingInfo(token, Long.parseLong(chatRoomId), userId);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mGiftGif.getVisibility() == View.VISIBLE) {
            mGiftGif.setVisibility(View.INVISIBLE);
        }
        if (glPlayer != null){
            // Other screens are opened while the room keeps playing, so leaving mutes the player
            // and onResume restores the sound.
            glPlayer.setVolume(0,0);
        }
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
    }

    @Override
    public void lazeLoad() {
    }

    /**
     * Every dialog is dismissed before the activity finishes, so none is left attached to a
     * closing window. EventBus registration from onViewCreated is removed here. A room left
     * through the live list still gets chat messages, so isLeave makes them skip the views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroy: zoule");
        // Set before the cleanup so rcHandler messages arriving during it skip the views.
        isLeave = true;
        if (joinRTCDialog != null && joinRTCDialog.isShowing()) {
            joinRTCDialog.dismiss();
        }
        if (shareLiveDialog != null && shareLiveDialog.isShowing()) {
            shareLiveDialog.dismiss();
        }
        if (grabRedDialog != null && grabRedDialog.isShowing()) {
            grabRedDialog.dismiss();
        }
        if (grabRedFalDialog != null && grabRedFalDialog.isShowing()) {
            grabRedFalDialog.dismiss();
        }
        if (grabRedSucDialog != null && grabRedSucDialog.isShowing()) {
            grabRedSucDialog.dismiss();
        }
        if (closeLiveDialog != null && closeLiveDialog.isShowing()) {
            closeLiveDialog.dismiss();
        }
        if (manageDialog != null && manageDialog.isShowing()) {
            manageDialog.dismiss();
        }
        if (reportDialog != null && reportDialog.isShowing()) {
            reportDialog.dismiss();
        }
        if (showUserInfoDialog != null && showUserInfoDialog.isShowing()) {
            showUserInfoDialog.dismiss();
        }
        if (goRechargeDialog != null && goRechargeDialog.isShowing()) {
            goRechargeDialog.dismiss();
        }
        if (followDialog != null && followDialog.isShowing()) {
            followDialog.dismiss();
        }
        if (redDesDialog != null && redDesDialog.isShowing()) {
            redDesDialog.dismiss();
        }
        if (popGiftNumber != null && popGiftNumber.isShowing()) {
            popGiftNumber.dismiss();
        }
        // Clears pending gift animations so none keep running on a detached view.
        if (giftControl != null) {
            giftControl.cleanAll();
        }
        rcHandler.removeCallbacksAndMessages(null);
        glPlayer.stopMedia(pLVideoTextureView);
        EventBus.getDefault().unregister(this);
        GoldLivingApp.isInChantRoom = false;
        // Finishing here means that removing this fragment's view also closes the host activity.
        getActivity().finish();
    }

    /**
     * Copies name, picture address and price as text, one model per gift in the same order, so
     * positions match giftList; an empty list gives an empty model list.
     */
    private List<GiftModel> toGiftModel(List<GiftListBean.DataBean> data) {
        List<GiftModel> giftModelList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            GiftListBean.DataBean dataBean = data.get(i);
            GiftModel layEntity = new GiftModel();
            layEntity.setGiftName(dataBean.getName())
                    .setGiftPic(dataBean.getUrl())
                    .setGiftPrice(String.valueOf(dataBean.getPrice()));
            giftModelList.add(layEntity);
        }
        return giftModelList;
    }

    /**
     * Codes: 100 updates push tags, LiveKit.MESSAGE_SENT handles the viewer's own sent messages, 1
     * gifts, 2 red packets, 3 data refresh, 4 notifications, 5 manage actions, 6 JSON text
     * messages and -1 failed sends. Every code ends with a list refresh and returns false, so the
     * Handler's own handleMessage, which does nothing, also runs.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100: //关注后更新推送标签
                HashSet set = new HashSet();
                // The tag is "关注" plus the followed user's id, and the same id is passed as the
                // request sequence number.
                set.add("关注" + Integer.parseInt((String)(msg.obj)));
                if (livPush == 0) {
                    if (isFollow) {
                        JPushInterface.addTags(mContext, Integer.parseInt((String)(msg.obj)), set);
                    } else {
                        JPushInterface.deleteTags(mContext, Integer.parseInt((String)(msg.obj)), set);
                    }
                }
                break;
            // The viewer's own sent messages come back here; enter and regular rows are added to
            // the chat, with banners for higher levels.
            case LiveKit.MESSAGE_SENT: //消息发送成功
                Log.i("live", "handleMessage:gggggffffffdddd " + isLive);
                MessageContent messageContent = (MessageContent) msg.obj;
                // Matches the exact class name, so only InformationNotificationMessages itself,
                // not a subclass, takes this branch.
                if (messageContent.getClass().toString().equals("class com.li.newhuangjinbo.rongImlib.rongMsgType.InformationNotificationMessages")) {
                    InformationNotificationMessages info = (InformationNotificationMessages) msg.obj;
                    // Quit notices and repeat hearts are never added to the chat.
                    if (info.getType().equals("退出") || info.getType().equals("点心2")) {
                        //退出和连续点心不显示
                    } else if (info.getType().equals("进入")) {
                        if (!isLeave) {
                            // Levels must be all digits; above 10 the entry banner shows, and
                            // above 40 the entry animation also plays once.
                            if (info.getUserLevel().matches("\\d+") && Integer.parseInt(info.getUserLevel()) > 10) {
                                try {
                                    if (Integer.parseInt(info.getUserLevel()) > 40) {
                                        Glide.with(mContext).load(R.drawable.gif50).listener(new RequestListener<Drawable>() {

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                // A loop count of 1 makes the entry animation play
                                                // once and stop instead of repeating.
                                                if (resource instanceof GifDrawable) {
                                                    ((GifDrawable) resource).setLoopCount(1);
                                                }
                                                return false;
                                            }

                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                return false;
                                            }
                                        }).into(mGiftGif);

                                    }
                                    // The banner is shown even when the image load fails; the row
                                    // itself is added below whether or not the level qualifies.
                                    mPresenter.addUserComing(info, llComing, levelImageBg, tvLevel, tvWatcherCome);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        chatListAdapter.addMessage(messageContent);
                    } else {
                        chatListAdapter.addMessage(messageContent);
                    }
                } else {
                    chatListAdapter.addMessage(messageContent);
                }
                Log.i(TAG, "handleMessage: MESSAGE_SENT");
                break;
            case 1: //礼物信息
                // Each gift reloads the viewer list because gifts change the ranking of the top
                // grid.
                mPresenter.getUserInfoList(token, Long.parseLong(chatRoomId));
                GiftMessage giftMessage = (GiftMessage) msg.obj;
                chatListAdapter.addMessage(giftMessage);
                Log.i("gift", "handleMessage: " + giftMessage.getType() + giftMessage.getGiftImageUrl() + giftMessage.getGiftName());
                if (!isLeave) {
                    // "大礼物" gifts play full-screen in mGiftGif after state 9 makes it visible;
                    // others go to the gift lane after state 11 makes it visible.
                    if (giftMessage.getType().equals("大礼物")) {
                        EventBus.getDefault().post(new LivingMsgEvent(9, videoPath, chatRoomId, Long.parseLong(anchorId), isLive,coverLive));
                        try {
                            BigGiftModel bigGiftModel = new BigGiftModel(Integer.parseInt(giftMessage.getGiftId()), giftMessage.getPresentImageUrl());
                            BigGiftManager.start(GoldLivingApp.getContext(), mGiftGif, bigGiftModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        EventBus.getDefault().post(new LivingMsgEvent(11, videoPath, chatRoomId, Long.parseLong(anchorId), isLive,coverLive));
                        try {
                            mPresenter.showSmallGift(giftControl, giftMessage.getGiftNum(), giftMessage.getPresentName(), giftMessage.getPresentName(), giftMessage.getPresentImageUrl(),
                                    giftMessage.getUserInfo().getName(), giftMessage.getUserInfo().getUserId(), giftMessage.getUserInfo().getPortraitUri().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                Log.i(TAG, "handleMessage: RC_send_GiftMsg");
                break;
            case 2: //红包信息
                RedPackageMessage redPackageMessage = (RedPackageMessage) msg.obj;
                chatListAdapter.addMessage(redPackageMessage);
                // The red packet row is always added, but the grab dialog is offered only while
                // the viewer is still in the room.
                if (!isLeave) {
                    mPresenter.receiveRedPackageMsg(redPackageMessage);
                    Log.i(TAG, "handleMessage: RC_send_RedPackageMsg" + redPackageMessage.getRedPackageId());
                }
                break;
            case 3: //刷新数据信息
                RefreshDataMessage refreshDataMessage = (RefreshDataMessage) msg.obj;
                if (!isLeave) {
                    mPresenter.receiveRefreshMsg(refreshDataMessage);
                }
                Log.i(TAG, "handleMessage: RC_send_RefreshDataMsg");
                break;
            case 4: //通知信息
                InformationNotificationMessages notification = (InformationNotificationMessages) msg.obj;
                // Danmaku is shown only while in the room but is always kept as a chat row.
                if (notification.getType().equals("弹幕")) {
                    if (!isLeave) {
                        EventBus.getDefault().post(new LivingMsgEvent(17, videoPath, chatRoomId, Long.parseLong(anchorId), isLive, coverLive));
                        mPresenter.startLiveLDanma(mContext, danmuControl, notification);
                    }
                    chatListAdapter.addMessage(notification);
                } else if (notification.getType().equals("点心2")) {
                    try {
                        if (!isLeave) {
                            HeartRes.addHeart(watchliveHeartLayout);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!notification.getType().equals("普通") && !notification.getType().equals("关注")
                        && !notification.getType().equals("点心") && !notification.getType().equals("分享")
                        && !notification.getType().equals("购物")) {
                    // Entry rows add the user to the top grid once, with their sent gold or 0.0
                    // when none is given; quit rows remove them, and "连麦" rows update the
                    // connected count. Other types outside the listed set are not shown.
                    if (notification.getType().equals("进入")) {
                        if (!isLeave && notification.getUserLevel().matches("\\d+") && Integer.parseInt(notification.getUserLevel()) > 10) {
                            try {
                                mPresenter.addUserComing(notification, llComing, levelImageBg, tvLevel, tvWatcherCome);
                                if (Integer.parseInt(notification.getUserLevel()) > 40) {
                                    Glide.with(mContext).load(R.drawable.gif50).listener(new RequestListener<Drawable>() {

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            if (resource instanceof GifDrawable) {
                                                ((GifDrawable) resource).setLoopCount(1);
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            return false;
                                        }
                                    }).into(mGiftGif);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            if (TextUtils.isEmpty(notification.getSendGold())) {
                                // An empty sendGold is stored as 0.0; a user already listed keeps
                                // their place and value.
                                if (!Utils.contains(userLists, Integer.parseInt(notification.getUserInfo().getUserId()))) {
                                    userLists.add(0, new LivingUserInfos(Integer.parseInt(notification.getUserInfo().getUserId()), Integer.parseInt(notification.getUserLevel()), Double.parseDouble("0.0"), notification.getUserInfo().getPortraitUri().toString()));
                                }
                            } else if (!Utils.contains(userLists, Integer.parseInt(notification.getUserInfo().getUserId()))) {
                                userLists.add(0, new LivingUserInfos(Integer.parseInt(notification.getUserInfo().getUserId()), Integer.parseInt(notification.getUserLevel()), Double.parseDouble(notification.getSendGold()), notification.getUserInfo().getPortraitUri().toString()));
                            }
                            chatListAdapter.addMessage(notification);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (notification.getType().equals("退出")) {
                        // After a removal the index steps back, so the entry that moved into its
                        // place is checked too.
                        for (int i = 0; i < userLists.size(); i++) {
                            try {
                                if (userLists.get(i).getUserId() == Integer.parseInt(notification.getUserInfo().getUserId())) {
                                    userLists.remove(i);
                                    i--;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            //主播退出时结束观看
                            if (!isLive && notification.getUserInfo().getUserId().equals(anchorId)) {
                                EventBus.getDefault().post(new LivingMsgEvent(8, videoPath, chatRoomId, Long.parseLong(anchorId), true, coverLive));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (notification.getType().equals("连麦")) {
                        // The content is the number of connected users and is read by confirmRTC.
                        rtcNumber = Integer.parseInt(notification.getContent());
                    }
                } else if (chatListAdapter.getCount() >= 2) {
                    // Chat, follow, first-heart, share and shopping notices are added only once
                    // the list holds at least two rows; with only the rules notice present they
                    // are not shown.
                    chatListAdapter.addMessage(notification);
                }
                // The grid is redrawn after entry and quit rows so joins and departures show at
                // once.
                if ((notification.getType().equals("进入") || notification.getType().equals("退出")) && !isLeave) {
                    showTopUser();
                }
                break;
            case 6: //后台消息
                String content = ((TextMessage) msg.obj).getContent();
                // The text content is JSON; its type selects entry, quit, chat or viewer count.
                TextMsgBean textMsgBean = new Gson().fromJson(content, TextMsgBean.class);
                if (textMsgBean.getType().equals("进入")) {
                    // Rebuilt as an entry notification with sendGold "0.0", so the parse below
                    // gets a number.
                    InformationNotificationMessages info = new InformationNotificationMessages("进入", String.valueOf(textMsgBean.getUserLevel()), textMsgBean.getContent(), String.valueOf(0.0));
                    try {
                        info.setUserInfo(new UserInfo(String.valueOf(textMsgBean.getUserId()), textMsgBean.getUserName(), Uri.parse(textMsgBean.getHeadImage())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    chatListAdapter.addMessage(info);
                    if (!isLeave) {
                        // The level here comes from a number through String.valueOf, so no digit
                        // check is needed before parsing.
                        if (Integer.parseInt(info.getUserLevel()) > 10) {
                            try {
                                mPresenter.addUserComing(info, llComing, levelImageBg, tvLevel, tvWatcherCome);
                                if (Integer.parseInt(info.getUserLevel()) > 40) {

                                    Glide.with(mContext).load(R.drawable.gif50).listener(new RequestListener<Drawable>() {

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            if (resource instanceof GifDrawable) {
                                                ((GifDrawable) resource).setLoopCount(1);
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            return false;
                                        }
                                    }).into(mGiftGif);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // As in case 4, a viewer already listed is not put first in the top list again.
                        if (!Utils.contains(userLists, Integer.parseInt(info.getUserInfo().getUserId()))) {
                            userLists.add(0, new LivingUserInfos(Integer.parseInt(info.getUserInfo().getUserId()), Integer.parseInt(info.getUserLevel()), Double.parseDouble(info.getSendGold()), info.getUserInfo().getPortraitUri().toString()));
                        }
                        showTopUser();
                    }
                } else if (textMsgBean.getType().equals("退出")) {
                    // Quit rows are not added to the chat; they only remove the user from the
                    // grid.
                    InformationNotificationMessages info = new InformationNotificationMessages("退出", String.valueOf(textMsgBean.getUserLevel()), textMsgBean.getContent(), String.valueOf(1));
                    try {
                        info.setUserInfo(new UserInfo(String.valueOf(textMsgBean.getUserId()), textMsgBean.getUserName(), Uri.parse(textMsgBean.getHeadImage())));
                        for (int i = 0; i < userLists.size(); i++) {
                            if (userLists.get(i).getUserId() == Integer.parseInt(info.getUserInfo().getUserId())) {
                                userLists.remove(i);
                                i--;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!isLeave) {
                        showTopUser();
                    }
                } else if (textMsgBean.getType().equals("聊天")) {
                    try {
                        // Chat rows become "普通" notifications so the adapter draws them like rows
                        // typed in the room.
                        InformationNotificationMessages info = new InformationNotificationMessages("普通", String.valueOf(textMsgBean.getUserLevel()), textMsgBean.getContent(), "0.0");
                        info.setUserInfo(new UserInfo(String.valueOf(textMsgBean.getUserId()), textMsgBean.getUserName(), Uri.parse(textMsgBean.getHeadImage())));
                        chatListAdapter.addMessage(info);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (textMsgBean.getType().equals("人数")) {
                    // Stored for refreshData, which passes it to the presenter with the next
                    // counts.
                    liveRoomNum = textMsgBean.getContent();
                }
                Log.i("WATCHLIVEFRAGMENT", "handleMessage: RC_SEND_BACKGROUNDMSG");
                break;
            // A kick aimed at this viewer stops everything and leaves; other kicks only remove the
            // user. Connect-mic invites addressed to this viewer show the confirm dialog. Mute
            // changes set gagFlag only when they name this viewer.
            case 5: //管理员操作信息
                ManageMessage manageMessage = (ManageMessage) msg.obj;
                // Kicker id holds the target user's id; when it is this viewer, the handlers are
                // cleared and the player stops before the host's dialog closes and the activity
                // finishes.
                if (manageMessage.getType().equals("踢人") && manageMessage.getKickerId().equals(String.valueOf(userId))) {
                    t("您被踢出直播间了");
                    chatListAdapter.addMessage(manageMessage);
                    rcHandler.removeCallbacksAndMessages(null);
                    followHandler.removeCallbacksAndMessages(null);
                    clickHandler.removeCallbacksAndMessages(null);
                    glPlayer.stopMedia(pLVideoTextureView);
                    try {
                        GoldLivingApp.isInChantRoom = false;
                        ((RootActivity) getActivity()).colseLiveDialog();
                        getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (manageMessage.getType().equals("踢人")) {
                    // The kicked user is dropped from the grid without leaving the room.
                    for (int i = 0; i < userLists.size(); i++) {
                        try {
                            if (userLists.get(i).getUserId() == Integer.parseInt(manageMessage.getKickerId())) {
                                userLists.remove(i);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (!isLeave) {
                        showTopUser();
                    }
                    chatListAdapter.addMessage(manageMessage);
                } else if (manageMessage.getType().equals("邀请连麦") && manageMessage.getKickerId().equals(String.valueOf(userId))) {
                    // Shows the accept dialog; accepting goes through confirmRTC.
                    mPresenter.confirmRTC(joinRTCView,joinRTCDialog);
                    chatListAdapter.addMessage(manageMessage);
                } else if (manageMessage.getType().equals("拒绝连麦") && manageMessage.getKickerId().equals(String.valueOf(userId))) {
                    //拒绝连麦不处理
                } else if (manageMessage.getType().equals("禁言") || manageMessage.getType().equals("解除禁言")) {
                    // Mutes are shown in the chat; unmutes are not.
                    if (manageMessage.getType().equals("禁言")) {
                        chatListAdapter.addMessage(manageMessage);
                    }
                    if (manageMessage.getType().equals("禁言") && manageMessage.getKickerId().equals(String.valueOf(userId))) {
                        gagFlag = true;
                    } else if (manageMessage.getType().equals("解除禁言") && manageMessage.getKickerId().equals(String.valueOf(userId))) {
                        gagFlag = false;
                        t("您已被解除禁言");
                    }
                }
                Log.i(TAG, "handleMessage: RC_send_ManageMsg");
                break;

            case -1: //消息发送失败
                Log.i(TAG, "handleMessage: MESSAGE_SEND_ERROR");
                break;

        }
        // The adapter exists only after initRCMessage, so messages reach this handler only once
        // the chat is joined.
        chatListAdapter.notifyDataSetChanged();
        return false;
    }

    /**
     * rtcNumber is updated by "连麦" notifications; liveRoomNum holds the last count from a "人数"
     * message.
     */
    private int rtcNumber = 0;
    private String liveRoomNum = "";

    private void showTopUser() {
        try {
            // Sorting first puts the highest-ranked viewers at the front of the grid.
            Utils.sortList(userLists);
            DisplayMetrics metrics = new DisplayMetrics();
            mWindowManager.getDefaultDisplay().getMetrics(metrics);
            if (userLists.size() > 0) {
                userGridView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = userGridView.getLayoutParams();
                // The grid gets one column more than there are viewers, each a ninth of the screen
                // width. Example: 4 viewers on a 1080 px screen give 5 * 1080 / 9 = 600 px and 5
                // columns of 120 px; multiplying before dividing keeps the integer result exact.
                layoutParams.width = (userLists.size() + 1) * metrics.widthPixels / 9;
                userGridView.setLayoutParams(layoutParams);
                userGridView.setNumColumns(userLists.size() + 1);
            } else {
                userGridView.setVisibility(View.GONE);
            }
            userAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a whole emoji code when the text ends with "]". Example: "hi[smile]" becomes "hi" by
     * removing from the last "[" to the end. Without a "[" or a closing "]" a single delete key is
     * sent instead; the text is then redrawn with emoji images.
     */
    @Override
    public void onEmojiDelete() {
        String text = sendEdt.getText().toString();
        if (text.isEmpty()) {
            return;
        }
        if ("]".equals(text.substring(text.length() - 1, text.length()))) {
            int index = text.lastIndexOf("[");
            // A lone "]" without an opening bracket is deleted like any other character.
            if (index == -1) {
                int action = KeyEvent.ACTION_DOWN;
                int code = KeyEvent.KEYCODE_DEL;
                KeyEvent event = new KeyEvent(action, code);
                sendEdt.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                displayTextView();
                return;
            }
            sendEdt.getText().delete(index, text.length());
            displayTextView();
            return;
        }
        int action = KeyEvent.ACTION_DOWN;
        int code = KeyEvent.KEYCODE_DEL;
        KeyEvent event = new KeyEvent(action, code);
        sendEdt.onKeyDown(KeyEvent.KEYCODE_DEL, event);
        displayTextView();
        Log.i("emoji", "onEmojiClick: shanchule");
    }

    @Override
    public void onEmojiClick(Emoji emoji) {
        if (emoji != null) {
            int index = sendEdt.getSelectionStart();
            Editable editable = sendEdt.getEditableText();
            // A negative selection start means no cursor, so the code is appended at the end;
            // otherwise it goes in at the cursor.
            if (index < 0) {
                editable.append(emoji.getContent());
            } else {
                editable.insert(index, emoji.getContent());
            }
        }
        displayTextView();

    }


    /**
     * Redraws the whole input so emoji codes appear as images; a failed image load is only logged.
     */
    private void displayTextView() {
        try {
            EmojiUtil.handlerEmojiText(sendEdt, sendEdt.getText().toString(), mContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理切换直播间、礼物、弹幕、播放状态等事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLivingMsg(LivingMsgEvent livingMsgEvent) {
        // State 1 switches to another room in place: it says goodbye in the old chat, takes the
        // new room's ids, address and access flags, and resets chat, top list, counters, pending
        // messages, gifts, danmaku and panels before starting the new room.
        if (livingMsgEvent.getState() == 1) {
            // sendMsgUtil is null when no chat was joined yet, so the notice is skipped then.
            if (sendMsgUtil != null){
                sendMsgUtil.sendInforMsg("退出", String.valueOf(userLevel), "我退出了", String.valueOf(sendGoldBean));
            }
            anchorId = String.valueOf(livingMsgEvent.getAnchorId());
            chatRoomId = livingMsgEvent.getChatRoomId();
            videoPath = livingMsgEvent.getPullUrl();
            coverLive = livingMsgEvent.getCoverLive();
            pay = livingMsgEvent.pay;
            isRead = livingMsgEvent.isRead;
            pswStatus = livingMsgEvent.pswStatus;
            // The old stream stops before any state is reset, so no frame of it shows over the new
            // room.
            glPlayer.stopMedia(pLVideoTextureView);
            isLive = livingMsgEvent.isLive();
            Log.i("live", "getLivingMsg: " + isLive);
            msgList.clear();
            if (chatListAdapter != null) {
                chatListAdapter.notifyDataSetChanged();
            }
            userLists.clear();
            // Pending follow prompts and heart reports belong to the old room and are dropped.
            followHandler.removeCallbacksAndMessages(null);
            clickHandler.removeCallbacksAndMessages(null);
            userAdapter.notifyDataSetChanged();
            if (followDialog != null && followDialog.isShowing()) {
                followDialog.dismiss();
            }
            try {
                isScroll = false;
                tvNewMsg.setVisibility(View.GONE);
                count = 0;
                watchliveHeartLayout.clearAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both counters restart so the first tap in the new room sends "点心" again and reports
            // start from 0.
            clickNum = 0;
            reportedClickNum = 0;
            if (giftControl != null) {
                giftControl.cleanAll();
            }
            if (giftControl != null) {
                giftControl.reSetGiftLayout(false, startliveGiftLl, 2);
            }
            try {
                danmakuView.clearDanmakusOnScreen();
                danmakuView.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mGiftGif.setVisibility(View.INVISIBLE);
            startliveGiftLl.setVisibility(View.INVISIBLE);
            if (giftLayout.getVisibility() == View.VISIBLE) {
                giftLayout.setVisibility(View.INVISIBLE);
                llLiveBottom.setVisibility(View.VISIBLE);
            }
            if (llSendMessage.getVisibility() == View.VISIBLE) {
                llLiveBottom.setVisibility(View.VISIBLE);
                llSendMessage.setVisibility(View.GONE);
                inputMethodManager.hideSoftInputFromWindow(sendEdt.getWindowToken(), 0);
            }
            Log.i("watch", "getLivingMsg: " + isLive);
            // The live-room and replay presentations switch the buttons and the player controls
            // like onViewCreated does.
            if (isLive) {
                liveIvJoin.setVisibility(View.GONE);
                tv_live_list.setVisibility(View.GONE);
                glPlayer.setMediaControllerIsShow(0);
            } else {
                liveIvJoin.setVisibility(View.VISIBLE);
                tv_live_list.setVisibility(View.VISIBLE);
                glPlayer.setMediaControllerIsShow(1);
            }
            playCover.setVisibility(View.VISIBLE);
            pLVideoTextureView.setCoverView(playCover);
            // Same access rule as onViewCreated; the gold-count request leads to initRCMessage,
            // which joins the new room's chat.
            if (UiUtils.getUserId() != Long.parseLong(anchorId)) {
                if (isRead) {
                    mPresenter.getSendGoldCount(token, userId, Long.parseLong(chatRoomId));
                    mPresenter.queryActor(token, Long.parseLong(anchorId), Long.parseLong(chatRoomId));
                    mPresenter.getLivingInfo(token, Long.parseLong(chatRoomId), userId);
                    glPlayer.playMedia(pLVideoTextureView, videoPath);
                } else {
                    mPresenter.isSeeLive(Long.parseLong(chatRoomId));
                }
            } else {
                goToNet();
                glPlayer.playMedia(pLVideoTextureView, videoPath);
            }
            // The goods button stays hidden until haveGoods reports a count for the new room.
            liveRoomGoodsLay.setVisibility(View.GONE);
        } else if (livingMsgEvent.getState() == 10) {
            // State 10 carries the picked gift: the address in pullUrl, the id in chatRoomId and
            // the type in anchorId; sendGiftSuc reads them.
            giftUrl = livingMsgEvent.getPullUrl();
            mGiftId = Integer.parseInt(livingMsgEvent.getChatRoomId());
            mGiftType = String.valueOf(livingMsgEvent.getAnchorId());
        } else if (livingMsgEvent.getState() == 20) {
            // Reloads the first ten orders for the anchor and the viewer list.
            mPresenter.getOrderList(token, anchorId, 1, 10);
            mPresenter.getUserInfoList(token, Long.parseLong(chatRoomId));
        } else if (livingMsgEvent.getState() == 8) {
            // Only an event with isLive true asks the server whether the show ended.
            if (livingMsgEvent.isLive) {
                mPresenter.endLive(token, Long.parseLong(chatRoomId),userId);
            }
        } else if (livingMsgEvent.getState() == 9) {
            // States 9, 11 and 17 make the big-gift view, the gift lane and the danmaku view
            // visible before their animations start.
            mGiftGif.setVisibility(View.VISIBLE);
        } else if (livingMsgEvent.getState() == 11) {
            startliveGiftLl.setVisibility(View.VISIBLE);
        } else if (livingMsgEvent.getState() == 17) {
            danmakuView.setVisibility(View.VISIBLE);
        } else if (livingMsgEvent.getState() == 12) {
            joinRTCDialog.show();
        }else if (livingMsgEvent.getState() == 13) {
            t("小主，您的网络已断开连接");
            // After the disconnect notice the same address is played again.
            glPlayer.playMedia(pLVideoTextureView, videoPath);
        }else if (livingMsgEvent.getState() == 14) {
            t("播放结束");
        }else if (livingMsgEvent.getState() == 15) {
            glPlayer.playMedia(pLVideoTextureView, videoPath);
        }else if (livingMsgEvent.getState() == 16) {
            glPlayer.pauseMedia(pLVideoTextureView);
        }

    }

    @Override
    public boolean onBackPressed() {
        try {
            // Pending big-gift animations are cleared first, then the same leave sequence as the
            // close button runs.
            BigGiftManager.clearTask();
            isLeave = true;
            closeLiveDialog.dismiss();
            if (sendMsgUtil != null) {
                sendMsgUtil.sendInforMsg("退出", String.valueOf(userLevel), "我退出了", String.valueOf(sendGoldBean));
                sendMsgUtil.quitChatRoom();
            }
            glPlayer.stopMedia(pLVideoTextureView);
            followHandler.removeCallbacksAndMessages(null);
            clickHandler.removeCallbacksAndMessages(null);
            rcHandler.removeCallbacksAndMessages(null);
            if (danmakuView != null) {
                danmakuView.release();
                danmakuView = null;
            }
            GoldLivingApp.isInChantRoom = false;
            getActivity().finish();
            // Returns true on both paths, even when a step throws.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    private long startTime = 0;
    private int lastX, lastY;
    /**
     * True means the last gesture was a drag, so onTouch consumes it and the click handler does
     * not run.
     */
    private boolean isclick; //设置滑动之后不响应点击事件
    private long endTime = 0;
    /**
     * Set in onViewCreated; the drag keeps the shop icon inside these bounds.
     */
    private int screenWidth;
    private int screenHeight;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used because the view itself moves during the drag.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:  //按下
                // A new press starts as a possible click and records its time and position.
                isclick = false;
                startTime = System.currentTimeMillis();//记录按下时间
                lastX = x;
                lastY = y;
                break;

            case MotionEvent.ACTION_MOVE: //移动
                isclick = true;
                //计算偏移量
                int offsetX = x - lastX;
                int offsetY = y - lastY;
                // Example: screenWidth 1080, view 150 wide, dragged to left 1000 gives right 1150,
                // so right is clamped to 1080 and left to 930.
                int l = v.getLeft() + offsetX;
                int t = v.getTop() + offsetY;
                int r = v.getRight() + offsetX;
                int b = v.getBottom() + offsetY;
                //不要让他滑动出去外边去啦
                if (l < 0) {
                    l = 0;
                    r = l + v.getWidth();
                }
                if (r > screenWidth) {
                    r = screenWidth;
                    l = r - v.getWidth();
                }
                if (t < 0) {
                    t = 0;
                    b = t + v.getHeight();
                }
                if (b > screenHeight) {
                    b = screenHeight;
                    t = b - v.getHeight();
                }
                //更新视图
                v.layout(l, t, r, b);
                //重新获取左上角
                lastX = (int) event.getRawX();
                // The reference point moves with each step, so each offset is measured from the
                // last event.
                lastY = (int) event.getRawY();
                v.invalidate(l, t, r, b);
                break;
            case MotionEvent.ACTION_UP: //抬起
                // 将悬浮的View固定在当前位置
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The position reached is kept as margins so the next layout pass does not move
                // the icon back.
                layoutParams.leftMargin = v.getLeft();
                layoutParams.topMargin = v.getTop();
                layoutParams.setMargins(v.getLeft(), v.getTop(), 0, 0);
                v.setLayoutParams(layoutParams);
                //当拖拽结束时候，这里获取一下当前时刻
                endTime = System.currentTimeMillis();
                //按下超过100ms视为拖拽
                if ((endTime - startTime) > 100) {
                    // A press held longer than 100 ms counts as a drag even if the finger barely
                    // moved.
                    isclick = true;//设置滑动不响应点击事件
                } else {
                    isclick = false;
                }
                break;
        }
        // Returning true consumes the event and blocks the click; false lets ButterKnife's
        // onViewClicked run.
        return isclick;//当为false的时候才响应点击事件，为true的时候不响应点击事件
    }

    @Override
    public void onPrepared(int i) {

    }

    @Override
    public void onCompletion() {
        try {
            // Only in the live-room presentation, and only when the view has stopped, is state 14
            // posted, which shows the end-of-playback notice.
            if (isLive){
                if (!pLVideoTextureView.isPlaying()){
                    EventBus.getDefault().post(new LivingMsgEvent(14, videoPath, chatRoomId, Long.parseLong(anchorId), isLive,coverLive));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int netError;

    @Override
    public boolean onError(int errorCode) {
        Log.i("QPlayer", "onError: " + errorCode);
        // Outside the live-room presentation any player error first asks the server whether the
        // show ended.
        if (!isLive) {
            mPresenter.endLive(token, Long.parseLong(chatRoomId),userId);
        }
        switch (errorCode) {
            case -3:
                // With a network, the replay presentation resets the error count and replays;
                // without one, only the first error posts state 13 and pauses, and netError stays
                // at 1 until the network returns.
                if (NetWorkUtils.isNetworkAvailable(GoldLivingApp.getContext())) {
                    if (!isLive) {
                        mPresenter.endLive(token, Long.parseLong(chatRoomId),userId);
                    }else{
                        netError = 0;
                        glPlayer.playMedia(pLVideoTextureView, videoPath);
                    }
                } else {
                    if (netError == 0) {
                        EventBus.getDefault().post(new LivingMsgEvent(13, videoPath, chatRoomId, Long.parseLong(anchorId), isLive,coverLive));
                        glPlayer.pauseMedia(pLVideoTextureView);
                        netError++;
                    }
                }
            default:
                break;
        }
        // Returning false leaves further error handling to the player.
        return false;
    }

    @Override
    public void onInfo(int what, int extra) {
        // Only logs player info codes; playback state is not changed here.
        switch (what) {
            case PLOnInfoListener.MEDIA_INFO_CONNECTED:
                Log.i(TAG, "Connected !");
                break;
            case 3:
                Log.e(TAG, "First video render time: " + extra + "ms");
                break;
            case 10002:
                Log.i(TAG, "First audio render time: " + extra + "ms");
                break;
            case 802:
                Log.i(TAG, "Hardware decoding failure, switching software decoding!");
                break;
            case 10003:
                Log.i(TAG, "Gop Time: " + extra);
                break;
            case 10004:
                Log.i(TAG, "video frame rendering, ts = " + extra);
                break;
            case 10005:
                Log.i(TAG, "audio frame rendering, ts = " + extra);
                break;
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Screens wider than half their height fit the video to the screen width. Example: a
        // 1080x1920 screen gives 0.5625, and a 720x1280 video gets scale 1.5 and height 1920. The
        // layout params are changed in place.
        if ((float) Utils.getScreenWidth(mContext) / Utils.getScreenHeight(mContext) > 0.5) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pLVideoTextureView.getLayoutParams();
            float scale = (float) Utils.getScreenWidth(mContext) / width;
            lp.width = Utils.getScreenWidth(mContext);
            lp.height = (int) (height * scale);
        } else if ((float) width / height < 0.6) {
            // On narrower screens a video narrower than 0.6 of its height uses display aspect
            // ratio 2; wider ones fit the width as above.
            pLVideoTextureView.setDisplayAspectRatio(2);
        } else {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pLVideoTextureView.getLayoutParams();
            float scale = (float) Utils.getScreenWidth(mContext) / width;
            lp.width = Utils.getScreenWidth(mContext);
            lp.height = (int) (height * scale);
        }
        // Landscape video is rotated by 270 degrees; anything else is shown unrotated.
        if (width > height) {
            pLVideoTextureView.setDisplayOrientation(270);
        } else {
            pLVideoTextureView.setDisplayOrientation(0);
        }
    }

    /**
     * True while the viewer has scrolled away from the newest chat row; reset by reaching the
     * bottom, by the new-message bar and by a room switch.
     */
    private boolean isScroll = false;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWXShareStatus(WXShareEvent wxShareEvent) {
        // Only a successful share with status 1 and transaction "liv" counts, so shares from other
        // screens are ignored here.
        if (wxShareEvent.isShareSuc() && wxShareEvent.getStatus() == 1 && wxShareEvent.getTransaction().equals("liv")) {
            try {
                sendMsgUtil.sendInforMsg("分享", String.valueOf(userLevel), "我分享了直播", goldBean);
                mPresenter.addExperienceValue(token, userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called when a gift is picked; the gift's price is stored in mGiftPrice and sendGiftSuc uses
     * the stored name and picture.
     */
    @Override
    public void getSelectGiftMsg(String url, String giftName, String userGoldCount) {
        mGifturl = url;
        mGiftName = giftName;
        mGiftPrice = userGoldCount;
    }

    @Override
    public void getGiftList(GiftListBean giftListBean) {
        // Set before initGift so the presenter gets the same list it was built from.
        giftList = giftListBean.getData();
        initGift(giftListBean.getData());
    }

    @Override
    public void sendGiftSuc(SendGiftBean sendGiftBean) {
        // The viewer list is reloaded because a gift changes the grid's ranking.
        mPresenter.getUserInfoList(token, Long.parseLong(chatRoomId));
        goldBean = String.valueOf(sendGiftBean.getData().getAudienceGoldAccount());
        // The running total of beans sent in this room; it goes out with the gift message and with
        // later quit notices.
        sendGoldBean = sendGiftBean.getData().getTotalPrice();
        edit.putString("userGoldBean", "" + goldBean).commit();
        tvGoldBean.setText(goldBean + "金豆");
        giftLayout.setVisibility(View.GONE);
        llLiveBottom.setVisibility(View.VISIBLE);
        // A big gift plays full screen with the address from state 10 and is broadcast as "大礼物"; a
        // small gift runs in the gift lane with the picked picture and is broadcast as "小礼物".
        if (mGiftType.equals("0")) {
            EventBus.getDefault().post(new LivingMsgEvent(9, videoPath, chatRoomId, Long.parseLong(anchorId), isLive,coverLive));
            BigGiftModel bigGiftModel = new BigGiftModel(mGiftId, giftUrl);
            BigGiftManager.start(GoldLivingApp.getContext(), mGiftGif, bigGiftModel);
            sendMsgUtil.sendGiftMsg("大礼物", String.valueOf(userLevel), String.valueOf(mGiftId), mGiftName, giftUrl, tvGiftNum.getText().toString().trim(), mGiftName, giftUrl, String.valueOf(sendGoldBean));
        } else {
            EventBus.getDefault().post(new LivingMsgEvent(11, videoPath, chatRoomId, Long.parseLong(anchorId), isLive,coverLive));
            mPresenter.showSmallGift(giftControl,tvGiftNum.getText().toString().trim(),mGiftName,mGiftName,mGifturl,nice_name,String.valueOf(userId),head_image);
            sendMsgUtil.sendGiftMsg("小礼物", String.valueOf(userLevel), String.valueOf(mGiftId), mGiftName, mGifturl, tvGiftNum.getText().toString().trim(), mGiftName, mGifturl, String.valueOf(sendGoldBean));
        }
        tvLiveAnchorGoldNum.setText(String.valueOf(sendGiftBean.getData().getActorGoldAccount()));
        // The count goes back to 1 after every gift, so a big gift can be picked next without the
        // multi-send check stopping it.
        tvGiftNum.setText("1");
    }

    /**
     * Sent-bean total for this room, first set by the gold-count callbacks and then by each gift
     * answer.
     */
    private double sendGoldBean = 0;

    /**
     * Sends the share notice and asks the server for the sharing experience reward.
     */
    @Override
    public void shareLiving() {
        sendMsgUtil.sendInforMsg("分享", String.valueOf(userLevel), "我分享了直播", goldBean);
        mPresenter.addExperienceValue(token, userId);
    }

    /**
     * shareType is the share target chosen in the dialog; shareTitle is the red packet text set by
     * grabGoldBeanShare.
     */
    private int shareType;
    private String shareTitle;

    @Override
    public void shareLivingType(int shareType) {
        this.shareType = shareType;
        // The target is stored first because share(String) runs later, when the address comes
        // back.
        mPresenter.getShareUrl(token, Long.parseLong(chatRoomId));
    }

    @Override
    public void share(String shareUrl) {
        // shareCatagery 0 shares the red packet text; any other value shares the room title.
        if (shareCatagery == 0) {
            mPresenter.shareLiving(shareType, GoldLivingApp.getContext(), shareUrl, anchorHead, shareTitle, "星光直播");
        } else {
            mPresenter.shareLiving(shareType, GoldLivingApp.getContext(), shareUrl, anchorHead, title, "星光直播");
        }
    }

    @Override
    public void grabGoldBeanShare(String name) {
        shareCatagery = 0;
        // Sets category 0 so the next share uses the red packet text with the sender's name.
        shareTitle = "我领取了" + name + "的红包，赶快来星光直播赚取金币吧";
    }

    /**
     * Asks whether the given user is muted in this room; the answer comes back in queryGag.
     */
    @Override
    public void queryGagUserList(long gagUserId) {
        mPresenter.getGagUsers(token, chatRoomId, gagUserId, userId);
    }

    @Override
    public void queryGag(boolean gagStatus) {
        // Still muted only repeats the notice; otherwise the flag is cleared and the input row
        // opens.
        if (gagStatus) {
            t("您已被禁言");
        } else {
            gagFlag = false;
            giftLayout.setVisibility(View.GONE);
            llLiveBottom.setVisibility(View.GONE);
            llSendMessage.setVisibility(View.VISIBLE);
            inputMethodManager.hideSoftInputFromWindow(sendEdt.getWindowToken(), 0);
        }
    }

    /**
     * Both the success and the failure callback store the value and join the chat, so the viewer
     * enters chat either way.
     */
    @Override
    public void getSendGoldBeanSuc(double goldBean) {
        this.sendGoldBean = goldBean;
        Log.i("goldBean", "getSendGoldBeanSuc: " + goldBean);
        initRCMessage(this.sendGoldBean);
    }

    @Override
    public void getSendGoldBeanFat(double goldBean) {
        this.sendGoldBean = goldBean;
        Log.i("goldBean", "getSendGoldBeanFat: " + goldBean);
        initRCMessage(this.sendGoldBean);
    }

    /**
     * After a recharge the payment dialog is shown again for this room's price. Payment posts
     * ChangeSeeLiveState and starts the room like an allowed entry, cancel moves to the next page,
     * and close leaves with the usual leave sequence.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterCharge(AfterCharge afterCharge) {
        new NewConfimPayDialog(getContext(), R.style.Dialog_FS_second, pay, Long.parseLong(chatRoomId)).setConfirmPayListner(new NewConfimPayDialog.ConfimPayListner() {
            @Override
            public void clickCancle() {
                EventBus.getDefault().post(new ToNextPage());
            }

            @Override
            public void paySuccess() {
                // Other screens get the paid room id through ChangeSeeLiveState, so they can mark
                // the room as open.
                ChangeSeeLiveState changeSeeLiveState = new ChangeSeeLiveState();
                changeSeeLiveState.liveigId = Long.parseLong(chatRoomId);
                EventBus.getDefault().post(changeSeeLiveState);
                goToNet();
                glPlayer.playMedia(pLVideoTextureView, videoPath);
            }

            @Override
            public void clickChargMoney() {
            }

            @Override
            public void clickClose() {
                // Same leave sequence as the close button, with null checks because the chat may
                // never have been joined.
                isLeave = true;
                if (closeLiveDialog != null) {
                    closeLiveDialog.dismiss();
                }
                if (sendMsgUtil != null) {
                    sendMsgUtil.sendInforMsg("退出", String.valueOf(userLevel), "我退出了", goldBean);
                    sendMsgUtil.quitChatRoom();
                }
                if (followHandler != null) {
                    followHandler.removeCallbacksAndMessages(null);
                }
                if (clickHandler != null) {
                    clickHandler.removeCallbacksAndMessages(null);
                }
                if (rcHandler != null) {
                    rcHandler.removeCallbacksAndMessages(null);
                }
                if (danmakuView != null) {
                    danmakuView.release();
                    danmakuView = null;
                }
                GoldLivingApp.isInChantRoom = false;
                getActivity().finish();
            }
        });
    }

    /**
     * isRead comes from the "isSee" argument or a room-switch event and decides whether playback
     * starts without asking the server.
     */
    private boolean isRead;
    private int pswStatus;

    /**
     * Access granted plays at once. Otherwise pay 0 asks for the room password and any other value
     * asks for payment; both success paths post ChangeSeeLiveState and start playback.
     */
    @Override
    public void isSeeLive(boolean isSee) {
        if (isSee) {
            goToNet();
            glPlayer.playMedia(pLVideoTextureView, videoPath);
        } else {
            // pay 0 means no price, so the password dialog is shown instead of the payment dialog.
            if (pay == 0) {
                new NewConfimPwdDialog(getContext(), R.style.Dialog_FS_second, Integer.parseInt(anchorId), Long.parseLong(chatRoomId)).setPwdDialogListner(new NewConfimPwdDialog.PwdDialogListner() {
                    @Override
                    public void clickCancle() {
                        EventBus.getDefault().post(new ToNextPage());
                    }

                    @Override
                    public void clickClose() {
                        isLeave = true;
                        if (closeLiveDialog != null) {
                            closeLiveDialog.dismiss();
                        }
                        if (sendMsgUtil != null) {
                            sendMsgUtil.sendInforMsg("退出", String.valueOf(userLevel), "我退出了", goldBean);
                            sendMsgUtil.quitChatRoom();
                        }
                        if (followHandler != null) {
                            followHandler.removeCallbacksAndMessages(null);
                        }
                        if (clickHandler != null) {
                            clickHandler.removeCallbacksAndMessages(null);
                        }
                        if (rcHandler != null) {
                            rcHandler.removeCallbacksAndMessages(null);
                        }
                        if (danmakuView != null) {
                            danmakuView.release();
                            danmakuView = null;
                        }
                        GoldLivingApp.isInChantRoom = false;
                        getActivity().finish();
                    }

                    @Override
                    public void pswRight() {
                        ChangeSeeLiveState changeSeeLiveState = new ChangeSeeLiveState();
                        changeSeeLiveState.liveigId = Long.parseLong(chatRoomId);
                        EventBus.getDefault().post(changeSeeLiveState);
                        goToNet();
                        glPlayer.playMedia(pLVideoTextureView, videoPath);
                    }
                });
            } else {
                // Same outcomes as afterCharge's payment dialog.
                new NewConfimPayDialog(getContext(), R.style.Dialog_FS_second, pay, Long.parseLong(chatRoomId)).setConfirmPayListner(new NewConfimPayDialog.ConfimPayListner() {
                    @Override
                    public void clickCancle() {
                        EventBus.getDefault().post(new ToNextPage());
                    }

                    @Override
                    public void paySuccess() {
                        ChangeSeeLiveState changeSeeLiveState = new ChangeSeeLiveState();
                        changeSeeLiveState.liveigId = Long.parseLong(chatRoomId);
                        EventBus.getDefault().post(changeSeeLiveState);
                        goToNet();
                        glPlayer.playMedia(pLVideoTextureView, videoPath);
                    }

                    @Override
                    public void clickChargMoney() {
                    }

                    @Override
                    public void clickClose() {
                        isLeave = true;
                        if (closeLiveDialog != null) {
                            closeLiveDialog.dismiss();
                        }
                        if (sendMsgUtil != null) {
                            sendMsgUtil.sendInforMsg("退出", String.valueOf(userLevel), "我退出了", goldBean);
                            sendMsgUtil.quitChatRoom();
                        }
                        if (followHandler != null) {
                            followHandler.removeCallbacksAndMessages(null);
                        }
                        if (clickHandler != null) {
                            clickHandler.removeCallbacksAndMessages(null);
                        }
                        if (rcHandler != null) {
                            rcHandler.removeCallbacksAndMessages(null);
                        }
                        if (danmakuView != null) {
                            danmakuView.release();
                            danmakuView = null;
                        }
                        GoldLivingApp.isInChantRoom = false;
                        getActivity().finish();
                    }
                });
            }
        }
    }

    /**
     * Room fields: coverLive and inVideoPlayer come from the arguments, pay from the arguments or
     * a room switch, and the rest from getLivingInfo.
     */
    private String coverLive;
    private int inVideoPlayer;
    private int pay;
    private int storeId;
    private int livingType;
    private int isAttented;
    private String coverImage;
    private String title;

    /**
     * The gold-count answer leads to initRCMessage, so calling this both loads room data and joins
     * the chat.
     */
    public void goToNet() {
        mPresenter.getSendGoldCount(token, userId, Long.parseLong(chatRoomId));
        mPresenter.queryActor(token, Long.parseLong(anchorId), Long.parseLong(chatRoomId));
        mPresenter.getLivingInfo(token, Long.parseLong(chatRoomId), userId);
    }

    /**
     * A positive count shows the goods button with the number; 0 or less hides it.
     */
    @Override
    public void haveGoods(int rxcount) {
        if(rxcount > 0){
            liveRoomGoodsLay.setVisibility(View.VISIBLE);
            liveRoomGoodsNum.setText(String.format(Locale.CHINA, "%d",rxcount));
        }else{
            liveRoomGoodsLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {
    }

    /**
     * ButterKnife binds these fields to views of fragment_watch_live; they are used from
     * onViewCreated on.
     */
    @BindView(R.id.plus_iv)
    ImageView plusIv;
    @BindView(R.id.toolbox_iv_face)
    Button btnGift;
    @BindView(R.id.user_send_edt)   //输入框
    EditText sendEdt;
    @BindView(R.id.ll_send_gift)
    RelativeLayout giftLayout;
    @BindView(R.id.screen_clear)
    AutoRelativeLayout screenClear;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.toolbox_pagers_face)
    ViewPager mViewpager;
    @BindView(R.id.emojiBord)
    EmojiBoard emojiBord;
    @BindView(R.id.panel_root)
    KPSwitchFSPanelLinearLayout panelRoot;
    @BindView(R.id.ll_live_bottom)
    LinearLayout llLiveBottom;
    @BindView(R.id.ll_send_message)
    LinearLayout llSendMessage;
    @BindView(R.id.live_iv_join)
    ImageView liveIvJoin;
    @BindView(R.id.tv_live_list)
    TextView tv_live_list;
    @BindView(R.id.btn_danmu_switch)
    CheckBox btnDanmuSwitch;
    @BindView(R.id.live_anchor_avatar)
    ImageView liveAnchorAvatar; //主播头像
    @BindView(R.id.tv_live_anchor_name)
    TextView tvLiveAnchorName; //主播名字
    @BindView(R.id.live_anchor_id)
    TextView liveAnchorId; //直播间ID
    @BindView(R.id.tv_live_anchor_fans_num)
    TextView tvLiveAnchorFansNum; //热度
    @BindView(R.id.tv_live_anchor_gold_num)
    TextView tvLiveAnchorGoldNum; //主播金豆数
    @BindView(R.id.startlive_gift_ll)
    AutoLinearLayout startliveGiftLl;
    @BindView(R.id.startlive_danmaku)
    DanmakuView danmakuView;
    @BindView(R.id.view_live_room_top)
    AutoLinearLayout viewLiveRoomTop;
    @BindView(R.id.watchlive_heartLayout)
    HeartLayout watchliveHeartLayout;
    @BindView(R.id.rv_gift)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_sel_num)
    LinearLayout llSelNum;
    @BindView(R.id.tv_userNum)
    TextView tvUserNum;
    @BindView(R.id.tv_userNumCon)
    TextView tvUserNumCon;
    @BindView(R.id.live_iv_gif)
    ImageView mGiftGif;
    @BindView(R.id.levelImage_bg)
    ImageView levelImageBg;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_watcher_come)
    TextView tvWatcherCome;
    @BindView(R.id.ll_coming)
    LinearLayout llComing;
    @BindView(R.id.toolbox_tv_num)
    TextView tvGoldBean;
    @BindView(R.id.rl_recharge)
    RelativeLayout rlRecharge;
    @BindView(R.id.tv_guide)
    TextView tv_guide;
    @BindView(R.id.iv_live_shop)
    ImageView ivLiveShop;
    @BindView(R.id.startlive_people_gv)
    GridView userGridView;
    @BindView(R.id.tv_live_follow)
    TextView tvLiveFollow;
    @BindView(R.id.tv_shop_name)
    TextView tv_shopName;
    @BindView(R.id.live_room_gold)
    AutoRelativeLayout liveRoomGold;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.startlive_chatlist)
    ListView liveChatList;
    /**
     * LoadingView is the layout with this id, while loadingView is the ProgressBar the video view
     * uses as its buffering indicator.
     */
    @BindView(R.id.LoadingView)
    LinearLayout LoadingView;
    @BindView(R.id.load_proBar)
    ProgressBar loadingView;
    @BindView(R.id.pLVideoTextureView)
    PLVideoTextureView pLVideoTextureView;
    @BindView(R.id.play_cover)
    ImageView playCover;
    @BindView(R.id.tv_newMsg)
    TextView tvNewMsg;
    @BindView(R.id.shop_lay)
    RelativeLayout rl_toShop;
    /**
     * Root of the layout, passed to the presenter for swipe-to-clear together with screenClear.
     */
    @BindView(R.id.fragment_watch_live)
    FrameRootView fragmentWatchLive;
    @BindView(R.id.live_room_goods_lay)
    RelativeLayout liveRoomGoodsLay;
    @BindView(R.id.face_dots_container)
    LinearLayout mDotsLayout;
    @BindView(R.id.toolbox_tv_gift_num)
    TextView tvGiftNum;

    @BindView(R.id.live_room_goods_num)
    TextView liveRoomGoodsNum;
    @BindView(R.id.tv_clicknum)
    TextView tv_click_shop_num;

    @BindView(R.id.iv_navagation)
    ImageView iv_navagation;

    /**
     * Null until initRCMessage; leave paths that can run before the chat is joined check it first.
     */
    private RCSendMsgUtil sendMsgUtil;
    /**
     * Once true, chat events stop touching views; no code in this class sets it back to false.
     */
    private boolean isLeave = false;

    /**
     * Fetched from the application context in onViewCreated and used to hide the keyboard for
     * sendEdt.
     */
    private InputMethodManager inputMethodManager;

    private int count_placeholder_unused;

    /**
     * Attached to the gift panel's slide-in; at the end it detaches itself so later animations of
     * giftLayout do not call back here.
     */
    private ViewPropertyAnimatorListener mViewPropertyAnimatorListener = new ViewPropertyAnimatorListener() {
        @Override
        public void onAnimationStart(View view) {

        }

        @Override
        public void onAnimationEnd(View view) {
            if (giftLayout != null) {
                ViewCompat.animate(giftLayout).setListener(null);
                giftLayout.clearAnimation();
            }
        }

        @Override
        public void onAnimationCancel(View view) {

        }
    };

}
