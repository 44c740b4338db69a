/*
 * Runs the live-room screen, either for the anchor who pushes the stream (role 1) or for a
 * participant who joins that anchor's video conference, by combining camera capture and publishing
 * through RTCMediaStreamingManager, TuSDK filter, beauty and sticker processing of each frame, and
 * a RongCloud chat room. Camera textures go through onDrawFrame into the TuSDK engine before they
 * are encoded. Chat traffic arrives on rcHandler and is handled by handleMessage, while room-wide
 * changes travel as numbered RTCMsgEvent codes over EventBus to getRTCEvent. Server calls go
 * through StartLivePresenterImpl, which answers through the IStartLiveView callbacks here.
 * onCreate builds the streaming manager before it registers surface callbacks and starts capture,
 * and addListeners attaches to views that setData inflates, so setData has to run first.
 */
package com.li.newhuangjinbo.live.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.live.adapter.ChatListAdapter;
import com.li.newhuangjinbo.live.adapter.FilterListAdapter;
import com.li.newhuangjinbo.live.adapter.LivingTopUserAdapter;
import com.li.newhuangjinbo.live.adapter.RedDesAdapter;
import com.li.newhuangjinbo.live.adapter.RedListAdapter;
import com.li.newhuangjinbo.live.adapter.RtcUserAdapter;
import com.li.newhuangjinbo.live.mvp.model.AudienceInfoBean;
import com.li.newhuangjinbo.live.mvp.model.BigGiftModel;
import com.li.newhuangjinbo.live.mvp.model.CloseShopDialogBean;
import com.li.newhuangjinbo.live.mvp.model.FinishLivingBean;
import com.li.newhuangjinbo.live.mvp.model.LivingRoomUserInfoBean;
import com.li.newhuangjinbo.live.mvp.model.LivingUserInfos;
import com.li.newhuangjinbo.live.mvp.model.QueryActorBean;
import com.li.newhuangjinbo.live.mvp.model.RTCMsgEvent;
import com.li.newhuangjinbo.live.mvp.model.RTCUserInfoBean;
import com.li.newhuangjinbo.live.mvp.model.RedDesBean;
import com.li.newhuangjinbo.live.mvp.model.RedListBean;
import com.li.newhuangjinbo.live.mvp.model.SendRedBean;
import com.li.newhuangjinbo.live.mvp.presenter.impl.StartLivePresenterImpl;
import com.li.newhuangjinbo.live.mvp.view.IStartLiveView;
import com.li.newhuangjinbo.micvedio.music.MusicSelectActivity;
import com.li.newhuangjinbo.mime.service.activity.GoldBeansRechargeActivity;
import com.li.newhuangjinbo.qiniu.tusdk.StickerListAdapter;
import com.li.newhuangjinbo.qiniu.view.tusdk.filter.ConfigViewSeekBar;
import com.li.newhuangjinbo.rongImlib.LiveKit;
import com.li.newhuangjinbo.rongImlib.RCSendMsgUtil;
import com.li.newhuangjinbo.rongImlib.rongMsgType.GiftMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.InformationNotificationMessages;
import com.li.newhuangjinbo.rongImlib.rongMsgType.ManageMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.RedPackageMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.RefreshDataMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.TextMsgBean;
import com.li.newhuangjinbo.util.BitmapUtils;
import com.li.newhuangjinbo.util.DanmuControl;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.TimeUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.util.Utils;
import com.li.newhuangjinbo.views.shop.LiveShopDialogActivity;
import com.li.newhuangjinbo.widget.CameraPreviewFrameView;
import com.li.newhuangjinbo.widget.EmojiBoard;
import com.li.newhuangjinbo.widget.heart.HeartLayout;
import com.li.newhuangjinbo.widget.heart.HeartRes;
import com.li.newhuangjinbo.wxapi.WXShareEvent;
import com.qiniu.pili.droid.rtcstreaming.RTCConferenceOptions;
import com.qiniu.pili.droid.rtcstreaming.RTCConferenceState;
import com.qiniu.pili.droid.rtcstreaming.RTCConferenceStateChangedListener;
import com.qiniu.pili.droid.rtcstreaming.RTCFrameMixedCallback;
import com.qiniu.pili.droid.rtcstreaming.RTCMediaStreamingManager;
import com.qiniu.pili.droid.rtcstreaming.RTCRemoteWindowEventListener;
import com.qiniu.pili.droid.rtcstreaming.RTCSurfaceView;
import com.qiniu.pili.droid.rtcstreaming.RTCUserEventListener;
import com.qiniu.pili.droid.rtcstreaming.RTCVideoWindow;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingPreviewCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback;
import com.qiniu.pili.droid.streaming.microphone.AudioMixer;
import com.qiniu.pili.droid.streaming.microphone.OnAudioMixListener;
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
import java.net.URISyntaxException;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.dync.giftlibrary.widget.GiftControl;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.lasque.tusdk.api.video.preproc.filter.TuSDKFilterEngine;
import org.lasque.tusdk.core.seles.SelesEGLContextFactory;
import org.lasque.tusdk.core.seles.SelesParameters;
import org.lasque.tusdk.core.seles.tusdk.FilterWrap;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.type.ColorFormatType;
import org.lasque.tusdk.core.utils.JVMUtils;
import org.lasque.tusdk.core.utils.hardware.CameraConfigs;
import org.lasque.tusdk.core.utils.hardware.InterfaceOrientation;
import org.lasque.tusdk.core.utils.image.ImageOrientation;
import org.lasque.tusdk.impl.view.widget.TuSeekBar;
import org.lasque.tusdk.modules.view.widget.sticker.StickerGroup;
import org.lasque.tusdk.modules.view.widget.sticker.StickerLocalPackage;

/**
 * Implements the streaming SDK's state, session, status, preview and surface callbacks and its
 * conference, user and remote-window listeners itself, so this single object receives every SDK
 * event. As Handler.Callback it also serves as the callback of rcHandler, which receives the
 * chat-room messages.
 */
public class StartLiveActivity extends MvpBaseActivity<StartLivePresenterImpl> implements IStartLiveView, StreamStatusCallback, StreamingStateChangedListener, StreamingSessionListener, Handler.Callback, FaceFragment.OnEmojiClickListener, RTCConferenceStateChangedListener, RTCUserEventListener, RTCRemoteWindowEventListener, View.OnTouchListener, CameraPreviewFrameView.Listener, SurfaceTextureCallback, StreamingPreviewCallback {
    private static final String TAG = "STARTLIVEACTIVITY";
    @BindView(R.id.startlive_danmaku)
    DanmakuView danmakuView;
    @BindView(R.id.start_hint)
    AutoRelativeLayout startHint;
    @BindView(R.id.startlive_people_gv)
    GridView userGridView;
    @BindView(R.id.tv_live_anchor_name)
    TextView tvLiveAnchorName;
    @BindView(R.id.tv_live_anchor_fans_num)
    TextView tvLiveAnchorFansNum;
    @BindView(R.id.live_anchor_id)
    TextView liveAnchorId;
    @BindView(R.id.tv_live_anchor_gold_num)
    TextView tvLiveAnchorGoldNum;
    @BindView(R.id.live_anchor_avatar)
    ImageView liveAnchorAvatar;
    @BindView(R.id.startlive_chatlist)
    ListView liveChatlist;
    @BindView(R.id.panel_root)
    KPSwitchFSPanelLinearLayout panelRoot;
    @BindView(R.id.watchlive_heartLayout)
    HeartLayout watchliveHeartLayout;
    @BindView(R.id.startlive_gift_ll)
    AutoLinearLayout startliveGiftLl;
    /**
     * RemoteWindowA/B and their RTCSurfaceViews show the two remote conference participants.
     * initStreamManger wraps them in windowA and windowB, and a tap on either one swaps its
     * surface with the local camera preview.
     */
    @BindView(R.id.RemoteWindowA)
    FrameLayout RemoteWindowA;
    @BindView(R.id.RemoteGLSurfaceViewA)
    RTCSurfaceView RemoteGLSurfaceViewA;
    @BindView(R.id.RemoteWindowB)
    FrameLayout RemoteWindowB;
    @BindView(R.id.RemoteGLSurfaceViewB)
    RTCSurfaceView RemoteGLSurfaceViewB;
    @BindView(R.id.plus_iv)
    ImageView plusIv;
    @BindView(R.id.send_edt)
    EditText sendEdt;
    @BindView(R.id.emojiBord)
    EmojiBoard emojiBord;
    @BindView(R.id.ll_anchor)
    AutoLinearLayout ll_anchor;
    @BindView(R.id.ll_user_num)
    AutoLinearLayout ll_see_num;
    @BindView(R.id.tv_userNum)
    TextView tvUserNum;
    @BindView(R.id.ll_startlive_anim)
    LinearLayout llStartliveAnim;
    @BindView(R.id.iv_startlive_anim)
    ImageView ivStartliveAnim;
    @BindView(R.id.tv_newMsg)
    TextView tvNewMsg;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.live_iv_message_good)
    ImageView liveIvMessageGood;
    @BindView(R.id.iv_live_sendRed)
    ImageView ivLiveSendRed;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_watcher_come)
    TextView tvWatcherCome;
    @BindView(R.id.levelImage_bg)
    ImageView levelImageBg;
    @BindView(R.id.ll_coming)
    LinearLayout llComing;
    @BindView(R.id.iv_qcode)
    ImageView ivQcode;
    @BindView(R.id.ll_send_message)
    LinearLayout llSendMessage;
    @BindView(R.id.tv_filter)
    TextView tvFilterName;
    @BindView(R.id.tv_location_rtc)
    TextView tvLocationRtc;
    @BindView(R.id.live_iv_gift)
    ImageView liveIvGift;
    @BindView(R.id.live_room_gold)
    AutoRelativeLayout idAndNum;
    @BindView(R.id.live_iv_chatroom)
    ImageView liveIvChatRoom;
    @BindView(R.id.ll_bottom_more)
    LinearLayout llBottomMore;
    @BindView(R.id.lsq_sticker_list_view)
    RecyclerView mStickerBottomView;
    @BindView(R.id.lsq_beauty_content)
    LinearLayout mBeautyLayout;
    @BindView(R.id.lsq_filter_group_bottom_view)
    RelativeLayout mFilterBottomView;
    @BindView(R.id.ll_live_bottom)
    LinearLayout llLiveBottom;
    @BindView(R.id.rl_filter_list)
    RecyclerView rlFilterList;
    /**
     * Local camera preview. The streaming manager renders into it, it hosts the TuSDK EGL context
     * factory, and it reports single taps to onSingleTapUp through its Listener.
     */
    @BindView(R.id.cameraPreview)
    CameraPreviewFrameView cameraPreviewFrameView;
    /**
     * Every presenter call in this class goes through this field, which is created together with
     * the activity and holds this view.
     */
    private StartLivePresenterImpl mPresenter = new StartLivePresenterImpl(this);
    /**
     * Each dialog is built once in onCreate or setData and then reused with show and dismiss; none
     * of them is recreated later.
     */
    private Dialog closeLiveDialog, goRechargeDialog, sendRedDialog, grabRedDialog, grabRedFalDialog, grabRedSucDialog, endWindow, showUserInfoDialog, reportDialog, manageDialog, redListDialog, redDesDialog, goldGifDialog;
    private Button btnCancel, btnConfirm, btnReCancel, btngOConfirm, btnSendRed;
    private ImageView btnCloseRed, ivCloseRedList;
    private TextView endNumber, endTime, endGold;
    private View endView, audienceView, redListView, redDesView, goldGifView, sendRedView, grabRedView, grabRedSucView, grabRedFalView, reportView, manageView;
    private PopupWindow rtcWindow;
    /**
     * isFlash is only toggled by iv_light, and that handler changes it only while the back camera
     * is active (cameraPosition 1).
     */
    private boolean isBeauty = true;
    private boolean isFlash = false;
    /**
     * Starts true to match the front-camera mirroring that initStreamManger sets up; iv_mirror
     * flips it and applies the opposite encoding/preview mirror pair.
     */
    private boolean isMirror = true;
    public  Dialog shareLiveDialog;
    /**
     * 0 means the front camera and 1 the back camera. It is read from the intent, iv_camera flips
     * it, and iv_light depends on it.
     */
    private int cameraPosition;
    private WindowManager mWindowManager;
    private TextView tvMaxRedNum;
    /**
     * screenWidth and screenHeight bound the drag of the red-packet button in onTouch;
     * screenHeight is reduced by 50 px in onCreate.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Created with this activity as its Handler.Callback, so the messages that RCSendMsgUtil posts
     * reach handleMessage. It is created during construction on the main thread, so it runs on the
     * main looper.
     */
    private Handler rcHandler = new Handler(this);
    /**
     * Drives runnableData, which re-queries the anchor's data every 10 seconds; onDestroy removes
     * the pending runnable.
     */
    private Handler refreshDataHandler = new Handler();
    /**
     * Backing list of the chat ListView. ChatListAdapter shares the list, so a change must be
     * followed by notifyDataSetChanged (handleMessage does this at its end).
     */
    private List<MessageContent> msgList = new ArrayList<>();
    /**
     * Viewers shown in the top avatar grid. userAdapter holds the same list, and showTopUser
     * resizes the grid after each change.
     */
    private List<LivingUserInfos> userLists = new ArrayList<>();
    private LivingTopUserAdapter userAdapter = new LivingTopUserAdapter(userLists, this);
    private ChatListAdapter chatListAdapter;
    private GiftControl giftControl;
    private DanmuControl danmuControl;
    private RCSendMsgUtil sendMsgUtil;
    /**
     * Push preference read at startup; only when it is 0 do follow/unfollow results add or remove
     * push tags in handleMessage case 100.
     */
    private int livPush;
    private InputMethodManager inputMethodManager;
    private CameraStreamingSetting cameraStreamingSetting;
    private MicrophoneStreamingSetting microphoneStreamingSetting;
    private RTCMediaStreamingManager mRTCStreamingManager;
    private StreamingProfile mStreamingProfile;
    private SharedPreferences.Editor editor;
    private RTCVideoWindow windowA;
    private RTCVideoWindow windowB;
    private TextView tvGoldNum;
    private EditText etTotalGold;
    private EditText etGoldNum;
    private TextView tvFindRedList;
    private ListView refreshListView;
    private SmartRefreshLayout refreshRedList;
    private ListView recordListView;
    private SmartRefreshLayout refreshRecord;
    /**
     * The current user's gold-bean balance, used to check red-packet amounts. It is refreshed from
     * preferences when the send dialog opens and from queryActor results.
     */
    private double anchor_gold;
    private boolean clickerGagStatus;
    /**
     * Paging state for the red-packet list: onRefresh resets pageNo to 1 and onLoadmore increments
     * it before each request.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private List<RedListBean.DataBean> redList = new ArrayList<>();
    private RedListAdapter redListAdapter = new RedListAdapter(redList, this);
    /**
     * Paging state for the claim records of one red packet, kept apart from the list paging so
     * both dialogs can page independently.
     */
    private int redDesPageNo = 1;
    private int redDesPageSize = 20;
    private List<RedDesBean.DataBean.ListBean> redDesList = new ArrayList<>();
    private RedDesAdapter redDesAdapter = new RedDesAdapter(redDesList, this);
    /**
     * Chat room id from the intent; it also identifies the live room in queries, gag/kick calls,
     * the share URL and the shop page.
     */
    private long chatroomId;
    private int userLevel;
    private long userId;
    private long redId;
    private String token, rong_token, head_image, nice_name;
    private String anchorId, livingTitle, shareCoverImage;
    private int shareType, livingType;
    /**
     * 1 = the anchor who publishes the stream. Any other value (the intent default is 2) joins an
     * existing anchor's room, and several handlers branch on role 2 specifically.
     */
    private int mRole;
    private String streamName, pushUrl;
    private CameraStreamingSetting.CAMERA_FACING_ID facingId;
    /**
     * Participants currently in the video conference, shown in rtcWindow. sendInviteRTCMsg refuses
     * a new invitation once the list holds two entries.
     */
    private List<RTCUserInfoBean> rtcList = new ArrayList<>();
    private RtcUserAdapter rtcAdapter = new RtcUserAdapter(rtcList, this);
    private ListView rtcListView;
    private String roomToken;
    private String anchorHead, anchorName;
    private long clickUserId;
    private int clickLevel;
    private String clickName;
    /**
     * Filled from an incoming "agree to co-host" manage message just before RTCMsgEvent state 3
     * turns them into a new rtcList entry; the id carries an "id" prefix.
     */
    private String rtcUserId = "", rtcUserName = "", rtcUserHead = "";
    private String roomName;
    /**
     * The anchor avatar is loaded only on the first queryActor result, because queryActor repeats
     * every 10 seconds.
     */
    private boolean updateAnchorHead = true;
    private boolean isFollow;
    private boolean isClose = false;
    private String shareTitle;
    /**
     * Chooses the share title: 1 (the default and set by the share button) uses livingTitle, 0
     * (set after claiming a red packet) uses shareTitle.
     */
    private int shareCatagery = 1;
    private boolean isclick;
    /**
     * true while remote window A (or B) shows its own participant; false after a tap has swapped
     * the local preview into it. Before one window is swapped, the other is swapped back so that
     * at most one holds the preview.
     */
    private boolean switchAFlag = true;
    private boolean switchBFlag = true;
    /**
     * startTime/endcTime time a press on the red-packet button, and lastX/lastY hold the previous
     * raw touch point for drag deltas.
     */
    private long startTime = 0;
    private long endcTime = 0;
    private int lastX;
    private int lastY;
    /**
     * Periodic refresh task created in setData; it reposts itself, so only removing it from
     * refreshDataHandler stops it.
     */
    private Runnable runnableData;
    /**
     * Audience count pushed by a "count" text message; when non-empty, queryActor shows it instead
     * of the userLists size.
     */
    private String liveRoomNum = "";
    /**
     * Requested on the first onResume and again when a result returns with SETTING_REQUESTCODE.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Cleared on the first onResume, so the permission check does not repeat on later resumes.
     */
    private boolean isCheck = true;
    /**
     * Set just before the screen finishes so late "heart" notifications no longer animate
     * watchliveHeartLayout.
     */
    private boolean isLeave = false;
    /**
     * isScroll is true after the user touches the chat list scroll state; while it holds, new
     * messages increase count and show the unread banner.
     */
    private boolean isScroll = false;
    private int count = 0;
    /**
     * Ban reason from a "ban" text message, shown by RTCMsgEvent state 9 instead of the default
     * text when non-empty.
     */
    private String breakMsg;
    private final static int PERMISSON_REQUESTCODE = 0;
    private static final int SETTING_REQUESTCODE = 1;
    private AudioMixer audioMixer;
    /**
     * Request code for MusicSelectActivity; onActivityResult plays the returned file through the
     * audio mixer.
     */
    private static final int MUSIC_OK = 1000;
    private String path;

    /**
     * 当前滤镜在 VIDEOFILTERS 中的位置
     */
    private int mFocusPostion = 1;
    /**
     * Makes onFilterChanged apply the default beauty values once, on the first filter the engine
     * reports.
     */
    private boolean mIsFirstEntry = true;
    /**
     * 底部滤镜栏 - 滤镜配置
     */
    private GridLayoutManager recylerFilterManager;
    /**
     * Adapter of the filter strip; it is told the selected index after each swipe so its highlight
     * follows mFocusPostion.
     */
    private FilterListAdapter filterListAdapter;

    /**
     * 底部贴纸栏 - 贴纸配置
     */
    private StickerListAdapter stickerListAdapter;
    /**
     * 当前选中的滤镜
     */
    private FilterWrap mSelesOutInput;

    //SmartBeauty 智能美颜栏
    /**
     * 磨皮、大眼、瘦脸、美白 调节栏
     */
    private ConfigViewSeekBar mSmoothingBarLayout, mEyeSizeBarLayout, mChinSizeBarLayout, mWhiteBarLayout;

    /**
     * 正在贴的贴纸
     */
    private StickerGroup mShowStickerGroup;

    /** 可切换的滤镜代码 */
    private static final String[] VIDEOFILTERS = new String[]
            {
                    "whitening01", "nature01", "pink01", "jelly01", "ruddy01", "sugar01", "honey01", "clear01",
                    "timber01", "whitening01", "porcelain01", "Skinwhitening_1"
            };
    /**
     * x1 is the ACTION_DOWN x and x2 the ACTION_UP x of the last gesture; their difference decides
     * a filter swipe in dispatchTouchEvent.
     */
    private float x1 = 0, x2 = 0;

    /**
     * 首次加载滤镜时是否应用默认美颜参数
     */
    private boolean isOpen = true;
    /**
     * MediaEffect 滤镜对象
     */
    private TuSDKFilterEngine mFilterEngine;
    /**
     * 滤镜程度
     */
    private float mMixiedProgress = -1f;
    /**
     * 磨皮
     */
    private float mSmoothingProgress = -1f;
    /**
     * 大眼
     */
    private float mEyeSizeProgress = -1f;
    /**
     * 瘦脸
     */
    private float mChinSizeProgress = -1f;
    /**
     * 美白
     */
    private float mWhiteProgress = -1f;

    //当前滤镜代码
    private String filterCode = VIDEOFILTERS[mFocusPostion];

    /**
     * Set false while the camera switches so onDrawFrame and onPreviewFrame bypass the filter
     * engine; the CAMERA_SWITCHED state sets it back to true.
     */
    private boolean mEnableProcess = true;


    /**
     * Reads the session from shared preferences and the launch extras, decides between anchor and
     * participant, builds the streaming manager, dialogs, chat room and TuSDK panels, and finally
     * starts camera capture.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_live);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding must come after setContentView and before any @BindView field is used below.
        ButterKnife.bind(this);
        // Registration makes getRTCEvent and receiveWXShareStatus live; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The presenter wires the input field, emoji button and emoji board to the switchable
        // keyboard panel.
        mPresenter.initKeyBoard(panelRoot, sendEdt, plusIv, emojiBord);
        giftControl = new GiftControl(GoldLivingApp.getContext());
        // Gift banners are drawn in startliveGiftLl; the presenter later feeds small gifts into
        // this control.
        giftControl.setGiftLayout(false, startliveGiftLl, 2);
        // Login data comes from the "GOLDLIVING" preferences; the getter defaults (empty token,
        // uid 0, level 0) apply when a key is absent.
        goldliving = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        token = goldliving.getString("token", "");
        userLevel = goldliving.getInt("userlevel", 0);
        userId = goldliving.getLong("uid", 0);
        rong_token = goldliving.getString("rongCloudToken", "");
        head_image = goldliving.getString("user_headimage", "");
        nice_name = goldliving.getString("user_nicename", "");
        livPush = goldliving.getInt("livPush", 0);
        // The editor is kept so sendRed can store the new gold-bean balance after a red packet is
        // sent.
        editor = goldliving.edit();
        Intent intent = getIntent();
        mRole = intent.getIntExtra("role", 2);
        // The anchor publishes its own stream, so the push URL and stream name come from the
        // intent and the anchor id is the user's own id. A participant gets the anchor id from the
        // intent and cannot send red packets.
        if (mRole == 1) {
            pushUrl = intent.getStringExtra("pushUrl");
            streamName = intent.getStringExtra("streamName");
            anchorId = String.valueOf(userId);
        } else {
            ivLiveSendRed.setVisibility(View.GONE);
            anchorId = intent.getStringExtra("anchorId");
        }
        // isOpen chooses the starting filter (index 1 when true, 0 when false) and, in
        // onFilterChanged, whether the first filter gets the default beauty values or zeros.
        isOpen = intent.getBooleanExtra("isOpen", true);
        if (isOpen) {
            mFocusPostion = 1;
        } else {
            mFocusPostion = 0;
        }
        // filterCode is refreshed here because its field initializer ran with the default index 1
        // before isOpen was known.
        filterCode = VIDEOFILTERS[mFocusPostion];
        // cameraPosition 1 selects the back camera; 0 or a missing extra selects the front camera.
        cameraPosition = intent.getIntExtra("cameraPosition", 0);
        roomName = intent.getStringExtra("roomName");
        livingTitle = intent.getStringExtra("title");
        livingType = intent.getIntExtra("livingType", 0);
        shareCoverImage = intent.getStringExtra("shareCoverImage");
        roomToken = intent.getStringExtra("roomToken");
        chatroomId = intent.getLongExtra("chatroomId", 0);
        if (cameraPosition == 1) {
            facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        } else {
            facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        }
        // The audience card dialog is built once and handed to the presenter, which attaches the
        // grid click handling to it.
        audienceView = View.inflate(this, R.layout.dialog_people_info, null);
        showUserInfoDialog = new Dialog(this, R.style.Dialog_Bottom);
        showUserInfoDialog.setContentView(audienceView);
        showUserInfoDialog.getWindow().setGravity(Gravity.BOTTOM);
        mPresenter.clickAudienceImage(mRole, userGridView, audienceView, userLists);
        // The end-of-live summary dialog; finishLiving fills its viewer count, duration and gold
        // fields.
        endView = View.inflate(this, R.layout.dialog_live_anchor_end, null);
        endNumber = (TextView) endView.findViewById(R.id.live_numbers_anchor);
        endTime = (TextView) endView.findViewById(R.id.live_hours_anchor);
        endGold = (TextView) endView.findViewById(R.id.live_golds_anchor);
        endWindow = new Dialog(this, R.style.Dialog_FS);
        endWindow.setContentView(endView);
        mPresenter.endShareView(livingType, endView, endWindow);
        liveAnchorId.setText(String.valueOf(userId));
        // Must run before the setSurfaceTextureCallback and setStreamingPreviewCallback calls
        // below, which use the manager this creates.
        initRtcData();
        // Queries the anchor's profile: the user's own id for role 1, otherwise the anchor id
        // parsed from the intent; the answer arrives in queryActor.
        if (mRole == 1) {
            mPresenter.queryActor(token, userId, chatroomId);
        } else {
            mPresenter.queryActor(token, Long.parseLong(anchorId), chatroomId);
        }
        mPresenter.getOrderList(token, anchorId, 1, 10);
        // Joins the chat room, so the userId, chatroomId, level and profile fields read above must
        // already be set.
        initRCMessage();
        mPresenter.liveStartAnim(startHint, llStartliveAnim, ivStartliveAnim);
        danmuControl = new DanmuControl(GoldLivingApp.getContext(), danmakuView);
        userGridView.setAdapter(userAdapter);
        ivLiveSendRed.setOnTouchListener(this);
        // screenHeight keeps 50 px below the drag area; onTouch clamps the red-packet button to
        // these bounds.
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight() - 50;
        cameraPreviewFrameView.setListener(this);
        // These callbacks route each preview texture to onDrawFrame and each raw preview frame to
        // onPreviewFrame, which is how TuSDK sees the camera.
        mRTCStreamingManager.setSurfaceTextureCallback(this);
        mRTCStreamingManager.setStreamingPreviewCallback(this);
        initTuSDK();
        // One row laid out horizontally, so the filter list scrolls sideways.
        recylerFilterManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        rlFilterList.setLayoutManager(recylerFilterManager);
        filterListAdapter = new FilterListAdapter(this);
        rlFilterList.setAdapter(filterListAdapter);
        // startHint serves as the root measured for keyboard visibility; when the keyboard is
        // reported gone, the input window token is also released.
        addOnSoftKeyBoardVisibleListener(startHint, new IKeyBoardVisibleListener() {
            @Override
            public void onSoftKeyBoardVisible(boolean visible, int windowBottom) {
                if (!visible) {
                    inputMethodManager.hideSoftInputFromWindow(sendEdt.getWindowToken(), 0);
                }
            }
        });
        // Renders the push URL as a 105 dp QR code; an encoding failure is only printed and the
        // image stays unset.
        try {
            Bitmap bitmapPply = BitmapUtils.createQRCode(pushUrl, DimenUtils.dp2px(105));
            ivQcode.setImageBitmap(bitmapPply);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Capture starts last, after every callback it triggers is registered.
        mRTCStreamingManager.startCapture();
    }

    /**
     * Watches the root's global layouts, estimates the keyboard height as root height minus
     * visible frame height, scrolls the root up by that amount while the keyboard shows, and
     * reports each visibility change. Example: a 1920 px root with a 1100 px visible frame gives a
     * ratio of about 0.57, below 0.8, so it counts as visible and scrolls by 820 px.
     */
    public void addOnSoftKeyBoardVisibleListener(final View root, final IKeyBoardVisibleListener listener) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so the first layout with the keyboard hidden does not call the
            // listener.
            private boolean isVisibleForLast;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int displayHeight = rect.bottom - rect.top;
                int height = root.getHeight();
                int keyboardHeight = height - displayHeight;
                // 可见区域不足根布局高度的 80% 时视为软键盘弹出
                boolean visible = (double) displayHeight / (double) height < 0.8;
                if (visible) {
                    root.scrollTo(0, keyboardHeight);
                } else {
                    root.scrollTo(0, 0);
                }
                // The listener fires only when visibility flips, not on every layout pass.
                if (visible != isVisibleForLast) {
                    listener.onSoftKeyBoardVisible(visible, keyboardHeight);
                }
                isVisibleForLast = visible;
            }
        });
    }

    /**
     * Turns a horizontal swipe across the screen into a filter change while no bottom panel
     * (stickers, filter list, beauty, more) is visible. Example: down at x 900 and up at x 300
     * gives 600 > 400, so the next filter is used; index 11 wraps to 0, and a swipe the other way
     * from 0 wraps to 11.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                x2 = ev.getX();
                // Any open bottom panel disables swiping, so scrolling inside those panels does
                // not also change the filter.
                if (mStickerBottomView.getVisibility() != View.VISIBLE
                        && rlFilterList.getVisibility() != View.VISIBLE
                        && mFilterBottomView.getVisibility() != View.VISIBLE
                        && llBottomMore.getVisibility() != View.VISIBLE) {
                    if (x1 - x2 > 400) {
                        mFocusPostion++;
                        // 11 is the last index of VIDEOFILTERS, which holds 12 codes.
                        if (mFocusPostion > 11) {
                            mFocusPostion = 0;
                        }
                        mPresenter.updateTVInfo(tvFilterName, mFocusPostion);
                        changeVideoFilterCode(VIDEOFILTERS[mFocusPostion]);
                        filterListAdapter.upDateFilterListData(mFocusPostion);
                    } else if (x1 - x2 < -400) {
                        mFocusPostion--;
                        if (mFocusPostion < 0) {
                            mFocusPostion = 11;
                        }
                        mPresenter.updateTVInfo(tvFilterName, mFocusPostion);
                        changeVideoFilterCode(VIDEOFILTERS[mFocusPostion]);
                        filterListAdapter.upDateFilterListData(mFocusPostion);
                    }
                }
                break;
        }

        // The event always continues to super, so child views still receive the gesture that
        // changed the filter.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Prepares the sticker strip and the four beauty seek bars. All four bars share
     * mTuSeekBarDelegate, which tells them apart by comparing seek bar instances.
     */
    private void initTuSDK() {

        // Re-arms the one-time default beauty setup performed by the next onFilterChanged.
        mIsFirstEntry = true;


        /**
         * 贴纸相关
         */
        stickerListAdapter = new StickerListAdapter();
        mPresenter.initStickerListView(stickerListAdapter, mStickerBottomView);


        /**
         * 美颜相关
         */
        mSmoothingBarLayout = (ConfigViewSeekBar) mBeautyLayout.findViewById(R.id.lsq_dermabrasion_bar);
        mSmoothingBarLayout.getTitleView().setText(R.string.lsq_dermabrasion);
        // The bars only store values here; applyFilter pushes them into the engine once
        // mSelesOutInput exists.
        mSmoothingBarLayout.getSeekbar().setDelegate(mTuSeekBarDelegate);

        mEyeSizeBarLayout = (ConfigViewSeekBar) mBeautyLayout.findViewById(R.id.lsq_big_eyes_bar);
        mEyeSizeBarLayout.getTitleView().setText(R.string.lsq_big_eyes);
        mEyeSizeBarLayout.getSeekbar().setDelegate(mTuSeekBarDelegate);

        mChinSizeBarLayout = (ConfigViewSeekBar) mBeautyLayout.findViewById(R.id.lsq_thin_face_bar);
        mChinSizeBarLayout.getTitleView().setText(R.string.lsq_thin_face);
        mChinSizeBarLayout.getSeekbar().setDelegate(mTuSeekBarDelegate);

        mWhiteBarLayout = (ConfigViewSeekBar) mBeautyLayout.findViewById(R.id.lsq_thin_white_bar);
        mWhiteBarLayout.getTitleView().setText(R.string.lsq_thin_white);
        mWhiteBarLayout.getSeekbar().setDelegate(mTuSeekBarDelegate);
    }

    /**
     * 聊天列表相关
     */
    private void initRCMessage() {
        // Incoming and sent chat messages are delivered to rcHandler, so handleMessage is the
        // single place where chat events are processed.
        sendMsgUtil = new RCSendMsgUtil(StartLiveActivity.this, rcHandler);
        // Each outgoing message carries the sender's user info, which the chat rows and the click
        // handler below read back.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        sendMsgUtil.initRongChat(String.valueOf(userId), nice_name, head_image);
        // Joins this room's chat with the user's level; a join failure is reported through
        // RTCMsgEvent state 13.
        sendMsgUtil.joinChatRoom(String.valueOf(chatroomId), true, String.valueOf(userLevel), 1.0, 0);
        // The presenter sends the input text when the soft keyboard's action is used.
        mPresenter.sendSoftinputMessage(inputMethodManager, sendEdt, sendMsgUtil, String.valueOf(userLevel));
        try {
            chatListAdapter = new ChatListAdapter(msgList, this);
            // Counts messages that arrive while the user has scrolled away and shows the count in
            // the unread banner.
            chatListAdapter.setOnItemNotifyListener(new ChatListAdapter.ItemNotifyListener() {
                @Override
                public void itemDataNotify() {
                    if (isScroll) {
                        tvNewMsg.setVisibility(View.VISIBLE);
                        count = count + 1;
                        tvNewMsg.setText("您有" + count + "条未读消息");
                    }
                }
            });
            liveChatlist.setAdapter(chatListAdapter);
            liveChatlist.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Once the user scrolls, normal transcript mode only auto-scrolls when the
                    // last row is already visible, so reading older messages is not interrupted.
                    liveChatlist.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
                    isScroll = true;
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // The list is back at the bottom when the last child's bottom edge equals the
                    // list height; the unread state is then cleared.
                    if ((firstVisibleItem + visibleItemCount == totalItemCount)) {
                        View v = liveChatlist.getChildAt(liveChatlist.getChildCount() - 1);
                        if (v != null) {
                            if (v.getBottom() == liveChatlist.getHeight()) {
                                isScroll = false;
                                tvNewMsg.setVisibility(View.GONE);
                                count = 0;
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A local notice is placed first in the list and is not sent to the room; it is attributed
        // to the current user.
        RefreshDataMessage refreshDataMessage = new RefreshDataMessage(String.valueOf(userLevel), "我们提倡绿色直播间，头像或直播内容含吸烟，低俗，引诱，暴露等都会被封停账号，网警24小时在线巡查哦。", "10");
        refreshDataMessage.setUserInfo(new UserInfo(String.valueOf(userId), nice_name, Uri.parse(head_image)));
        msgList.add(refreshDataMessage);
        chatListAdapter.notifyDataSetChanged();
        liveChatlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose tag is a UserInfo open that user's card; an id that does not parse as
                // a number is caught and ignored.
                UserInfo userInfo = (UserInfo) view.getTag();
                if (userInfo != null) {
                    try {
                        mPresenter.findUserInfo(token, userId, Long.parseLong(userInfo.getUserId()), Long.parseLong(anchorId), chatroomId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The back key opens the leave-confirmation dialog instead of leaving at once.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            closeLiveDialog.show();
            return true;
        }
        // Other keys return false without calling super, so they are not consumed here.
        return false;
    }

    /**
     * Builds the reusable dialogs and popup, hooks the keyboard/emoji panel switch, and starts the
     * 10-second profile refresh.
     */
    @Override
    protected void setData() {
        View rtcView = View.inflate(this, R.layout.dialog_rtc, null);
        rtcListView = (ListView) rtcView.findViewById(R.id.rtc_list);
        rtcListView.setAdapter(rtcAdapter);
        // Popup listing conference participants; it is shown under tvLocationRtc and dismissed
        // after a kick (state 4).
        rtcWindow = new PopupWindow(rtcView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so the popup can be dismissed by touching outside it,
        // together with setOutsideTouchable.
        rtcWindow.setBackgroundDrawable(new BitmapDrawable());
        rtcWindow.setOutsideTouchable(true);
        rtcWindow.setFocusable(true);
        rtcWindow.setTouchable(true);
        View closeLiveView = View.inflate(this, R.layout.dialog_close_live, null);
        btnCancel = (Button) closeLiveView.findViewById(R.id.btn_cancel);
        btnConfirm = (Button) closeLiveView.findViewById(R.id.btn_confirm);
        closeLiveDialog = new Dialog(this, R.style.Dialog_Bottom);
        closeLiveDialog.setContentView(closeLiveView);
        closeLiveDialog.setCanceledOnTouchOutside(true);
        View shareView = View.inflate(this, R.layout.dialog_mob_share, null);
        shareLiveDialog = new Dialog(this, R.style.Dialog_Bottom);
        shareLiveDialog.setContentView(shareView);
        shareLiveDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareLiveDialog.setCanceledOnTouchOutside(true);
        // The presenter wires the share targets inside the share dialog.
        mPresenter.shareView(shareView);
        View rechargeView = View.inflate(mContext, R.layout.dialog_go_recharge, null);
        btnReCancel = (Button) rechargeView.findViewById(R.id.btn_cancel);
        btngOConfirm = (Button) rechargeView.findViewById(R.id.btn_confirm);
        goRechargeDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        goRechargeDialog.setContentView(rechargeView);
        goRechargeDialog.setCanceledOnTouchOutside(false);
        // Red-packet sending dialog: amount and count fields, a live maximum-count hint, and a
        // link to the sent-packet list.
        sendRedView = View.inflate(this, R.layout.dialog_anchor_live_send_red, null);
        btnSendRed = (Button) sendRedView.findViewById(R.id.btn_sendRed);
        btnCloseRed = (ImageView) sendRedView.findViewById(R.id.iv_close_red);
        tvFindRedList = (TextView) sendRedView.findViewById(R.id.tv_find_redList);
        tvGoldNum = (TextView) sendRedView.findViewById(R.id.tv_goldRed);
        tvMaxRedNum = (TextView) sendRedView.findViewById(R.id.tv_maxRedNum);
        etTotalGold = (EditText) sendRedView.findViewById(R.id.et_red_gold_num);
        etGoldNum = (EditText) sendRedView.findViewById(R.id.et_red_num);
        sendRedDialog = new Dialog(this, R.style.Dialog_Bottom);
        sendRedDialog.setContentView(sendRedView);
        reportView = View.inflate(this, R.layout.dialog_report, null);
        reportDialog = new Dialog(this, R.style.Dialog_Bottom);
        reportDialog.setContentView(reportView);
        reportDialog.getWindow().setGravity(Gravity.BOTTOM);
        manageView = View.inflate(this, R.layout.dialog_anchor_manager, null);
        manageDialog = new Dialog(this, R.style.Dialog_Bottom);
        manageDialog.setContentView(manageView);
        manageDialog.getWindow().setGravity(Gravity.BOTTOM);
        // Sent red-packet list with pull-to-refresh and load-more; item taps open the claim-record
        // dialog.
        redListView = View.inflate(this, R.layout.dialog_red_list, null);
        ivCloseRedList = (ImageView) redListView.findViewById(R.id.iv_close);
        refreshListView = (ListView) redListView.findViewById(R.id.list_view);
        refreshRedList = (SmartRefreshLayout) redListView.findViewById(R.id.refreshlayout_list);
        redListDialog = new Dialog(this, R.style.Dialog_Bottom);
        redListDialog.setContentView(redListView);
        redListDialog.getWindow().setGravity(Gravity.BOTTOM);
        refreshListView.setAdapter(redListAdapter);
        // Claim records of one red packet, paged with redDesPageNo and ending in a footer view.
        redDesView = View.inflate(this, R.layout.dialog_red_des, null);
        View footView = View.inflate(this, R.layout.listview_footer, null);
        recordListView = (ListView) redDesView.findViewById(R.id.record_list);
        refreshRecord = (SmartRefreshLayout) redDesView.findViewById(R.id.refreshlayout_record);
        redDesDialog = new Dialog(this, R.style.Dialog_Bottom);
        redDesDialog.setContentView(redDesView);
        redDesDialog.getWindow().setGravity(Gravity.BOTTOM);
        recordListView.setAdapter(redDesAdapter);
        recordListView.addFooterView(footView);
        // Claim dialogs: grab, coin animation, success and failure. The presenter chooses among
        // them in grabedRed.
        grabRedView = View.inflate(mContext, R.layout.dialog_grab_red_view, null);
        grabRedDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        grabRedDialog.setContentView(grabRedView);
        goldGifView = View.inflate(mContext, R.layout.dialog_grab_gold_gifview, null);
        goldGifDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        goldGifDialog.setContentView(goldGifView);
        grabRedSucView = View.inflate(mContext, R.layout.dialog_grabed_red_suc_view, null);
        grabRedSucDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        grabRedSucDialog.setContentView(grabRedSucView);
        grabRedFalView = View.inflate(mContext, R.layout.dialog_grab_red_fal_view, null);
        grabRedFalDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        grabRedFalDialog.setContentView(grabRedFalView);
        // Lets the panel layout follow keyboard height; onPause records the keyboard state for it.
        KeyboardUtil.attach(this, panelRoot);
        // When the emoji panel opens, the input loses focus so the keyboard closes; switching back
        // requests focus again.
        KPSwitchConflictUtil.attach(panelRoot, plusIv, sendEdt, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(boolean switchToPanel) {
                if (switchToPanel) {
                    sendEdt.clearFocus();
                } else {
                    sendEdt.requestFocus();
                }
            }
        });
        // A touch on the preview closes the keyboard and panel; returning false lets the preview
        // still handle the gesture (for example single taps).
        cameraPreviewFrameView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
                }
                return false;
            }
        });
        // Refreshes anchor data every 10 seconds; each queryActor result also sends a refresh
        // message to the room.
        runnableData = new Runnable() {
            @Override
            public void run() {
                if (mRole == 1) {
                    mPresenter.queryActor(token, userId, chatroomId);
                } else {
                    mPresenter.queryActor(token, Long.parseLong(anchorId), chatroomId);
                }
                refreshDataHandler.postDelayed(this, 10000);
            }
        };
        // The first run comes 10 seconds after setup, not immediately, because onCreate already
        // queried once.
        refreshDataHandler.postDelayed(runnableData, 10000);
    }

    /**
     * Preferences holding the login session and balance; onCreate opens it and other handlers read
     * and write through it.
     */
    private SharedPreferences goldliving;

    /**
     * Camera and microphone settings must exist before initStreamManger, because prepare consumes
     * them.
     */
    private void initRtcData() {
        initCameraSetting();
        initStreamManger();
    }

    private void initCameraSetting() {

        cameraStreamingSetting = new CameraStreamingSetting();
        microphoneStreamingSetting = new MicrophoneStreamingSetting();
        // Allows audio through a Bluetooth SCO headset.
        microphoneStreamingSetting.setBluetoothSCOEnabled(true);
        // The presenter fills resolution and focus settings for the chosen camera.
        mPresenter.initCameraSettings(cameraStreamingSetting, facingId);
    }

    /**
     * Creates the conference-capable streaming manager, attaches listeners and remote windows, and
     * prepares it as publisher (role 1) or as conference participant only.
     */
    private void initStreamManger() {
        // Software codecs are used for both video and audio.
        AVCodecType codecType = AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC;
        mRTCStreamingManager = new RTCMediaStreamingManager(getApplicationContext(), cameraPreviewFrameView, codecType);
        // The factory releases the TuSDK engine on the GL thread when the preview's EGL context is
        // destroyed.
        cameraPreviewFrameView.setEGLContextFactory(new TuSDKEGLContextFactory());
        mRTCStreamingManager.setConferenceStateListener(this);
        mRTCStreamingManager.setRemoteWindowEventListener(this);
        mRTCStreamingManager.setUserEventListener(this);
        mRTCStreamingManager.setDebugLoggingEnabled(true);
        // The presenter fills the conference options for the role; the encoding height read below
        // comes from them.
        RTCConferenceOptions options = new RTCConferenceOptions();
        mPresenter.setRTCoptions(mRole, options);
        mRTCStreamingManager.setConferenceOptions(options);
        // The back camera is neither mirrored in preview nor in the encoded stream; the front
        // camera is mirrored in both, which matches isMirror starting as true.
        if (facingId == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK) {
            mRTCStreamingManager.setEncodingMirror(false);
            mRTCStreamingManager.setPreviewMirror(false);
        } else {
            mRTCStreamingManager.setEncodingMirror(true);
            mRTCStreamingManager.setPreviewMirror(true);
        }
        windowA = new RTCVideoWindow(RemoteWindowA, RemoteGLSurfaceViewA);
        windowB = new RTCVideoWindow(RemoteWindowB, RemoteGLSurfaceViewB);
        // For the anchor the two remote participants are mixed into the pushed stream at 180 ×
        // 240, with x set to the encoding height minus 180 and y at 300 and 550. Example: an
        // encoding height of 848 puts both windows at x 668.
        if (mRole == 1) {
            windowA.setAbsoluteMixOverlayRect(options.getVideoEncodingHeight() - 180, 300, 180, 240);
            windowB.setAbsoluteMixOverlayRect(options.getVideoEncodingHeight() - 180, 550, 180, 240);
        }
        mRTCStreamingManager.addRemoteWindow(windowA);
        mRTCStreamingManager.addRemoteWindow(windowB);
        // Mixed frames are only logged.
        mRTCStreamingManager.setMixedFrameCallback(new RTCFrameMixedCallback() {
            @Override
            public void onVideoFrameMixed(byte[] data, int width, int height, int fmt, long tms) {
                Log.d(TAG, "Mixed video: " + data.toString() + "  Format: " + fmt);
            }

            @Override
            public void onAudioFrameMixed(byte[] data, long tms) {
                Log.d(TAG, "Mixed audio: " + data.toString());
            }
        });
        mRTCStreamingManager.setStreamingStateListener(this);
        // Only the anchor publishes, so only the anchor gets status and session callbacks, a
        // StreamingProfile with the push URL, and the four-argument prepare.
        if (mRole == 1) {
            mRTCStreamingManager.setStreamStatusCallback(this);
            mRTCStreamingManager.setStreamingSessionListener(this);
            mStreamingProfile = new StreamingProfile();
            mPresenter.setStreamProfile(mStreamingProfile, options);
            try {
                mStreamingProfile.setPublishUrl(pushUrl);
            } catch (URISyntaxException e) {
                e.printStackTrace();
                // An invalid URL shows a toast, but prepare still runs with the profile.
                t("无效的推流地址 !");
            }
            mRTCStreamingManager.prepare(cameraStreamingSetting, microphoneStreamingSetting, null, mStreamingProfile);
        } else {
            mRTCStreamingManager.prepare(cameraStreamingSetting, microphoneStreamingSetting);
        }
    }

    /**
     * Wires dialog buttons, red-packet input checks and the paging of the red-packet lists; the
     * views used here are created in setData.
     */
    @Override
    protected void addListeners() {
        // Confirming departure. The anchor announces the exit, marks isClose and posts state 7,
        // whose handler ends the conference and the live session when no participants remain, so
        // the activity stays for the end summary. A participant announces, leaves the room and
        // conference, and finishes.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRole == 1) {
                    sendMsgUtil.sendInforMsg("退出", String.valueOf(userLevel), "我退出了", "1");
                    // isClose stops onStop from posting the "anchor will be back" notice and lets
                    // later conference departures re-post state 7.
                    isClose = true;
                    EventBus.getDefault().post(new RTCMsgEvent(7, "id" + userId));
                    closeLiveDialog.dismiss();
                } else {
                    sendMsgUtil.sendInforMsg("退出", String.valueOf(userLevel), "我退出了", "1");
                    sendMsgUtil.quitChatRoom();
                    mPresenter.endRTC(mRTCStreamingManager);
                    rcHandler.removeCallbacksAndMessages(null);
                    closeLiveDialog.dismiss();
                    try {
                        watchliveHeartLayout.clearAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isLeave = true;
                    finish();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeLiveDialog.dismiss();
            }
        });
        // Compares the saved balance with the typed amount as floats. Enough balance lets the
        // presenter read the dialog fields (mode 0) and call back getSendRedDes; too little opens
        // the recharge dialog; an empty amount only shows a toast.
        btnSendRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = GoldLivingApp.getContext().getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
                editor = sharedPreferences.edit();
                String goldBeans = sharedPreferences.getString("userGoldBean", "0");
                String gold = etTotalGold.getText().toString();
                if (!TextUtils.isEmpty(gold)) {
                    if (!TextUtils.isEmpty(goldBeans) && Float.parseFloat(goldBeans) >= Float.parseFloat(gold)) {
                        mPresenter.getSenRedDes(sendRedView, anchor_gold, 0);
                    } else {
                        goRechargeDialog.show();
                    }
                } else {
                    t("金豆数量不能为0");
                }
            }
        });
        // Mode 1 tells the presenter the dialog is closing rather than sending.
        btnCloseRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getSenRedDes(sendRedView, anchor_gold, 1);
                sendRedDialog.dismiss();
            }
        });
        // Starts from the current pageNo, then swaps the send dialog for the list dialog.
        tvFindRedList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getRedList(token, userId, pageNo, pageSize);
                redListDialog.show();
                sendRedDialog.dismiss();
            }
        });
        // Cancelling recharge also clears the amount and closes the send dialog if it is open, so
        // the oversize amount is not sent.
        btnReCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goRechargeDialog.dismiss();
                if (sendRedDialog.isShowing()) {
                    etTotalGold.setText("");
                    etTotalGold.setHint("0.00");
                    sendRedDialog.dismiss();
                }
            }
        });
        // Hides the big-gift view before leaving for the recharge screen.
        btngOConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveIvGift.setVisibility(View.INVISIBLE);
                startActivity(new Intent(StartLiveActivity.this, GoldBeansRechargeActivity.class));
                goRechargeDialog.dismiss();
            }
        });
        // Validates the red-packet amount as it is typed: it warns on a leading zero (without
        // removing it), mirrors the amount into the summary, shows the maximum packet count, and
        // opens the recharge dialog when the amount exceeds the balance.
        etTotalGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String gold = etTotalGold.getText().toString().trim();
                if (!TextUtils.isEmpty(gold)) {
                    CharSequence sub = gold.subSequence(0, 1);
                    if (!TextUtils.isEmpty(sub) && sub.equals("0")) {
                        t("首位不可以为0");
                    }
                }
                // Clearing the field stops here, before any number parsing.
                if (gold.isEmpty()) return;
                tvGoldNum.setText(gold);
                // The count limit is the amount capped at 1000: typing 250 shows a maximum of 250
                // packets, typing 1500 shows 1000.
                if (Double.parseDouble(gold) > 1000) {
                    tvMaxRedNum.setText("红包数量最大为1000个");
                } else {
                    tvMaxRedNum.setText("红包数量最大为" + gold + "个");
                }
                if (Double.parseDouble(gold) > anchor_gold) {
                    goRechargeDialog.show();
                }
            }
        });
        etGoldNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count field only gets the leading-zero warning; its value is read by the
                // presenter when sending.
                String gold = etGoldNum.getText().toString().trim();
                if (!TextUtils.isEmpty(gold)) {
                    CharSequence sub = gold.subSequence(0, 1);
                    if (!TextUtils.isEmpty(sub) && sub.equals("0")) {
                        t("首位不可以为0");
                    }
                }
            }
        });
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(TAG, "onItemClick: 列表" + position + "红包id");
                // The chosen packet id is kept in redId so the record dialog's refresh and
                // load-more request the same packet.
                redId = redList.get(position).getRedId();
                redDesPageNo = 1;
                mPresenter.getRedDes(token, redList.get(position).getRedId(), redDesPageNo, redDesPageSize);
                redDesDialog.show();
            }
        });
        // Load-more advances the record page; refresh restarts from page 1. showRefreshRedDes then
        // replaces or appends based on redDesPageNo.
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
        // Same scheme for the sent-packet list; showRedList replaces on page 1 and appends
        // otherwise.
        refreshRedList.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                mPresenter.getRedList(token, userId, pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                mPresenter.getRedList(token, userId, pageNo, pageSize);
            }
        });
        ivCloseRedList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redListDialog.dismiss();

            }
        });

    }

    /**
     * Returns a new presenter for this view; the other code in this class uses the mPresenter
     * field.
     */
    @Override
    public StartLivePresenterImpl creatPresenter() {
        return new StartLivePresenterImpl(this);
    }

    /**
     * Asks for the camera and microphone permissions once per activity instance and marks the app
     * as being inside a chat room.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isCheck) {
            isCheck = false;
            checkPermissions(needPermissions);
        }
        Log.i("yang", "onResume: ");
        GoldLivingApp.isInChantRoom = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the keyboard state so the switchable panel can restore its height on return.
        panelRoot.recordKeyboardStatus(getWindow());
    }

    /**
     * When the activity is hidden without the leave confirmation, the anchor tells the room it
     * will return soon. Every stop posts a sticky CloseShopDialogBean so a subscriber can close
     * the shop dialog.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!isClose) {
            if (mRole == 1) {
                sendMsgUtil.sendInforMsg("普通", String.valueOf(userLevel), "主播离开一下，马上回来~~~", "1");
                t("请勿离开太久,小宝贝们在等着你回来");
            }
        }
        CloseShopDialogBean dialogBean = new CloseShopDialogBean();
        EventBus.getDefault().postSticky(dialogBean);
    }


    /**
     * Stops capture, tears down the streaming manager, leaves the chat room, clears every handler
     * queue and the danmaku view, stops music and big-gift tasks, and clears the in-chat-room
     * flag.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mRTCStreamingManager.stopCapture();
        mRTCStreamingManager.destroy();
        giftControl.cleanAll();
        sendMsgUtil.quitChatRoom();
        // The self-reposting refresh runnable is removed here; without this it would keep querying
        // after destruction.
        refreshDataHandler.removeCallbacks(runnableData);
        refreshDataHandler.removeCallbacksAndMessages(null);
        rcHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        mTuHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
        try {
            // Only present if music was picked; stop errors are caught so the rest of onDestroy is
            // not affected.
            if (audioMixer != null) {
                audioMixer.pause();
                audioMixer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        BigGiftManager.clearTask();
        GoldLivingApp.isInChantRoom = false;

    }


    /**
     * Reacts to publisher state changes: when ready the anchor begins pushing after a delay,
     * several loss states schedule a restart, and torch and camera-switch states re-apply effects
     * or resume frame processing.
     */
    @Override
    public void onStateChanged(StreamingState streamingState, Object o) {
        Log.i("streamingState", "onStateChanged: ");
        switch (streamingState) {
            case PREPARING:
                Log.d(TAG, "onStateChanged state:preparing");
                break;
            case READY:
                if (mRole == 1) {
                    // Pushing starts 3 seconds after READY; startStreaming runs on a new thread so
                    // the main thread does not block on it.
                    new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mRTCStreamingManager != null) {
                                        mRTCStreamingManager.startStreaming();
                                    }

                                }
                            }).start();
                        }
                    }.start();
                }
                Log.d(TAG, "onStateChanged state:ready");
                break;
            case CONNECTING:
                Log.d(TAG, "onStateChanged state:connecting");
                break;
            case STREAMING:
                Log.d(TAG, "onStateChanged state:streaming");
                break;
            // Shutdown, I/O error, disconnect and unknown states each queue a restart 5 seconds
            // later through mHandler.
            case SHUTDOWN:
                sendReconnectMessage();
                Log.d(TAG, "onStateChanged state:shutdown");
                break;
            case IOERROR:
                Log.d(TAG, "onStateChanged state:io error");
                sendReconnectMessage();

                break;
            // State 15 shows the "stream disconnected" toast before the reconnect is queued.
            case DISCONNECTED:
                EventBus.getDefault().post(new RTCMsgEvent(15, "id" + userId));
                sendReconnectMessage();
                Log.d(TAG, "onStateChanged state:disconnected");
                break;
            case UNKNOWN:
                sendReconnectMessage();
                Log.d(TAG, "onStateChanged state:unknown");
                break;
            case SENDING_BUFFER_EMPTY:
                Log.d(TAG, "onStateChanged state:sending buffer empty");
                break;
            case SENDING_BUFFER_FULL:
                Log.d(TAG, "onStateChanged state:sending buffer full");
                break;
            case OPEN_CAMERA_FAIL:
                Log.d(TAG, "onStateChanged state:open camera failed");
                break;
            // State 11 tells the user that audio recording permission is off.
            case AUDIO_RECORDING_FAIL:
                EventBus.getDefault().post(new RTCMsgEvent(11, "id" + userId));
                Log.d(TAG, "onStateChanged state:audio recording failed");
                break;
            // A torch change replays the sticker and filter 500 ms later; removing pending
            // messages first leaves at most one replay queued.
            case TORCH_INFO:
                mTuHandler.removeCallbacksAndMessages(null);
                mTuHandler.sendMessageDelayed(mTuHandler.obtainMessage(MESSAGE_REPLAY_MEDIA_EFFECT), 500);
                break;
            // Ends the pass-through that iv_camera started before switchCamera.
            case CAMERA_SWITCHED:
                mEnableProcess = true;
                break;
            default:
                break;
        }
    }

    private static final int MESSAGE_REPLAY_MEDIA_EFFECT = 102;

    /**
     * The SDK's restart request is answered by starting to stream again, and its result is
     * returned.
     */
    @Override
    public boolean onRestartStreamingHandled(int i) {
        return mRTCStreamingManager.startStreaming();
    }


    /**
     * Picks the first preview size in list order whose height is at least 720 and returns null
     * when none qualifies or the list is null. Example: for 640×480, 1280×720, 1920×1080 it
     * returns 1280×720.
     */
    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        Iterator<Camera.Size> iterator;
        Camera.Size size;
        if (list != null) {
            for (iterator = list.iterator(); iterator.hasNext(); ) {
                size = iterator.next();
                if (size.height >= 720) {
                    return size;
                }
            }
        }
        return null;
    }

    /**
     * -1 is returned instead of choosing from the offered frame-rate ranges.
     */
    @Override
    public int onPreviewFpsSelected(List<int[]> list) {
        return -1;
    }

    /**
     * Position 0 removes every live sticker. Another position shows a downloaded group from the
     * local sticker package and remembers it in mShowStickerGroup for replayMediaEffect; a group
     * not yet downloaded is downloaded instead of shown.
     */
    @Override
    public void onStickerGroupSelected(StickerGroup stickerGroup, StickerListAdapter.StickerHolder stickerHolder, int position) {
        if (position == 0) {
            mFilterEngine.removeAllLiveSticker();
            stickerListAdapter.setSelectedPosition(position);
            mShowStickerGroup = null;
        } else {
            if (stickerListAdapter.isDownloaded(stickerGroup)) {
                stickerListAdapter.setSelectedPosition(position);
                StickerGroup group = StickerLocalPackage.shared().getStickerGroup(stickerGroup.groupId);
                mFilterEngine.showGroupSticker(group);
                mShowStickerGroup = group;
            } else {
                stickerListAdapter.downloadStickerGroup(stickerGroup, stickerHolder);
            }
        }
    }

    /**
     * Presenter errors: an abnormal-close message ends the screen, an empty red-packet page stops
     * load-more with "no more" text, and any other message becomes a toast.
     */
    @Override
    public void onError(String msg) {
        Log.e("https", "错误信息====" + msg);
        if ("异常关闭".equals(msg)) {
            t(msg);
            try {
                watchliveHeartLayout.clearAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isLeave = true;
            finish();
        } else if ("没有红包信息".equals(msg)) {
            refreshRedList.finishLoadmore();
            t("没有更多了");
        } else {
            t(msg);
        }
    }

    /**
     * Hides the live overlay and shows the end summary. The viewer count gets 1 added before
     * formatting, so 41 from the server is shown as 42.
     */
    @Override
    public void finishLiving(FinishLivingBean finishLivingBean) {
        userGridView.setVisibility(View.INVISIBLE);
        ivLiveSendRed.setVisibility(View.INVISIBLE);
        liveChatlist.setVisibility(View.INVISIBLE);
        idAndNum.setVisibility(View.INVISIBLE);
        ll_anchor.setVisibility(View.INVISIBLE);
        ll_see_num.setVisibility(View.INVISIBLE);
        llLiveBottom.setVisibility(View.INVISIBLE);
        endWindow.show();
        endGold.setText(String.valueOf(finishLivingBean.getData().getGold()));
        int viewNum = finishLivingBean.getData().getViewNum() + 1;
        endNumber.setText(UiUtils.setPlayOrViewTimes(viewNum));
        endTime.setText(TimeUtils.secToTime(finishLivingBean.getData().getLivingDuration()));
    }

    /**
     * Applies the anchor's data on every refresh: VIP badge (0 none, 1 a static image, 2 an
     * animation played once), one-time avatar, follower, audience and gold counts, balance and
     * room id, then sends a refresh message to the room with level, gold and click count.
     */
    @Override
    public void queryActor(QueryActorBean queryActorBean) {
        if (queryActorBean.getData().getVip() == 0) {
            ivVip.setVisibility(View.GONE);
        } else if (queryActorBean.getData().getVip() == 1) {
            ivVip.setVisibility(View.VISIBLE);
            Glide.with(GoldLivingApp.getContext()).load(R.drawable.v_sixty).into(ivVip);
        } else if (queryActorBean.getData().getVip() == 2) {
            ivVip.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.v_huandred).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // setLoopCount(1) plays the VIP animation once instead of looping; returning
                    // false lets Glide still place the drawable.
                    if (resource instanceof GifDrawable) {
                        ((GifDrawable) resource).setLoopCount(1);
                    }
                    return false;
                }
            }).into(ivVip);
        }
        if (updateAnchorHead) {
            GlideApp.with(GoldLivingApp.getContext()).load(queryActorBean.getData().getHeadImage()).centerCrop().placeholder(R.drawable.default_head).skipMemoryCache(true).transform(new CropCircleTransformation()).into(liveAnchorAvatar);
            updateAnchorHead = false;
        }
        anchorHead = queryActorBean.getData().getHeadImage();
        anchorName = queryActorBean.getData().getUsername();
        tvLiveAnchorFansNum.setText("" + queryActorBean.getData().getClickNum());
        // The count from a "count" message takes priority; the local viewer list size is the
        // fallback.
        if (!TextUtils.isEmpty(liveRoomNum)) {
            tvUserNum.setText(liveRoomNum);
        } else {
            tvUserNum.setText("" + userLists.size());
        }
        tvLiveAnchorName.setText(queryActorBean.getData().getUsername());
        tvLiveAnchorGoldNum.setText(String.valueOf(queryActorBean.getData().getGold()));
        // The balance read here is used to check red-packet amounts, so it stays current with each
        // refresh.
        anchor_gold = queryActorBean.getData().getGoldBean();
        liveAnchorId.setText("" + queryActorBean.getData().getLivingRoomId());
        sendMsgUtil.sendRefreshrMsg(String.valueOf(queryActorBean.getData().getLevel()), String.valueOf(queryActorBean.getData().getGold()), String.valueOf(queryActorBean.getData().getClickNum()));
    }

    /**
     * Called back by the presenter with the dialog's amount, count and wish text; sends the packet
     * and closes the dialog.
     */
    @Override
    public void getSendRedDes(int goldNum, int redNum, String des) {
        mPresenter.sendRed(token, userId, goldNum, redNum, des);
        sendRedDialog.dismiss();
    }

    /**
     * After the server accepts a packet: toasts its message, refreshes the anchor data, stores the
     * new balance so the next send check uses it, and tells the room about the packet id and wish.
     */
    @Override
    public void sendRed(SendRedBean sendRedBean, String des) {
        t(sendRedBean.getErrMsg());
        if (mRole == 1) {
            mPresenter.queryActor(token, userId, chatroomId);
        } else {
            mPresenter.queryActor(token, Long.parseLong(anchorId), chatroomId);
        }
        editor.putString("userGoldBean", String.valueOf(sendRedBean.getData().getGoldBean())).commit();
        sendMsgUtil.sendRedPacMsg(String.valueOf(userLevel), sendRedBean.getData().getRedPackageId(), des);
    }

    /**
     * The server list replaces the local viewers; the presenter adds the entries and showTopUser
     * resizes the grid.
     */
    @Override
    public void getUserInfoList(LivingRoomUserInfoBean livingRoomUserInfoBean) {
        userLists.clear();
        mPresenter.addUserList(userAdapter, userLists, livingRoomUserInfoBean);
        showTopUser();
    }

    @Override
    public void findUserInfo(String id) {
        mPresenter.findUserInfo(token, userId, Long.parseLong(id), Long.parseLong(anchorId), chatroomId);
    }

    /**
     * Keeps the clicked user's gag status so the manage dialog can offer gag or un-gag.
     */
    @Override
    public void managerAudience(boolean clickerGagStatus) {
        this.clickerGagStatus = clickerGagStatus;
        mPresenter.showManageDilog(mRole, manageView, manageDialog, clickerGagStatus);
    }

    /**
     * Remembers the clicked user's id, level and name; the report, gag, kick, manager, follow and
     * invite actions below use them.
     */
    @Override
    public void showUserDialog(AudienceInfoBean audienceInfoBean) {
        mPresenter.showAudienceInfo(liveIvGift, rtcList, audienceView, showUserInfoDialog, audienceInfoBean, userId, Long.parseLong(anchorId), mRole);
        clickUserId = audienceInfoBean.getData().getUserId();
        clickLevel = audienceInfoBean.getData().getLevel();
        clickName = audienceInfoBean.getData().getUserName();
    }

    /**
     * Shows the grab dialog with the anchor's avatar and name, which queryActor stored.
     */
    @Override
    public void showRedPackage(String redPackageId, String content) {
        mPresenter.showRedDialog(grabRedView, grabRedDialog, redPackageId, anchorHead, anchorName, content);
    }

    @Override
    public void showReportDialog() {
        mPresenter.showReportDialog(reportView, reportDialog);
    }

    @Override
    public void reportUser(String reason) {
        mPresenter.reportUser(token, reason, userId, clickUserId);
    }

    @Override
    public void reportUserSuccess() {
        reportDialog.dismiss();
        toast("您的举报已收到，我们会尽快做出处理");
    }

    @Override
    public void gagUser() {
        mPresenter.addGagUser(token, clickUserId, String.valueOf(chatroomId));
    }

    /**
     * Announces the gag with the clicked user's level and name, then closes the manage dialog.
     */
    @Override
    public void sendGagMsg(String msg) {
        sendMsgUtil.sendManageMsg("禁言", String.valueOf(clickLevel), String.valueOf(clickUserId), String.valueOf(clickName), clickName + "被禁言了");
        t("禁言成功");
        manageDialog.dismiss();
    }

    @Override
    public void sendRemoveGagMsg(String msg) {
        sendMsgUtil.sendManageMsg("解除禁言", String.valueOf(clickLevel), String.valueOf(clickUserId), String.valueOf(clickName), clickName + "被解除禁言了");
        t("解除禁言成功");
        manageDialog.dismiss();
    }

    /**
     * Announces the kick, asks the server to block the user, and removes the user from the local
     * viewer grid without waiting for a refresh.
     */
    @Override
    public void blockUser() {
        sendMsgUtil.sendManageMsg("踢人", String.valueOf(clickLevel), String.valueOf(clickUserId), String.valueOf(clickName), clickName + "被踢了");
        mPresenter.addBlockUser(token, clickUserId, String.valueOf(chatroomId));
        t("踢人成功");
        manageDialog.dismiss();
        // Removes matching entries by index while the loop counts upward.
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

    @Override
    public void setManager() {
        mPresenter.addManager(token, userId, clickUserId);
    }

    /**
     * Called after the server accepts the new manager; the room is told through a manage message.
     */
    @Override
    public void sendManageMsg() {
        t("设置管理员成功");
        manageDialog.dismiss();
        sendMsgUtil.sendManageMsg("管理", String.valueOf(clickLevel), String.valueOf(clickUserId), String.valueOf(clickName), "设为管理了");
    }

    /**
     * Passes the followed user's id to handleMessage case 100, which updates push tags using
     * isFollow.
     */
    @Override
    public void addFollowSuccess(String id) {
        if (isFollow) {
            t("关注成功");
        } else {
            t("取消关注成功");
        }
        rcHandler.sendMessage(rcHandler.obtainMessage(100, id));
    }

    /**
     * The button text decides the action: the follow label means follow, anything else unfollow.
     * Following oneself is refused before any request.
     */
    @Override
    public void addFollow(String status) {
        if (status.equals("关注")) {
            isFollow = true;
        } else {
            isFollow = false;
        }
        if (clickUserId == userId) {
            t("不能关注自己");
        } else {
            mPresenter.addFollow(token, String.valueOf(clickUserId), String.valueOf(userId));
        }
    }

    /**
     * An invitation goes out while fewer or more than two participants are listed; at exactly two
     * it is refused with a toast.
     */
    @Override
    public void sendInviteRTCMsg() {
        if (rtcList.size() != 2) {
            sendMsgUtil.sendManageMsg("邀请连麦", String.valueOf(userLevel), String.valueOf(clickUserId), nice_name, "邀请连麦");
            if (showUserInfoDialog != null && showUserInfoDialog.isShowing()) {
                showUserInfoDialog.dismiss();
            }
        } else {
            t("最多同时邀请两个人加入连麦房间");
        }
    }

    /**
     * Page 1 replaces the list and ends the refresh animation; later pages append and end
     * load-more.
     */
    @Override
    public void showRedList(RedListBean redListBean, int page) {
        if (page == 1) {
            refreshRedList.finishRefresh();
            redList.clear();
            redList.addAll(redListBean.getData());
        } else {
            refreshRedList.finishLoadmore();
            redList.addAll(redListBean.getData());
        }
        redListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRedDesList(RedDesBean redDesBean) {
        mPresenter.showRedDesDialod(redDesBean, redDesDialog, redDesView);
    }

    @Override
    public void grabRed(String redPackageId) {
        mPresenter.grabRed(token, userId, Long.parseLong(redPackageId));
    }

    /**
     * A claim of 0 gold counts as a failed grab and opens the failure dialog; any other amount
     * shows the coin animation and success dialog with the anchor's details.
     */
    @Override
    public void grabedRed(long redPackageId, int gold) {
        grabRedDialog.dismiss();
        Log.e("https", "111111111111111111111111111");
        if (gold == 0) {
            Log.e("https", "2222222222222222222222");
            mPresenter.grabRedFal(redPackageId, grabRedFalView, grabRedFalDialog);
        } else {
            mPresenter.grabRedSuc(goldGifView, goldGifDialog, redPackageId, grabRedSucView, grabRedSucDialog, anchorHead, anchorName, String.valueOf(gold));
        }
    }

    /**
     * Opens the record dialog for a packet from a claim dialog, starting again at page 1.
     */
    @Override
    public void findRedList(long redPackageId) {
        redId = redPackageId;
        redDesPageNo = 1;
        mPresenter.getRedDes(token, redPackageId, redDesPageNo, redDesPageSize);
        redDesDialog.show();
    }

    /**
     * Uses the activity's redDesPageNo, not a value from the response, to choose between replace
     * and append.
     */
    @Override
    public void showRefreshRedDes(RedDesBean.DataBean dataBean) {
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
    public void removeGag() {
        mPresenter.removeGagUser(token, clickUserId, String.valueOf(chatroomId));
    }

    /**
     * Removes a participant from the conference and from rtcList, and closes the user card; errors
     * are printed and ignored.
     */
    @Override
    public void kickRTCUser(String rtcId) {
        try {
            mRTCStreamingManager.kickoutUser(rtcId);
            // With an empty list there is nothing to remove, so only the icon returns to the idle
            // mic image.
            if (rtcList.size() == 0) {
                liveIvChatRoom.setImageResource(R.drawable.live_mic);
            } else {
                for (int i = 0; i < rtcList.size(); i++) {
                    try {
                        if (rtcList.get(i).getUserId().equals(rtcId)) {
                            rtcList.remove(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (showUserInfoDialog != null && showUserInfoDialog.isShowing()) {
                showUserInfoDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A completed share earns experience through the presenter.
     */
    @Override
    public void shareLiving() {
        mPresenter.addExperienceValue(token, userId);
    }

    /**
     * The chosen share target is kept until the share URL arrives in share.
     */
    @Override
    public void shareLivingType(int shareType) {
        this.shareType = shareType;
        mPresenter.getShareUrl(token, chatroomId);
    }

    /**
     * Shares the fetched URL with the anchor avatar; the title depends on shareCatagery.
     */
    @Override
    public void share(String url) {
        if (shareCatagery == 0) {
            mPresenter.shareLiving(shareType, GoldLivingApp.getContext(), url, anchorHead, shareTitle, "黄金波直播");
        } else {
            mPresenter.shareLiving(shareType, GoldLivingApp.getContext(), url, anchorHead, livingTitle, "黄金波直播");
        }
    }

    /**
     * After claiming a packet the next share uses a title naming the packet's sender.
     */
    @Override
    public void grabGoldBeanShare(String name) {
        shareCatagery = 0;
        shareTitle = "我领取了" + name + "的红包，赶快来黄金波赚取金币吧";
    }

    @Override
    public void queryGagUserList(long gagUserId) {
        mPresenter.getGagUsers(token, String.valueOf(chatroomId), gagUserId);
    }

    /**
     * The shop icon is shown only when the anchor has goods.
     */
    @Override
    public void haveGoods(int goodsNum) {
        if (goodsNum > 0) {
            liveIvMessageGood.setVisibility(View.VISIBLE);
        } else {
            liveIvMessageGood.setVisibility(View.GONE);
        }
    }

    /**
     * Reports audio recording failures as handled by returning true.
     */
    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        return true;
    }

    /**
     * Zoom changes are not handled, so false is returned.
     */
    @Override
    public boolean onZoomValueChanged(float v) {
        return false;
    }

    /**
     * Queues a streaming restart when the network returns; exceptions are caught.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        try {
            super.onNetworkConnected(type);
            sendReconnectMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        t("小主，您的网络已断开连接");
    }

    /**
     * Runs on the main looper; the restart itself goes to a new thread so startStreaming does not
     * block the UI.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RESTART_STREAMING:
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mRTCStreamingManager.startStreaming();

                            Log.i(TAG, "sendReconnectMessage: ssssssss");
                        }
                    }).start();
                    break;
                default:
                    Log.e(TAG, "Invalid message");
                    break;
            }
        }
    };

    private static final int RESTART_STREAMING = 1;

    /**
     * Each call queues its own delayed restart; calls are not merged.
     */
    private void sendReconnectMessage() {
        mHandler.sendMessageDelayed(mHandler.obtainMessage(RESTART_STREAMING), 5000);
    }

    /**
     * Drags the red-packet button within the screen bounds and decides whether the gesture ends as
     * a click. Returning false on ACTION_UP (a press of 100 ms or less without movement) lets the
     * view's click handler open the send dialog; any move or longer press returns true and
     * consumes the release.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // ACTION_DOWN returns false, so the view still receives the press.
            case MotionEvent.ACTION_DOWN:
                isclick = false;
                startTime = System.currentTimeMillis();
                lastX = (int) event.getRawX();//获取触摸事件触摸位置的原始X坐标
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Pins the dragged position in layout params; otherwise the next layout pass would
                // move the button back.
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.leftMargin = v.getLeft();
                layoutParams1.topMargin = v.getTop();
                layoutParams1.setMargins(v.getLeft(), v.getTop(), 0, 0);
                v.setLayoutParams(layoutParams1);
                endcTime = System.currentTimeMillis();
                if ((endcTime - startTime) > 100) {
                    isclick = true;
                } else {
                    isclick = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                isclick = true;
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                // Each move shifts all four edges by the delta since the last event, and the
                // checks below clamp them. Example: screenWidth 1080, width 150, right 1150 with
                // dx 50 gives r 1200, so r becomes 1080 and l 930.
                int l = v.getLeft() + dx;
                int b = v.getBottom() + dy;
                int r = v.getRight() + dx;
                int t = v.getTop() + dy;

                //下面判断移动是否超出屏幕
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
                // lastX/lastY are updated after moving so the next delta is relative to this
                // event.
                v.layout(l, t, r, b);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                v.invalidate(l, t, r, b);
                break;
        }
        return isclick;
    }

    /**
     * Requests only the permissions that findDeniedPermissions returns; when none are returned no
     * dialog appears.
     */
    private void checkPermissions(String... args) {
        List<String> needPermissions = findDeniedPermissions(args);//找出未授权或需要说明的权限
        if (null != needPermissions && needPermissions.size() > 0) {
            ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), PERMISSON_REQUESTCODE);
        }
    }


    /**
     * Lists each permission that is not granted or for which the system would show a rationale.
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<String>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {

                needRequestPermissionList.add(perm);
                //添加没有允许的权限，下次再一起申请
            }
        }
        return needRequestPermissionList;
    }

    //检测是否所有的权限都已经授权
    private boolean verifyPermissions(int[] grantResults) {
        // An empty result array passes, so a cancelled request shows no toast.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A denial only shows a toast; the screen keeps running.
     */
    @Override //请求权限回调
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                t("为保证功能的正常使用，请开启相关权限");
            }
        }
    }

    /**
     * Returning from settings re-checks permissions. Returning from music selection fetches the
     * audio mixer once, loops the chosen file and plays it; a missing intent or path error is
     * caught and printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SETTING_REQUESTCODE) {
            checkPermissions(needPermissions);
        } else if (requestCode == MUSIC_OK) {
            try {
                // The mixer is fetched only once and reused for later picks.
                if (audioMixer == null) {
                    audioMixer = mRTCStreamingManager.getAudioMixer();
                }
                audioMixer.setOnAudioMixListener(new OnAudioMixListener() {
                    @Override
                    public void onStatusChanged(MixStatus status) {
                        Log.i(TAG, "onStatusChanged: " + status.name());
                    }

                    @Override
                    public void onProgress(long pos, long total) {
                        Log.i(TAG, "onProgress: " + pos);
                        Log.i(TAG, "onProgress: " + total);
                    }
                });
                path = data.getStringExtra("path");
                if (path != null) {
                    try {
                        // The second argument loops the file.
                        audioMixer.setFile(path, true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                audioMixer.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A tap on the local preview returns the swapped view to its remote window, checking A before
     * B, then replays the effects 500 ms later.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        Log.i(TAG, "onSingleTapUp:zoulema ");
        if (!switchAFlag) {
            mRTCStreamingManager.switchRenderView(cameraPreviewFrameView, RemoteGLSurfaceViewA);
            switchAFlag = true;
        } else if (!switchBFlag) {
            mRTCStreamingManager.switchRenderView(cameraPreviewFrameView, RemoteGLSurfaceViewB);
            switchBFlag = true;
        }
        // Re-applies sticker and filter after the render view changes; pending replays are dropped
        // first so a single one runs.
        mTuHandler.removeCallbacksAndMessages(null);
        mTuHandler.sendMessageDelayed(mTuHandler.obtainMessage(MESSAGE_REPLAY_MEDIA_EFFECT), 500);
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_live;
    }


    @Override
    public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {

    }


    /**
     * Deletes the last emoji token when the text ends with "]", otherwise simulates one backspace,
     * then re-renders emojis. Example: "hi[smile]" becomes "hi". It works from the end of the
     * text, not from the cursor.
     */
    @Override
    public void onEmojiDelete() {
        String text = sendEdt.getText().toString();
        if (text.isEmpty()) {
            return;
        }
        if ("]".equals(text.substring(text.length() - 1, text.length()))) {
            int index = text.lastIndexOf("[");
            // A "]" without any "[" is deleted like a normal character.
            if (index == -1) {
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                sendEdt.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                displayTextView();
                return;
            }
            sendEdt.getText().delete(index, text.length());
            displayTextView();
            return;
        }
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        sendEdt.onKeyDown(KeyEvent.KEYCODE_DEL, event);
        displayTextView();
        Log.i("emoji", "onEmojiClick: shanchule");
    }

    /**
     * Inserts the emoji's text at the cursor, or appends it when there is no selection, then
     * re-renders the emoji images.
     */
    @Override
    public void onEmojiClick(Emoji emoji) {
        Log.i("emoji", "onEmojiClick: xuanzele" + emoji);
        if (emoji != null) {
            int index = sendEdt.getSelectionStart();
            Editable editable = sendEdt.getEditableText();
            if (index < 0) {
                editable.append(emoji.getContent());
            } else {
                editable.insert(index, emoji.getContent());
            }
        }
        displayTextView();
    }

    /**
     * Re-renders bracketed emoji codes in the input as images; an I/O error is only printed.
     */
    private void displayTextView() {
        try {
            EmojiUtil.handlerEmojiText(sendEdt, sendEdt.getText().toString(), this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A participant (role 2) joins the conference as soon as it is ready, whereas the anchor
     * starts it when the first participant is added in state 3. A failed reconnect is handled like
     * a participant leaving (state 6), and a kick by the host is state 8.
     */
    @Override
    public void onConferenceStateChanged(RTCConferenceState rtcConferenceState, int i) {
        switch (rtcConferenceState) {
            case READY:
                Log.i(TAG, "onConferenceStateChanged:READY ");
                if (mRole == 2) {
                    mPresenter.startConference(mRTCStreamingManager, userId, roomName, roomToken);
                }
                break;
            case RECONNECT_FAIL:
                EventBus.getDefault().post(new RTCMsgEvent(6, "id" + userId));
                Log.i(TAG, "onConferenceStateChanged:CONNECT_FAIL ");
                break;
            case USER_JOINED_AGAIN:
                Log.i(TAG, "onConferenceStateChanged: USER_JOINED_AGAIN");
                break;
            case VIDEO_PUBLISH_FAILED:
                Log.i(TAG, "onConferenceStateChanged: VIDEO_PUBLISH_FAILED");
            case AUDIO_PUBLISH_FAILED:
                Log.i(TAG, "onConferenceStateChanged: AUDIO_PUBLISH_FAILED");
                break;
            case USER_KICKOUT_BY_HOST:
                EventBus.getDefault().post(new RTCMsgEvent(8, "id" + userId));
                break;
            case VIDEO_PUBLISH_SUCCESS:
                Log.i(TAG, "onConferenceStateChanged: VIDEO_PUBLISH_SUCCESS");
                break;
            case AUDIO_PUBLISH_SUCCESS:
                Log.i(TAG, "onConferenceStateChanged: AUDIO_PUBLISH_SUCCESS");
                break;
            case AUDIO_RECORDING_FAIL:
                break;
            case OPEN_CAMERA_FAIL:
                break;
        }
    }

    /**
     * Reports the join as state 2, which tells the room the current participant count, and
     * switches the mic icon to its active image.
     */
    @Override
    public void onUserJoinConference(String s) {
        Log.i(TAG, "onUserJoinConference: " + s);
        EventBus.getDefault().post(new RTCMsgEvent(2, s));
        // The icon update is posted to the view, so it runs on the UI thread.
        liveIvChatRoom.post(new Runnable() {
            @Override
            public void run() {
                liveIvChatRoom.setImageResource(R.drawable.rtc_ing);
            }
        });

    }

    /**
     * If the leaving id equals the anchor id, the room is over and this screen finishes; otherwise
     * state 6 updates the participant list. After a confirmed anchor exit, state 7 is posted again
     * so the live session can end once nobody remains.
     */
    @Override
    public void onUserLeaveConference(String s) {
        Log.i(TAG, "onUserLeaveConference: " + s);
        if (anchorId.equals(s)) {
            t("直播已结束");
            sendMsgUtil.quitChatRoom();
            mPresenter.endRTC(mRTCStreamingManager);
            try {
                watchliveHeartLayout.clearAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isLeave = true;
            finish();
        } else {
            EventBus.getDefault().post(new RTCMsgEvent(6, s));
        }
        if (isClose) {
            EventBus.getDefault().post(new RTCMsgEvent(7, "id" + userId));
        }
    }

    @Override
    public void onRemoteWindowAttached(RTCVideoWindow window, String userId) {
        Log.i(TAG, "onRemoteWindowAttached: " + window + "getGLSurfaceView++++++" + userId);
    }

    /**
     * A remote window losing its participant gives any swapped local preview back to the main
     * view, on the UI thread because the SDK calls this elsewhere.
     */
    @Override
    public void onRemoteWindowDetached(RTCVideoWindow window, String userId) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!switchAFlag) {
                        mRTCStreamingManager.switchRenderView(cameraPreviewFrameView, windowA.getRTCSurfaceView());
                        switchAFlag = true;
                    }
                    if (!switchBFlag) {
                        mRTCStreamingManager.switchRenderView(cameraPreviewFrameView, RemoteGLSurfaceViewB);
                        switchBFlag = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFirstRemoteFrameArrived(String userId) {
        Log.i(TAG, "onFirstRemoteFrameArrived: " + userId);
    }

    /**
     * Central dispatcher of RTCMsgEvent codes posted by this class, on the main thread: 2 count
     * broadcast, 3 participant added, 4 kick, 6 participant left, 7 anchor exit, 8 kicked, 9
     * banned, 10 viewer reload, 11 mic denied, 12 anchor left, 13 chat join failed, 14 show gift
     * view, 15 disconnected, 16 filter chosen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRTCEvent(RTCMsgEvent msg) {
        if (msg.getState() == 0) {

        } else if (msg.getState() == 2) {
            // Tells the room how many participants are now in the conference.
            sendMsgUtil.sendInforMsg("连麦", String.valueOf(userLevel), String.valueOf(rtcList.size()), "1");

        } else if (msg.getState() == 3) {

            // Adds the participant recorded from the agree message. When it is the first one, the
            // anchor starts the conference.
            RTCUserInfoBean rtcUserInfoBean = new RTCUserInfoBean(rtcUserName, rtcUserId, rtcUserHead);
            rtcList.add(rtcUserInfoBean);
            rtcAdapter.notifyDataSetChanged();
            if (rtcList.size() == 1 && mRole == 1) {
                mPresenter.startConference(mRTCStreamingManager, userId, roomName, roomToken);
            }
        } else if (msg.getState() == 4) {
            // The anchor kicks a participant from the popup; once the list is empty the anchor
            // ends the conference.
            mRTCStreamingManager.kickoutUser(msg.getUserId());
            rtcWindow.dismiss();
            if (rtcList.size() == 0) {
                liveIvChatRoom.setImageResource(R.drawable.live_mic);
                if (mRole == 1) {
                    mPresenter.endRTC(mRTCStreamingManager);
                }
            } else {
                for (int i = 0; i < rtcList.size(); i++) {
                    if (rtcList.get(i).getUserId().equals(msg.getUserId())) {
                        rtcList.remove(i);
                    }
                }
                if (rtcList.size() == 0 && mRole == 1) {
                    mPresenter.endRTC(mRTCStreamingManager);
                }
            }
        } else if (msg.getState() == 6) {
            // A participant left: remove them, reset the icon and end the conference when none
            // remain, then broadcast the new count.
            if (rtcList.size() == 0) {
                liveIvChatRoom.setImageResource(R.drawable.live_mic);
                if (mRole == 1) {
                    mPresenter.endRTC(mRTCStreamingManager);
                }
            } else {
                for (int i = 0; i < rtcList.size(); i++) {
                    if (rtcList.get(i).getUserId().equals(msg.getUserId())) {
                        rtcList.remove(i);
                    }
                }
                if (rtcList.size() == 0) {
                    liveIvChatRoom.setImageResource(R.drawable.live_mic);
                    if (mRole == 1) {
                        mPresenter.endRTC(mRTCStreamingManager);
                    }
                }
            }
            // If the anchor has already confirmed leaving, state 7 is retried so the live session
            // can finish once this departure empties the list.
            if (isClose) {
                EventBus.getDefault().post(new RTCMsgEvent(7, "id" + userId));
            }
            sendMsgUtil.sendInforMsg("连麦", String.valueOf(userLevel), String.valueOf(rtcList.size()), "1");
        } else if (msg.getState() == 7) {
            // The anchor's exit finishes the live session only when no participants remain;
            // otherwise it waits for departures to re-post state 7.
            try {
                if (rtcList.size() == 0) {
                    sendMsgUtil.quitChatRoom();
                    mPresenter.endRTC(mRTCStreamingManager);
                    mPresenter.finishLiving(token, streamName, mRTCStreamingManager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.getState() == 8) {
            // Kicked by the anchor: announce the exit, leave chat and conference, and finish.
            t("您已被踢出房间");
            sendMsgUtil.sendInforMsg("退出", String.valueOf(userLevel), "我退出了", "1");
            sendMsgUtil.quitChatRoom();
            rcHandler.removeCallbacksAndMessages(null);
            mRTCStreamingManager.stopConference();
            try {
                watchliveHeartLayout.clearAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isLeave = true;
            finish();
        } else if (msg.getState() == 9) {
            // Banned: show the server's reason when present, then end the live session so the
            // summary appears.
            if (!TextUtils.isEmpty(breakMsg)) {
                t(breakMsg);
            } else {
                t("您已被禁播");
            }
            sendMsgUtil.quitChatRoom();
            rcHandler.removeCallbacksAndMessages(null);
            mPresenter.endRTC(mRTCStreamingManager);
            mPresenter.finishLiving(token, streamName, mRTCStreamingManager);
        } else if (msg.getState() == 10) {
            mPresenter.getUserInfoList(token, chatroomId);
        } else if (msg.getState() == 11) {
            t("录音权限未打开，无法录音");
        } else if (msg.getState() == 12) {
            t("直播已结束");
            sendMsgUtil.sendInforMsg("退出", String.valueOf(userLevel), "连麦", "1");
            sendMsgUtil.quitChatRoom();
            mPresenter.endRTC(mRTCStreamingManager);
            try {
                watchliveHeartLayout.clearAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isLeave = true;
            finish();
        } else if (msg.getState() == 13) {
            // A failed chat join ends the session for the anchor and closes the screen for a
            // participant.
            if (mRole == 1) {
                t("加入聊天室失败,请重新开播");
                mPresenter.endRTC(mRTCStreamingManager);
                mPresenter.finishLiving(token, streamName, mRTCStreamingManager);
            } else {
                t("加入聊天室失败，请重新连麦");
                mPresenter.endRTC(mRTCStreamingManager);
                rcHandler.removeCallbacksAndMessages(null);
                try {
                    watchliveHeartLayout.clearAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isLeave = true;
                finish();
            }
        } else if (msg.getState() == 14) {
            liveIvGift.setVisibility(View.VISIBLE);
        } else if (msg.getState() == 15) {
            t("直播已断开");
        }
        //选择滤镜
        else if (msg.getState() == 16) {
            // The event's user-id field carries the filter code and its position field the index,
            // so a selection from the strip also syncs the swipe index.
            changeVideoFilterCode(msg.getUserId());
            mFocusPostion = msg.position;
        }
    }

    /**
     * Handles chat traffic: 1 gift, 2 red packet, 3 data refresh, 4 notification, 5 manage
     * command, 6 JSON text message, 100 push-tag update, MESSAGE_SENT echo of own messages, -1
     * send error. After any case the chat list is refreshed and false is returned.
     */
    @Override
    public boolean handleMessage(Message message) {

        switch (message.what) {
            case 5:
                ManageMessage manageMessage = (ManageMessage) message.obj;
                // A co-host request is shown in chat.
                if (manageMessage.getType().equals("申请连麦")) {
                    chatListAdapter.addMessage(manageMessage);
                } else if (manageMessage.getType().equals("同意连麦")) {
                    try {
                        rtcUserName = manageMessage.getUserInfo().getName();
                        rtcUserHead = manageMessage.getUserInfo().getPortraitUri().toString();
                        rtcUserId = "id" + manageMessage.getUserInfo().getUserId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    EventBus.getDefault().post(new RTCMsgEvent(3, rtcUserId));
                } else if (manageMessage.getType().equals("禁言") || manageMessage.getType().equals("解除禁言")) {
                    if (manageMessage.getType().equals("禁言")) {
                        chatListAdapter.addMessage(manageMessage);
                    }
                } else if (manageMessage.getType().equals("踢人")) {
                    // In role 2, a kick naming this user triggers state 8, which leaves the room.
                    if (mRole == 2) {
                        if (manageMessage.getType().equals("踢人") && manageMessage.getKickerId().equals(String.valueOf(userId))) {
                            EventBus.getDefault().post(new RTCMsgEvent(8, "id" + userId));
                        }
                    }
                    // The kicked user leaves the local viewer grid for every role, and the kick is
                    // shown in chat.
                    for (int i = 0; i < userLists.size(); i++) {
                        try {
                            if (userLists.get(i).getUserId() == Integer.parseInt(manageMessage.getKickerId())) {
                                userLists.remove(i);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    showTopUser();
                    chatListAdapter.addMessage(manageMessage);
                }
                Log.i(TAG, "handleMessage: RC_send_ManageMsg");
                break;
            case 4:
                InformationNotificationMessages notificationMessage = (InformationNotificationMessages) message.obj;
                // Danmaku text is shown both as a flying comment and as a chat row.
                if (notificationMessage.getType().equals("弹幕")) {
                    mPresenter.startLiveLDanma(this, danmuControl, notificationMessage);
                    chatListAdapter.addMessage(notificationMessage);
                } else if (notificationMessage.getType().equals("点心2")) {
                    try {
                        // Heart notifications animate only while the screen is not leaving.
                        if (!isLeave) {
                            HeartRes.addHeart(watchliveHeartLayout);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (notificationMessage.getType().equals("普通") || notificationMessage.getType().equals("关注") || notificationMessage.getType().equals("点心") || notificationMessage.getType().equals("分享") || notificationMessage.getType().equals("购物")) {
                    chatListAdapter.addMessage(notificationMessage);
                } else if (notificationMessage.getType().equals("进入")) {
                    // Non-numeric levels count as 0. Example: level "25" exceeds 10 and shows the
                    // arrival banner; level "45" also plays the arrival animation once in the gift
                    // view.
                    int leveljoin = notificationMessage.getUserLevel().matches("\\d+") ? Integer.parseInt(notificationMessage.getUserLevel()) : 0;
                    if (leveljoin > 10) {
                        try {
                            mPresenter.addUserComing(notificationMessage, llComing, levelImageBg, tvLevel, tvWatcherCome);
                            if (Integer.parseInt(notificationMessage.getUserLevel()) > 40) {
                                Glide.with(mContext).load(R.drawable.gif50).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        if (resource instanceof GifDrawable) {
                                            ((GifDrawable) resource).setLoopCount(1);
                                        }
                                        return false;
                                    }
                                }).into(liveIvGift);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // Entrants without a gold value are added with 0.0 gold; both branches
                        // insert at the front only when the user is not already listed.
                        if (TextUtils.isEmpty(notificationMessage.getSendGold())) {
                            if (!Utils.contains(userLists, Integer.parseInt(notificationMessage.getUserInfo().getUserId()))) {
                                userLists.add(0, new LivingUserInfos(Integer.parseInt(notificationMessage.getUserInfo().getUserId()), Integer.parseInt(notificationMessage.getUserLevel()), Double.parseDouble("0.0"), notificationMessage.getUserInfo().getPortraitUri().toString()));
                            }
                        } else {
                            if (!Utils.contains(userLists, Integer.parseInt(notificationMessage.getUserInfo().getUserId()))) {
                                userLists.add(0, new LivingUserInfos(Integer.parseInt(notificationMessage.getUserInfo().getUserId()), Integer.parseInt(notificationMessage.getUserLevel()), Double.parseDouble(notificationMessage.getSendGold()), notificationMessage.getUserInfo().getPortraitUri().toString()));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The entry notification is shown in chat whether or not the user was added.
                    chatListAdapter.addMessage(notificationMessage);
                } else if (notificationMessage.getType().equals("退出")) {
                    // The index steps back after each removal so consecutive matches are all
                    // removed.
                    for (int i = 0; i < userLists.size(); i++) {
                        try {
                            if (userLists.get(i).getUserId() == Integer.parseInt(notificationMessage.getUserInfo().getUserId())) {
                                userLists.remove(i);
                                i--;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // For role 2, the anchor's exit ends the session through state 12.
                    if (mRole == 2) {
                        try {
                            if (notificationMessage.getUserInfo().getUserId().equals(anchorId)) {
                                EventBus.getDefault().post(new RTCMsgEvent(12, "id" + userId));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // For the anchor, a participant's exit carrying the co-host marker is handled
                    // as a participant leaving the conference (state 6).
                    if (mRole == 1) {
                        try {
                            if (!TextUtils.isEmpty(notificationMessage.getContent())) {
                                if ("连麦".equals(notificationMessage.getContent())) {
                                    EventBus.getDefault().post(new RTCMsgEvent(6, "id" + notificationMessage.getUserInfo().getUserId()));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Entries and exits change the viewer set, so the grid is resized.
                if (notificationMessage.getType().equals("进入") || notificationMessage.getType().equals("退出")) {
                    showTopUser();
                }
                Log.i(TAG, "handleMessage: RC_send_InformationNotificationMsg");
                break;
            case 3:
                Log.i(TAG, "handleMessage: RC_send_RefreshDataMsg");
                break;
            case 2:
                // Red-packet messages are handled only in role 2, which shows them and lets the
                // presenter offer the grab.
                if (mRole == 2) {
                    RedPackageMessage redPackageMessage = (RedPackageMessage) message.obj;
                    chatListAdapter.addMessage(redPackageMessage);
                    mPresenter.receiveRedPackageMsg(redPackageMessage);
                }
                Log.i(TAG, "handleMessage: RC_send_RedPackageMsg");
                break;
            case 1:
                // A gift reloads the viewer list, since gifts change the gold ranking. Big gifts
                // post state 14 and play the big-gift animation; other gifts show a banner in
                // giftControl.
                mPresenter.getUserInfoList(token, chatroomId);
                GiftMessage giftMessage = (GiftMessage) message.obj;
                chatListAdapter.addMessage(giftMessage);
                if (giftMessage.getType().equals("大礼物")) {
                    EventBus.getDefault().post(new RTCMsgEvent(14, "id" + userId));
                    try {
                        BigGiftModel model = new BigGiftModel(Integer.parseInt(giftMessage.getGiftId()), giftMessage.getPresentImageUrl());
                        BigGiftManager.start(GoldLivingApp.getContext(), liveIvGift, model);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        mPresenter.showSmallGift(giftControl, giftMessage.getGiftNum(), giftMessage.getPresentName(), giftMessage.getPresentName(), giftMessage.getPresentImageUrl(), giftMessage.getUserInfo().getName(), giftMessage.getUserInfo().getUserId(), giftMessage.getUserInfo().getPortraitUri().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Log.i(TAG, "handleMessage: RC_send_GiftMsg");
                break;
            case 6:
                // The content is JSON parsed with Gson into a TextMsgBean; its type selects entry,
                // exit, ban, chat or audience count.
                TextMessage textMessage = (TextMessage) message.obj;
                String readValue = textMessage.getContent();
                Gson gson = new Gson();
                TextMsgBean textMsgBean = gson.fromJson(readValue, TextMsgBean.class);
                if (textMsgBean.getType().equals("进入")) {
                    // The entry is converted into a notification with gold "0.0", so the later
                    // Double.parseDouble of getSendGold succeeds.
                    InformationNotificationMessages messages = new InformationNotificationMessages("进入", String.valueOf(textMsgBean.getUserLevel()), textMsgBean.getContent(), "0.0");
                    try {
                        messages.setUserInfo(new UserInfo(String.valueOf(textMsgBean.getUserId()), textMsgBean.getUserName(), Uri.parse(textMsgBean.getHeadImage())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    chatListAdapter.addMessage(messages);
                    int level = textMsgBean.getUserLevel();
                    if (level > 10) {
                        try {
                            mPresenter.addUserComing(messages, llComing, levelImageBg, tvLevel, tvWatcherCome);
                            if (Integer.parseInt(messages.getUserLevel()) > 40) {
                                Glide.with(mContext).load(R.drawable.gif50).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        if (resource instanceof GifDrawable) {
                                            ((GifDrawable) resource).setLoopCount(1);
                                        }
                                        return false;
                                    }
                                }).into(liveIvGift);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The entrant is added to the front of the grid when not already present.
                    if (!Utils.contains(userLists, Integer.parseInt(messages.getUserInfo().getUserId()))) {
                        userLists.add(0, new LivingUserInfos(Integer.parseInt(messages.getUserInfo().getUserId()), Integer.parseInt(messages.getUserLevel()), Double.parseDouble(messages.getSendGold()), messages.getUserInfo().getPortraitUri().toString()));
                    }
                    showTopUser();
                } else if (textMsgBean.getType().equals("退出")) {
                    try {
                        // Exits only update the grid; they are not shown in chat.
                        InformationNotificationMessages messages = new InformationNotificationMessages("退出", String.valueOf(textMsgBean.getUserLevel()), textMsgBean.getContent(), String.valueOf(1));
                        messages.setUserInfo(new UserInfo(String.valueOf(textMsgBean.getUserId()), textMsgBean.getUserName(), Uri.parse(textMsgBean.getHeadImage())));
                        for (int i = 0; i < userLists.size(); i++) {
                            if (userLists.get(i).getUserId() == Integer.parseInt(messages.getUserInfo().getUserId())) {
                                userLists.remove(i);
                                i--;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showTopUser();
                } else if (textMsgBean.getType().equals("禁播")) {
                    // The reason is stored before posting state 9, which reads it.
                    breakMsg = textMsgBean.getContent();
                    EventBus.getDefault().post(new RTCMsgEvent(9, "id" + userId));
                } else if (textMsgBean.getType().equals("聊天")) {
                    try {
                        InformationNotificationMessages messages = new InformationNotificationMessages("普通", String.valueOf(textMsgBean.getUserLevel()), textMsgBean.getContent(), "0.0");
                        messages.setUserInfo(new UserInfo(String.valueOf(textMsgBean.getUserId()), textMsgBean.getUserName(), Uri.parse(textMsgBean.getHeadImage())));
                        chatListAdapter.addMessage(messages);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (textMsgBean.getType().equals("人数")) {
                    // Stored and shown by the next queryActor refresh.
                    liveRoomNum = textMsgBean.getContent();
                }
                Log.i("ev", "handleMessage: " + textMsgBean + textMsgBean.getType());

                Log.i(TAG, "handleMessage: RC_SEND_BACKGROUNDMSG");
                break;
            case 100:
                // 关注状态变化后同步极光推送标签
                try {

                    HashSet<String> tagsSet = new HashSet<>();
                    tagsSet.add("关注" + (String) message.obj);
                    // Tags are changed only when the push preference is 0; the tag is the follow
                    // label plus the user id.
                    if (livPush == 0) {
                        if (isFollow) {
                            JPushInterface.addTags(StartLiveActivity.this, Integer.parseInt((String) message.obj), tagsSet);
                        } else {
                            JPushInterface.deleteTags(StartLiveActivity.this, Integer.parseInt((String) message.obj), tagsSet);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Own sent messages are echoed into chat. Data-refresh messages are hidden by their
            // class name, and co-host notifications are hidden by their type.
            case LiveKit.MESSAGE_SENT:
                MessageContent msg = (MessageContent) message.obj;
                Log.i(TAG, "handleMessage: msgclass" + String.valueOf(msg.getClass()));

                if (msg.getClass().toString().equals("class com.li.newhuangjinbo.rongImlib.rongMsgType.RefreshDataMessage")) {

                } else if (msg.getClass().toString().equals("class com.li.newhuangjinbo.rongImlib.rongMsgType.InformationNotificationMessages")) {
                    if (!((InformationNotificationMessages) msg).getType().equals("连麦")) {
                        chatListAdapter.addMessage(msg);
                    }
                    Log.i(TAG, "handleMessage: class" + msg.getClass().toString());

                } else {
                    chatListAdapter.addMessage(msg);
                }
                Log.i("chat", "onSuccess:fosong ");
                Log.i(TAG, "handleMessage: MESSAGE_SENT");
                break;
            case -1:
                Log.i(TAG, "handleMessage: MESSAGE_SEND_ERROR");
                break;
            default:
                break;
        }
        // One refresh after any case applies the adapter changes made above.
        chatListAdapter.notifyDataSetChanged();
        return false;
    }

    /**
     * Sorts the viewers with Utils.sortList, sizes the grid to one ninth of the screen width per
     * viewer with one column each, and hides the grid when empty. Example: 3 viewers on a 1080 px
     * screen give a 360 px wide grid with 3 columns.
     */
    private void showTopUser() {
        try {
            Utils.sortList(userLists);
            DisplayMetrics metrics = new DisplayMetrics();
            mWindowManager.getDefaultDisplay().getMetrics(metrics);
            if (userLists.size() > 0) {
                userGridView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = userGridView.getLayoutParams();
                layoutParams.width = userLists.size() * metrics.widthPixels / 9;
                userGridView.setLayoutParams(layoutParams);
                userGridView.setNumColumns(userLists.size());
            } else {
                userGridView.setVisibility(View.GONE);
            }
            userAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendBlockMsg(String msg) {

    }

    /**
     * Click dispatcher for the bound views of the live screen; most panel buttons also close the
     * "more" bar and restore the bottom bar.
     */
    @OnClick({R.id.iv_close_live, R.id.plus_iv, R.id.live_anchor_avatar, R.id.live_iv_more, R.id.live_iv_message_con, R.id.iv_filter, R.id.iv_beauty, R.id.iv_camera, R.id.live_iv_gift, R.id.iv_light,
            R.id.live_iv_message_good, R.id.tv_userNum, R.id.iv_share, R.id.iv_mirror, R.id.tv_setPreview,
            R.id.ll_live_golds_anchor, R.id.iv_live_sendRed, R.id.live_iv_chatroom, R.id.send_edt, R.id.startlive_rl, R.id.tv_msg_send, R.id.tv_send, R.id.live_iv_sticker, R.id.copy_url, R.id.tv_newMsg, R.id.RemoteWindowA, R.id.RemoteWindowB, R.id.iv_live_selectMusic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_live:
                closeLiveDialog.show();
                break;
            case R.id.plus_iv:
                // The keyboard is hidden first and the panel appears 300 ms later, so the two do
                // not resize the layout at the same time.
                if (panelRoot.getVisibility() == View.GONE) {
                    inputMethodManager.hideSoftInputFromWindow(sendEdt.getWindowToken(), 0);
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
            case R.id.live_iv_message_con:
                llLiveBottom.setVisibility(View.GONE);
                llSendMessage.setVisibility(View.VISIBLE);
                inputMethodManager.hideSoftInputFromWindow(sendEdt.getWindowToken(), 0);
                break;
            case R.id.iv_live_sendRed:
                // The balance is read again before the dialog opens; a missing value reads as 1.
                anchor_gold = Double.parseDouble(goldliving.getString("userGoldBean", "1"));
                sendRedDialog.show();
                break;
            case R.id.ll_live_golds_anchor:
                liveIvGift.setVisibility(View.INVISIBLE);
                // The gold list is opened for the anchor id from the anchor's side.
                Intent intent = new Intent(this, GoldListActivity.class);
                intent.putExtra("anchorId", Long.parseLong(anchorId));
                intent.putExtra("source", "anchor");
                startActivity(intent);
                break;
            case R.id.live_anchor_avatar:
                // Tapping the anchor avatar opens the anchor's card, with the anchor id as both
                // target and room owner.
                mPresenter.findUserInfo(token, userId, Long.parseLong(anchorId), Long.parseLong(anchorId), chatroomId);
                break;
            case R.id.copy_url:
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(pushUrl);
                t("已复制");
                break;
            case R.id.tv_newMsg:
                isScroll = false;
                tvNewMsg.setVisibility(View.GONE);
                count = 0;
                // Clearing the unread state also jumps to the last message.
                liveChatlist.setSelection(chatListAdapter.getCount() - 1);
                break;
            case R.id.tv_send:
                mPresenter.sendEmojeMessage(inputMethodManager, sendEdt, sendMsgUtil, String.valueOf(userLevel));
                panelRoot.setVisibility(View.GONE);
                break;
            case R.id.tv_msg_send:
                mPresenter.sendEmojeMessage(inputMethodManager, sendEdt, sendMsgUtil, String.valueOf(userLevel));
                panelRoot.setVisibility(View.GONE);
                break;
            case R.id.iv_live_shop:
            case R.id.live_iv_message_good:
                // The anchor opens the shop page for their own room; others open the anchor's shop
                // with the anchor id added.
                if (anchorId.equals("" + userId)) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("goodid", "");
                    intent2.putExtra("url","http://h5.mall.example/try/H5/mall/zb.html?app=1&livingId="+chatroomId);
                    intent2.setClass(mContext, LiveShopDialogActivity.class);
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent();
                    intent2.putExtra("goodid", "");
                    intent2.putExtra("url","http://h5.mall.example/try/H5/mall/index.html?app=1&livingId="+chatroomId+"&userdetailId="+anchorId);
                    intent2.setClass(mContext, LiveShopDialogActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.live_iv_chatroom:
                // The participant popup opens only for the anchor and only when someone is in the
                // conference.
                if (rtcList.size() != 0) {
                    if (mRole == 1) {
                        rtcWindow.showAsDropDown(tvLocationRtc);
                    }
                }
                break;
            case R.id.iv_mirror:
                // Mirroring applies only to the front camera. Turning it off stops mirroring the
                // encoded stream but keeps the preview mirrored; turning it on does the opposite
                // pair.
                if (isMirror && facingId == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT) {
                    mRTCStreamingManager.setEncodingMirror(false);
                    mRTCStreamingManager.setPreviewMirror(true);
                    isMirror = false;
                    t("镜像关闭");
                } else if (facingId == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT) {
                    mRTCStreamingManager.setEncodingMirror(true);
                    mRTCStreamingManager.setPreviewMirror(false);
                    isMirror = true;
                    t("镜像打开");
                }
                llBottomMore.setVisibility(View.GONE);
                llLiveBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_filter:
                if (rlFilterList.getVisibility() == View.VISIBLE) {
                    rlFilterList.setVisibility(View.GONE);
                } else {
                    // Panels slide up from their own height to 0 over 200 ms; the listener clears
                    // animation state afterwards.
                    ViewCompat.setTranslationY(rlFilterList, rlFilterList.getHeight());
                    ViewCompat.animate(rlFilterList).translationY(0).setDuration(200).setListener(mViewPropertyAnimatorListener);
                    rlFilterList.setVisibility(View.VISIBLE);
                }
                // The strip is told the current index so it highlights the filter chosen by
                // swiping.
                filterListAdapter.upDateFilterListData(mFocusPostion);
                llBottomMore.setVisibility(View.GONE);
                llLiveBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.live_iv_share:
            case R.id.iv_share:
                shareCatagery = 1;
                // Paid (1) and encrypted (2) rooms cannot be shared.
                if (livingType == 1) {
                    t("您开播的是付费直播，不能分享哦");
                } else if (livingType == 2) {
                    t("您开播的是加密直播，不能分享哦");
                } else {
                    shareLiveDialog.show();
                }
                llBottomMore.setVisibility(View.GONE);
                llLiveBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_light:
                // The torch is toggled only on the back camera.
                if (cameraPosition == 1) {
                    if (isFlash) {
                        mRTCStreamingManager.turnLightOff();
                        isFlash = false;
                    } else {
                        mRTCStreamingManager.turnLightOn();
                        isFlash = true;
                    }
                }
                llBottomMore.setVisibility(View.GONE);
                llLiveBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_setPreview:
                // Restores the default beauty values 0.7, 0.1, 0.2 and 0.6.
                setPreviewData(0.7f, 0.1f, 0.2f, 0.6f);
                break;
            case R.id.live_iv_setting:
            case R.id.live_iv_more:
                ViewCompat.setTranslationY(llBottomMore, llBottomMore.getHeight());
                ViewCompat.animate(llBottomMore).translationY(0).setDuration(200).setListener(mViewPropertyAnimatorListener);
                llBottomMore.setVisibility(View.VISIBLE);
                llLiveBottom.setVisibility(View.GONE);
                break;
            case R.id.iv_beauty:
                if (mFilterBottomView.getVisibility() == View.VISIBLE) {
                    hideFilterStaff();
                } else {
                    hideStickerStaff();
                    showSmartBeautyLayout();
                }
                llBottomMore.setVisibility(View.GONE);
                llLiveBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_camera:
                // Switches camera and mirroring to suit the new camera. Processing is paused until
                // the CAMERA_SWITCHED state, so frames pass through unfiltered meanwhile.
                if (cameraPosition == 1) {
                    facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
                    cameraPosition = 0;
                    mRTCStreamingManager.setEncodingMirror(true);
                    mRTCStreamingManager.setPreviewMirror(false);
                } else if (cameraPosition == 0) {
                    mRTCStreamingManager.setEncodingMirror(false);
                    mRTCStreamingManager.setPreviewMirror(false);
                    facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
                    cameraPosition = 1;
                } else {
                    // A cameraPosition other than 0 or 1 selects the third camera id and then
                    // counts as back.
                    facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
                    cameraPosition = 1;
                }
                mEnableProcess = false;
                mRTCStreamingManager.switchCamera(facingId);
                llBottomMore.setVisibility(View.GONE);
                llLiveBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.live_iv_sticker:
                if (mStickerBottomView.getVisibility() == View.VISIBLE) {
                    hideStickerStaff();
                } else {
                    hideFilterStaff();
                    showStickerLayout();
                }
                break;
            case R.id.startlive_rl:
                hideFilterStaff();
                hideStickerStaff();
                rlFilterList.setVisibility(View.GONE);
                llBottomMore.setVisibility(View.GONE);
                llLiveBottom.setVisibility(View.VISIBLE);
                llSendMessage.setVisibility(View.GONE);
                if (panelRoot.getVisibility() == View.VISIBLE) {
                    panelRoot.setVisibility(View.GONE);
                }
                inputMethodManager.hideSoftInputFromWindow(sendEdt.getWindowToken(), 0);
                break;
            // Swaps remote window A with the local preview; B is swapped back first when it holds
            // the preview, so the local preview is never in both. Effects are replayed 500 ms
            // later.
            case R.id.RemoteWindowA:
                if (switchAFlag) {
                    if (!switchBFlag) {
                        mRTCStreamingManager.switchRenderView(cameraPreviewFrameView, RemoteGLSurfaceViewB);
                        switchBFlag = true;
                    }
                    mRTCStreamingManager.switchRenderView(windowA.getRTCSurfaceView(), cameraPreviewFrameView);
                    switchAFlag = false;
                }
                mTuHandler.removeCallbacksAndMessages(null);
                mTuHandler.sendMessageDelayed(mTuHandler.obtainMessage(MESSAGE_REPLAY_MEDIA_EFFECT), 500);
                break;
            // The same swap for window B, first returning A if it holds the preview.
            case R.id.RemoteWindowB:
                if (switchBFlag) {
                    if (!switchAFlag) {
                        mRTCStreamingManager.switchRenderView(cameraPreviewFrameView, RemoteGLSurfaceViewA);
                        switchAFlag = true;
                    }
                    mRTCStreamingManager.switchRenderView(RemoteGLSurfaceViewB, cameraPreviewFrameView);
                    switchBFlag = false;
                }
                mTuHandler.removeCallbacksAndMessages(null);
                mTuHandler.sendMessageDelayed(mTuHandler.obtainMessage(MESSAGE_REPLAY_MEDIA_EFFECT), 500);
                break;
            case R.id.iv_live_selectMusic:

                // The result comes back to onActivityResult with MUSIC_OK.
                startActivityForResult(new Intent(this, MusicSelectActivity.class), MUSIC_OK);
                break;
            default:
                break;
        }

    }

    @Override
    public void showEmptyView() {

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

    /**
     * EGL context factory for the preview that releases the filter engine while its GL context is
     * still current, before the default destruction.
     */
    private final class TuSDKEGLContextFactory extends SelesEGLContextFactory {

        public TuSDKEGLContextFactory() {
            // 2 is the OpenGL ES version passed to the base factory.
            super(2);
        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            // Makes the context current without a surface so the engine can free its GL resources
            // on it.
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_SURFACE, context);

            if (null != mFilterEngine) {
                mFilterEngine.onSurfaceDestroy();
                mFilterEngine.destroy();
                mFilterEngine = null;
                JVMUtils.runGC();
            }

            super.destroyContext(egl, display, context);
        }
    }

    /**
     * Callback of addOnSoftKeyBoardVisibleListener; windowBottom receives the keyboard height
     * estimate.
     */
    interface IKeyBoardVisibleListener {
        void onSoftKeyBoardVisible(boolean visible, int windowBottom);
    }

    /**
     * Creates the TuSDK engine for a new GL surface (once, while none exists), enables live
     * stickers and NV21 output, and sets orientation from the current camera facing.
     */
    @Override
    public void onSurfaceCreated() {
        Log.i("yang", "onSurfaceCreated: ");
        if (null != mFilterEngine)
            return;

        // The second argument is passed to the engine constructor as true.
        mFilterEngine = new TuSDKFilterEngine(getBaseContext(), true);
        mFilterEngine.setDelegate(mFilterDelegate);
        mFilterEngine.setInterfaceOrientation(InterfaceOrientation.Portrait);
        mFilterEngine.setOutputOriginalImageOrientation(false);
        mFilterEngine.setEnableLiveSticker(true);
        mFilterEngine.setEnableOutputYUVData(true);
        mFilterEngine.setOutputYUVFormat(ColorFormatType.NV21);

        CameraConfigs.CameraFacing cameraFacing = (facingId == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT) ? CameraConfigs.CameraFacing.Front : CameraConfigs.CameraFacing.Back;

        mFilterEngine.setCameraFacing(cameraFacing); // 如果使用前置摄像头，默认传入 CameraConfigs.CameraFacing.Front    后置摄像头传入 CameraConfigs.CameraFacing.Back
        mFilterEngine.setInputImageOrientation(cameraFacing == CameraConfigs.CameraFacing.Back ? ImageOrientation.RightMirrored : ImageOrientation.LeftMirrored); // 前置摄像头传入 ImageOrientation.LeftMirrored  后置摄像头传入 ImageOrientation.RightMirrored
        mFilterEngine.setOutputImageOrientation(cameraFacing == CameraConfigs.CameraFacing.Back ? ImageOrientation.RightMirrored : ImageOrientation.LeftMirrored); // 前置摄像头传入 ImageOrientation.LeftMirrored  后置摄像头传入 ImageOrientation.RightMirrored
        // Runs after setCameraFacing, so getSnatchFrameOrienation reads the facing just set.
        mFilterEngine.setOutputYUVOrientation(getSnatchFrameOrienation());
        mFilterEngine.onSurfaceCreated();
    }

    /**
     * Main-looper handler for delayed effect replays, which several places debounce by clearing
     * its queue first.
     */
    private Handler mTuHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_REPLAY_MEDIA_EFFECT:
                    replayMediaEffect();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * 重新应用当前的贴纸和滤镜
     */
    private void replayMediaEffect() {
        // Sticker and filter are re-applied after the current frame is drawn, from
        // mShowStickerGroup and filterCode; nothing happens without an engine.
        if (null == mFilterEngine)
            return;

        /**
         * 在绘制结束后重新设置贴纸和滤镜
         */
        mFilterEngine.runOnDrawEnd(new Runnable() {
            @Override
            public void run() {
                if (null != mShowStickerGroup) {
                    mFilterEngine.showGroupSticker(mShowStickerGroup);
                }

                if (!TextUtils.isEmpty(filterCode)) {
                    mFilterEngine.switchFilter(filterCode);
                    Log.i("nny", "run: ");
                }
            }
        });
    }

    /**
     * Keeps beauty levels across filter changes. For each parameter, a stored value other than -1
     * is pushed into the new filter; -1 means not yet known, so the filter's own value is stored
     * instead. Example: the first filter stores its smoothing, and a later swipe applies that
     * stored smoothing to the new filter.
     */
    private TuSDKFilterEngine.TuSDKFilterEngineDelegate mFilterDelegate = new TuSDKFilterEngine.TuSDKFilterEngineDelegate() {
        @Override
        public void onFilterChanged(FilterWrap filterWrap) {
            if (null == filterWrap)
                return;

            // The updated parameters must be set and submitted for the engine to use them.
            SelesParameters param = filterWrap.getFilterParameter();
            for (SelesParameters.FilterArg arg : param.getArgs()) {
                if (arg.equalsKey(SMOOTHING) && mSmoothingProgress != -1f) {
                    arg.setPrecentValue(mSmoothingProgress);
                } else if (arg.equalsKey(SMOOTHING) && mSmoothingProgress == -1f) {
                    mSmoothingProgress = arg.getPrecentValue();
                } else if (arg.equalsKey(MIXIED) && mMixiedProgress != -1f) {
                    arg.setPrecentValue(mMixiedProgress);
                } else if (arg.equalsKey(MIXIED) && mMixiedProgress == -1f) {
                    mMixiedProgress = arg.getPrecentValue();
                } else if (arg.equalsKey(EYE_SIZE) && mEyeSizeProgress != -1f) {
                    arg.setPrecentValue(mEyeSizeProgress);
                } else if (arg.equalsKey(CHIN_SIZE) && mChinSizeProgress != -1f) {
                    arg.setPrecentValue(mChinSizeProgress);
                } else if (arg.equalsKey(EYE_SIZE) && mEyeSizeProgress == -1f) {
                    mEyeSizeProgress = arg.getPrecentValue();
                } else if (arg.equalsKey(CHIN_SIZE) && mChinSizeProgress == -1f) {
                    mChinSizeProgress = arg.getPrecentValue();
                } else if (arg.equalsKey(WHITEN) && mWhiteProgress != -1f) {
                    arg.setPrecentValue(mWhiteProgress);
                } else if (arg.equalsKey(WHITEN) && mWhiteProgress == -1f) {
                    mWhiteProgress = arg.getPrecentValue();
                }
            }
            filterWrap.setFilterParameter(param);
            filterWrap.submitFilterParameter();
            // The current filter becomes the target of later seek-bar changes in applyFilter.
            mSelesOutInput = filterWrap;
            Log.i("nny", "onFilterChanged: 1");
            // 初始化滤镜参数
            if (mIsFirstEntry) {
                // 设置 SeekBar 初始化进度
                if (isOpen) {
                    // On the first filter only: defaults 0.7/0.1/0.2/0.6 when isOpen, otherwise
                    // all zero, after which isOpen is set back to true.
                    setPreviewData(0.7f, 0.1f, 0.2f, 0.6f);
                } else {
                    setPreviewData(0.f, 0.f, 0.f, 0.f);
                    isOpen=true;
                }
                mIsFirstEntry = false;
                Log.i("nny", "onFilterChanged:2 ");
            }
        }

        @Override
        public void onPreviewScreenShot(Bitmap bitmap) {

        }

        @Override
        public void onPictureDataCompleted(IntBuffer intBuffer, TuSdkSize tuSdkSize) {

        }
    };

    /**
     * Returns the filtered texture when the engine exists and processing is enabled; otherwise the
     * camera texture is used unchanged.
     */
    @Override
    public int onDrawFrame(int texId, int canvasWidth, int canvasHeight, float[] transformMatrix) {
        if (null != mFilterEngine && mEnableProcess)
            return mFilterEngine.processFrame(texId, canvasWidth, canvasHeight);
        return texId;
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        Log.i("yang", "onSurfaceChanged: ");
        // Relies on onSurfaceCreated having created the engine first.
        mFilterEngine.onSurfaceChanged(width, height);
    }

    /**
     * Destroys the engine with its surface; the next onSurfaceCreated builds a new one.
     */
    @Override
    public void onSurfaceDestroyed() {
        Log.i("yang", "onSurfaceDestroyed: ");
        try {
            if (null != mFilterEngine) {
                mFilterEngine.onSurfaceDestroy();
                mFilterEngine.destroy();
                mFilterEngine = null;
                JVMUtils.runGC();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onPreviewFrame(byte[] srcData, int width, int height, int rotation, int fmt, long tsInNanoTime) {
        // Hands the raw camera bytes to the engine while processing is enabled; returning true is
        // passed back to the preview callback.
        if (null != mFilterEngine && mEnableProcess)
            mFilterEngine.snatchFrame(srcData);
        return true;
    }

    /**
     * YUV 输出方向：前置摄像头为 LeftMirrored，后置为 RightMirrored
     */
    private ImageOrientation getSnatchFrameOrienation() {
        if (null == mFilterEngine)
            return ImageOrientation.LeftMirrored;

        // The front camera gets LeftMirrored and the back camera RightMirrored; without an engine
        // LeftMirrored is returned.
        return mFilterEngine.getCameraFacing() == CameraConfigs.CameraFacing.Front ? ImageOrientation.LeftMirrored : ImageOrientation.RightMirrored;
    }

    /**
     * 切换滤镜
     *
     * @param filterCode
     */
    protected void changeVideoFilterCode(String filterCode) {
        // Before the engine exists the call does nothing and filterCode stays unchanged.
        if (null == mFilterEngine)
            return;

        this.filterCode = filterCode;
        mFilterEngine.switchFilter(filterCode);
    }

    /**
     * Keys of the filter parameters matched in onFilterChanged, showBeautySeekBar and applyFilter.
     */
    private static final String SMOOTHING = "smoothing";
    private static final String MIXIED = "mixied";
    private static final String EYE_SIZE = "eyeSize";
    private static final String CHIN_SIZE = "chinSize";
    private static final String WHITEN = "whitening";

    /**
     * 微调seekbar进度回调
     */
    private TuSeekBar.TuSeekBarDelegate mTuSeekBarDelegate = new TuSeekBar.TuSeekBarDelegate() {

        @Override
        public void onTuSeekBarChanged(TuSeekBar seekBar, float progress) {
            // The four bars are told apart by instance; each stores its progress so
            // onFilterChanged can carry it to the next filter.
            if (seekBar == mSmoothingBarLayout.getSeekbar()) {
                mSmoothingProgress = progress;
                applyFilter(mSmoothingBarLayout, SMOOTHING, progress);
            } else if (seekBar == mEyeSizeBarLayout.getSeekbar()) {
                mEyeSizeProgress = progress;
                applyFilter(mEyeSizeBarLayout, EYE_SIZE, progress);
            } else if (seekBar == mChinSizeBarLayout.getSeekbar()) {
                mChinSizeProgress = progress;
                applyFilter(mChinSizeBarLayout, CHIN_SIZE, progress);
            } else if (seekBar == mWhiteBarLayout.getSeekbar()) {
                mWhiteProgress = progress;
                applyFilter(mWhiteBarLayout, WHITEN, progress);
            }
        }
    };

    /**
     * 更新当前滤镜参数
     */
    private void applyFilter(ConfigViewSeekBar layout, final String key, final float value) {
        // Shows the value as a percentage and submits it to the current filter; until the first
        // filter is reported there is nothing to apply. Example: 0.7 shows "70%".
        if (null == layout || null == mSelesOutInput)
            return;

        // 显示百分比
        layout.getConfigValueView().setText((int) (value * 100) + "%");

        // 设置滤镜
        mSelesOutInput.getFilterParameter().setFilterArg(key, value);
        // Changes take effect only after submitFilterParameter.
        mSelesOutInput.submitFilterParameter();

    }


    /**
     * Applies four beauty values at once and then syncs the bars with the filter's parameters.
     */
    private void setPreviewData(float smoothing, float eyeSize, float chinSize, float white) {
        // 设置下当前的默认配置
        applyFilter(mSmoothingBarLayout, SMOOTHING, smoothing);
        applyFilter(mEyeSizeBarLayout, EYE_SIZE, eyeSize);
        applyFilter(mChinSizeBarLayout, CHIN_SIZE, chinSize);
        applyFilter(mWhiteBarLayout, WHITEN, white);
        showBeautySeekBar();
    }


    /**
     * Hides the beauty panel unless it is already gone.
     */
    public void hideFilterStaff() {
        if (mFilterBottomView.getVisibility() == View.GONE)
            return;

        mFilterBottomView.setVisibility(View.GONE);
        ViewCompat.setTranslationY(mFilterBottomView, 0);
        ViewCompat.animate(mFilterBottomView).translationY(mFilterBottomView.getHeight()).setDuration(200).setListener(mViewPropertyAnimatorListener);
    }

    /**
     * Slides the beauty panel in and syncs the bars with the current filter.
     */
    public void showSmartBeautyLayout() {
        mFilterBottomView.setVisibility(View.VISIBLE);
        ViewCompat.setTranslationY(mFilterBottomView, mFilterBottomView.getHeight());
        ViewCompat.animate(mFilterBottomView).translationY(0).setDuration(200).setListener(mViewPropertyAnimatorListener);

        showBeautySeekBar();
    }

    /**
     * 根据当前选择的滤镜组参数，设定 SeekBar 状态
     */
    private void showBeautySeekBar() {
        // Without a filter or parameters, every bar is disabled and reset to 0; otherwise each bar
        // whose key exists is enabled at the filter's value.
        SelesParameters parameter = null == mSelesOutInput ? null : mSelesOutInput.getFilterParameter();
        if (null == parameter) {
            setEnableAllSeekBar(false);
            return;
        }

        List<SelesParameters.FilterArg> args = parameter.getArgs();
        if (null == args || args.size() == 0) {
            setEnableAllSeekBar(false);
            return;
        }

        for (SelesParameters.FilterArg arg : args) {
            if (arg.equalsKey(SMOOTHING)) {
                setEnableSeekBar(mSmoothingBarLayout, true, arg.getPrecentValue(), R.drawable.tusdk_view_widget_seekbar_drag);
            } else if (arg.equalsKey(EYE_SIZE)) {
                setEnableSeekBar(mEyeSizeBarLayout, true, arg.getPrecentValue(), R.drawable.tusdk_view_widget_seekbar_drag);
            } else if (arg.equalsKey(CHIN_SIZE)) {
                setEnableSeekBar(mChinSizeBarLayout, true, arg.getPrecentValue(), R.drawable.tusdk_view_widget_seekbar_drag);
            } else if (arg.equalsKey(WHITEN)) {
                setEnableSeekBar(mWhiteBarLayout, true, arg.getPrecentValue(), R.drawable.tusdk_view_widget_seekbar_drag);
            }
        }
    }

    /**
     * 设置全部 SeekBar 状态， 并恢复为 0
     *
     * @param enableAllSeekBar
     */
    private void setEnableAllSeekBar(boolean enableAllSeekBar) {
        // A disabled bar also gets the non-draggable thumb image.
        setEnableSeekBar(mSmoothingBarLayout, enableAllSeekBar, 0, R.drawable.tusdk_view_widget_seekbar_none_drag);
        setEnableSeekBar(mEyeSizeBarLayout, enableAllSeekBar, 0, R.drawable.tusdk_view_widget_seekbar_none_drag);
        setEnableSeekBar(mChinSizeBarLayout, enableAllSeekBar, 0, R.drawable.tusdk_view_widget_seekbar_none_drag);
        setEnableSeekBar(mWhiteBarLayout, enableAllSeekBar, 0, R.drawable.tusdk_view_widget_seekbar_none_drag);
    }

    /**
     * 设定 SeekBar 状态
     *
     * @param layout
     * @param enable
     * @param progress
     * @param dragableId
     */
    private void setEnableSeekBar(ConfigViewSeekBar layout, boolean enable, float progress, int dragableId) {
        // Sets progress, enabled state and thumb image together so the bar always matches the
        // filter.
        if (layout == null)
            return;
        Log.i("yu", "setEnableSeekBar: " + progress);
        layout.setProgress(progress);
        layout.getSeekbar().setEnabled(enable);
        layout.getSeekbar().getDragView().setBackgroundResource(dragableId);
    }

    /**
     * Only switches the sticker strip's visibility; the callers add the slide animation.
     */
    private void updateStickerViewStaff(boolean isVisible) {
        mStickerBottomView.setVisibility((isVisible) ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the sticker strip unless it is already gone.
     */
    public void hideStickerStaff() {
        if (mStickerBottomView.getVisibility() == View.GONE)
            return;

        updateStickerViewStaff(false);
        ViewCompat.setTranslationY(mStickerBottomView, 0);
        ViewCompat.animate(mStickerBottomView).translationY(mStickerBottomView.getHeight()).setDuration(200).setListener(mViewPropertyAnimatorListener);
    }

    /**
     * 显示贴纸面板
     */
    public void showStickerLayout() {
        // Shows the sticker strip and slides it up over 200 ms.
        updateStickerViewStaff(true);
        ViewCompat.setTranslationY(mStickerBottomView, mStickerBottomView.getHeight());
        ViewCompat.animate(mStickerBottomView).translationY(0).setDuration(200).setListener(mViewPropertyAnimatorListener);
    }

    /**
     * One listener shared by every panel animation; when any of them ends, the listeners and
     * animations of all four panels are cleared.
     */
    private ViewPropertyAnimatorListener mViewPropertyAnimatorListener = new ViewPropertyAnimatorListener() {
        @Override
        public void onAnimationStart(View view) {

        }

        @Override
        public void onAnimationEnd(View view) {
            /*去掉动画监听*/
            ViewCompat.animate(mStickerBottomView).setListener(null);
            ViewCompat.animate(mFilterBottomView).setListener(null);
            ViewCompat.animate(rlFilterList).setListener(null);
            ViewCompat.animate(llBottomMore).setListener(null);

            /*清除动画*/
            mStickerBottomView.clearAnimation();
            // Clearing every panel keeps a stale animation from hanging on a panel that was not
            // the one animated.
            mFilterBottomView.clearAnimation();
            rlFilterList.clearAnimation();
            llBottomMore.clearAnimation();
        }

        @Override
        public void onAnimationCancel(View view) {

        }
    };


    /**
     * A successful share with status 1 from a "liv" transaction earns experience; other share
     * results are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWXShareStatus(WXShareEvent event) {
        if (event.isShareSuc()) {
            if (event.getStatus() == 1) {
                if (event.getTransaction().equals("liv")) {
                    try {
                        mPresenter.addExperienceValue(token, userId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
