/*
 * Prepares a broadcaster's live session. It shows a camera preview with face beauty and collects a
 * cover picture, a title, topic tags, a viewing mode (free, paid with a bean amount, or a
 * six-character password) and at most one share target, then has the presenter open the room and
 * launches StartLiveActivity. setDatas fetches the stored login, stream address and location and
 * builds the dialogs that addListener wires, so it must run before addListener. The cover upload
 * is two-phase: a tap requests a storage token, a finished pick commits the pending URL and id and
 * starts the upload, and the EventBus upload event sets uploadeSuc, which confirmInfo requires.
 * Presenter callbacks decide when the recorder is released and which stream values are handed to
 * StartLiveActivity.
 */
package com.li.newhuangjinbo.live.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.live.mvp.model.LivingTagBean;
import com.li.newhuangjinbo.live.mvp.model.NowLivingBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.live.mvp.model.StreamUrlBean;
import com.li.newhuangjinbo.live.mvp.presenter.impl.PrepareLivePresenterImpl;
import com.li.newhuangjinbo.live.mvp.view.IPrepareLiveView;
import com.li.newhuangjinbo.login.ui.ADWebActivity;
import com.li.newhuangjinbo.qiniuStorage.GLStorageManger;
import com.li.newhuangjinbo.qiniuStorage.QiUpLoadEvent;
import com.li.newhuangjinbo.util.Utils;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter results through IPrepareLiveView, picker results through TakeResultListener,
 * and permission checks before a pick through InvokeListener, which lets TakePhoto pause a capture
 * until its permission is answered.
 */
public class PrepareLiveActivity extends MvpBaseActivityNoToolbar<PrepareLivePresenterImpl> implements IPrepareLiveView, TakePhoto.TakeResultListener, InvokeListener {
    private static final String TAG = "PREPARELIVEACTIVITY";
    private static final int PERMISSON_REQUESTCODE = 0;
    private static final int SETTING_REQUESTCODE = 1;
    @BindView(R.id.prepare_camera_switch_tv)
    TextView prepareCameraSwitchTv;
    @BindView(R.id.prepare_live_cancle_iv)
    ImageView prepareLiveCancleIv;
    @BindView(R.id.prepare_live_confirm_bt)
    Button prepareLiveConfirmBt;
    @BindView(R.id.prepare_live_peng_iv)
    CheckBox shareFriend;
    @BindView(R.id.prepare_live_weixin_iv)
    CheckBox shareWechat;
    @BindView(R.id.prepare_live_sina_iv)
    CheckBox shareSina;
    @BindView(R.id.prepare_live_qq_iv)
    CheckBox shareQQ;
    @BindView(R.id.prepare_live_qz_iv)
    CheckBox shareQZone;
    @BindView(R.id.prepare_live_title_et)
    EditText prepareLiveTitleEt;
    @BindView(R.id.prepare_live_lable_tv)
    TextView prepareLiveLableTv;
    @BindView(R.id.prepare_way_switch_tv)
    TextView prepareWaySwitchTv;
    @BindView(R.id.agree_consent)
    ImageView agreeConsent;
    @BindView(R.id.prepare_live_terms_tv)
    TextView prepareLiveTermsTv;
    @BindView(R.id.prepare_live_cover_iv)
    ImageView prepareLiveCoverIv;
    @BindView(R.id.activity_prepare_live)
    FrameLayout activityPrepareLive;
    @BindView(R.id.cameraPreview)
    GLSurfaceView cameraPreviewFrameView;
    /**
     * 0 while the front camera is active and 1 for the back camera; it is passed to
     * StartLiveActivity so that the live screen opens the same camera.
     */
    private int cameraPosition = 0;
    /**
     * Viewing mode chosen in the live-way dialog: 0 free, 1 paid, 2 password. It is committed to
     * the label only by the confirm button, and confirmInfo copies it into liveTypes.
     */
    private int liveWay = 0;
    /**
     * Starts true, so the agreement counts as accepted until the user taps agreeConsent to untick
     * it.
     */
    private boolean isAgreeConstraint = true;
    /**
     * Bean price sent with livingNow. It stays 0 unless paid mode is confirmed with a valid
     * number, because the free and password handlers reset it.
     */
    private int livePayNum = 0;
    private int liveTypes = 0;        //0免费1付费2加密
    /**
     * Comma-separated tag ids built by dealTopic. It remains null and is sent as null if no topic
     * was ever picked.
     */
    private String tags = null;
    private String title = "";
    /**
     * Never reassigned here, so livingNow always receives 1 for this argument.
     */
    private int livingType = 1;
    private String streamName = "";
    private String token;
    private long userId;
    /**
     * Every call in this activity goes through this instance; creatPresenter returns a separate,
     * newly built one.
     */
    private PrepareLivePresenterImpl mPresenter = new PrepareLivePresenterImpl(this);
    private String cityName = "";
    private String latitude = "";
    private String longitude = "";
    private int share = 0;//判断是否分享，0不分享
    private View continueLive;
    private long streamId;
    private String pushUrl;
    private int leftTime;
    private File file;
    private String filename;
    private Uri imageUri;
    private String qiniuStorageToken;
    private long imageId;
    /**
     * Image id delivered with the storage token. It is copied into imageId only in takeSuccess, so
     * a token fetched for a pick that was later cancelled never replaces the committed id.
     */
    private long pendingImageId;
    private long chatroomId;
    private String chatroomName;
    private String  shareCoverImage;
    private int shareType;
    private String shareUrl;
    private String lianMaiToken;
    /**
     * The old* fields hold the unfinished previous stream reported by getStreamUrl.
     * confirmContinueLive resumes that stream with them, and cancelContinueLive ends it by its
     * name.
     */
    private long oldChatRoomId;
    private String oldChatRoomName;
    private String oldStreamName;
    private String oldLianMaiToken;
    private String oldUrl;
    /**
     * Countdown timer returned by the presenter for the continue dialog. It is cancelled on every
     * exit path (count end, continue, cancel, destroy).
     */
    private CountDownTimer downTimer;
    private Dialog continueDialog;
    private int pay;
    /**
     * Shared debounce time for the confirm button and the terms link. A tap inside 2000 ms of the
     * last accepted tap on either one is dropped without updating it.
     */
    private long lastTime = 0;
    /**
     * False from takeSuccess until a successful upload event arrives. confirmInfo refuses to start
     * while it is false, so the server never receives a cover URL that was not uploaded.
     */
    private boolean uploadeSuc = false;
    /**
     * Location permissions checked in onResume and after the label screen returns; the city and
     * coordinates passed to livingNow come from the presenter's location lookup.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private EditText etPayNum;
    private EditText etEncrypt;
    /**
     * Cleared when the location request is denied. This stops onResume from asking again, since
     * the system permission dialog pauses and resumes the activity and would otherwise bring the
     * request straight back.
     */
    private boolean isCheck = true;
    private InputMethodManager inputMethodManager;
    private Button btnCom;
    private boolean isFront = true;
    private String coverImageUrl;//七牛储存url
    /**
     * URL for the newest cover tap. It becomes coverImageUrl only in takeSuccess, so confirmInfo's
     * null check means a picture was actually taken or chosen.
     */
    private String pendingCoverUrl;
    private Dialog chooseCoverDialog;
    private Button takeCapture;
    private Button takeAlbum;
    private Button takeCancle;
    private Dialog liveWayDialog;
    private ImageView ivOpenWay;
    private ImageView ivPayWay;
    private ImageView ivEncryptWay;
    private String passWord = "";
    /**
     * Tracks the beauty toggle; it is also passed as "isOpen" so that the live screen keeps the
     * same beauty state.
     */
    private boolean isOpenBeauty = true;
    private TakePhoto takePhoto;
    /**
     * Call parked by invoke while TakePhoto waits for a permission answer;
     * onRequestPermissionsResult hands it back so that the pick can go on.
     */
    private InvokeParam invokeParam;
    private PLShortVideoRecorder qnVideoRecorder;
    private PLFaceBeautySetting faceBeautygSetting;
    /**
     * Front-facing at start; onCreate gives it to the presenter to set up the preview, and the
     * camera switch flips it.
     */
    private PLCameraSetting.CAMERA_FACING_ID facingId = PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;

    @Override
    public void showLoadingView() {
    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    /**
     * Returns a fresh presenter to the base class; this activity's own calls use the mPresenter
     * field instead.
     */
    @Override
    public PrepareLivePresenterImpl creatPresenter() {
        return new PrepareLivePresenterImpl(this);
    }

    /**
     * Creates the TakePhoto instance before super.onCreate so that the field is set before
     * anything later reads takePhoto directly, as the cover tap and the picker dialog buttons do.
     * The preview is then bound to the recorder, camera and audio permissions are requested, and
     * the activity registers for the upload events handled in isUpLoad.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_live);
        ButterKnife.bind(this);
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        qnVideoRecorder = new PLShortVideoRecorder();
        mPresenter.initCameraPreview(qnVideoRecorder, cameraPreviewFrameView, facingId);
        cameraServes();
        EventBus.getDefault().register(this);
    }

    /**
     * Reads the login from the "GOLDLIVING" preferences, where a missing entry gives an empty
     * token and uid 0. It then asks the presenter for the stream address and location; the answers
     * arrive later in getStreamUrl and getLocation. The three bottom dialogs are built here, so
     * their views exist before addListener attaches handlers.
     */
    @Override
    protected void setDatas() {
        SharedPreferences sharedPreferences = getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        userId = sharedPreferences.getLong("uid", 0);
        mPresenter.getStreamUrl(token, userId);
        mPresenter.getLoacaion();
        View view = View.inflate(this, R.layout.popwindow_choose_cover, null);
        takeCapture = view.findViewById(R.id.take_capture);
        takeAlbum = view.findViewById(R.id.take_album);
        takeCancle = view.findViewById(R.id.cancel);
        chooseCoverDialog = new Dialog(this, R.style.Dialog_Bottom);
        chooseCoverDialog.setContentView(view);
        Window dialogWindow = chooseCoverDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        View inflate = View.inflate(this, R.layout.dialog_live_way, null);
        ivOpenWay = inflate.findViewById(R.id.iv_open_way);
        ivPayWay = inflate.findViewById(R.id.iv_pay_way);
        ivEncryptWay = inflate.findViewById(R.id.iv_encrypt_way);
        etPayNum = inflate.findViewById(R.id.et_pay_num);
        etEncrypt = inflate.findViewById(R.id.et_encrypt_num);
        btnCom = inflate.findViewById(R.id.btn_confirm_live_way);
        liveWayDialog = new Dialog(this, R.style.Dialog_Bottom);
        liveWayDialog.setContentView(inflate);
        continueLive = View.inflate(this, R.layout.dialog_continue_live, null);
        continueDialog = new Dialog(this, R.style.Dialog_Bottom);
        continueDialog.setContentView(continueLive);
        continueDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Wires the cover picker buttons and the live-way dialog. Its views come from setDatas, so it
     * fails with null views if it runs first.
     */
    @Override
    protected void addListener() {
        /*
         * 拍照回调处理
         */
        takeCapture.setOnClickListener(new View.OnClickListener() {
            // Pauses the preview and briefly opens and releases the camera. Camera.open throws a
            // RuntimeException when the camera cannot be obtained, for example with the permission
            // denied, so that case reaches the toast instead of the capture.
            @Override
            public void onClick(View v) {
                //拍照前暂停预览，释放摄像头
                qnVideoRecorder.pause();
                try {
                    Camera.open().release();
                    takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, "onClick: " + e.getMessage() + e);
                    Toast.makeText(PrepareLiveActivity.this, "请打开照相机权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
        /*
        * 相册回调处理
        * */
        takeAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            }
        });
        /*
        * 取消回调处理
        * */
        takeCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCoverDialog.dismiss();
            }
        });
        // Free mode clears both the price and the password fields and their stored values, so a
        // later confirm submits neither.
        ivOpenWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveWay = 0;
                ivOpenWay.setImageResource(R.drawable.sure);
                ivPayWay.setImageResource(R.drawable.sureno);
                ivEncryptWay.setImageResource(R.drawable.sureno);
                etPayNum.setVisibility(View.GONE);
                etEncrypt.setVisibility(View.GONE);
                livePayNum = 0;
                passWord = "";
                etEncrypt.setText("");
                etPayNum.setText("");
            }
        });
        //livWay   0  免费  1 付费  2  加密
        ivPayWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveWay = 1;
                etPayNum.setVisibility(View.VISIBLE);
                ivEncryptWay.setImageResource(R.drawable.sureno);
                ivOpenWay.setImageResource(R.drawable.sureno);
                ivPayWay.setImageResource(R.drawable.sure);
                etEncrypt.setVisibility(View.GONE);
                passWord = "";
                etEncrypt.setText("");
            }
        });
        // Password mode clears the price, so livePayNum is 0 for a password-protected room.
        ivEncryptWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveWay = 2;
                ivOpenWay.setImageResource(R.drawable.sureno);
                ivPayWay.setImageResource(R.drawable.sureno);
                ivEncryptWay.setImageResource(R.drawable.sure);
                etPayNum.setVisibility(View.GONE);
                etEncrypt.setVisibility(View.VISIBLE);
                livePayNum = 0;
                etPayNum.setText("");
            }
        });
        // Validates the dialog in this order and stops at the first failure: a price is present,
        // is not "0", and has no leading zero, then the password is exactly six characters.
        // Examples: "" asks for an amount, "0" asks for more than zero, "05" is rejected for its
        // leading zero, and "12" gives livePayNum 12. A value too large for an int, such as
        // "99999999999", makes parseInt throw, which shows the too-large message and keeps the
        // dialog open.
        btnCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPayNum.clearFocus();
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                Log.i(TAG, "onClick: " + liveWay + (etPayNum.getText().equals("")));
                if (liveWay == 1 && etPayNum.getText().length() == 0) {
                    t("请输入金豆数");
                    return;
                } else if (liveWay == 1 && etPayNum.getText().toString().trim().equals("0")) {
                    t("请输入大于0的金豆数");
                    return;
                } else if (liveWay == 1 && !TextUtils.isEmpty(etPayNum.getText().toString().trim()) && etPayNum.getText().toString().trim().subSequence(0, 1).equals("0")) {
                    t("输入的金豆数首位不可以为0");
                    return;
                } else if (liveWay == 2 && etEncrypt.getText().length() != 6) {
                    t("请输入六位数字密码");
                    return;
                }
                if (etPayNum.getText().toString().trim().length() == 0) {
                    livePayNum = 0;
                } else {
                    try {
                        livePayNum = Integer.parseInt(etPayNum.getText().toString().trim());
                    } catch (Exception e) {
                        t("您输入的金豆数超出了最大金豆数");
                        e.printStackTrace();
                        return;
                    }
                }
                if (etEncrypt.getText().toString().trim().length() == 0) {
                    passWord = "";
                } else {
                    passWord = etEncrypt.getText().toString().trim();
                }
                // Only after the values are stored does the visible label change and the dialog
                // close. On a validation failure the mode label keeps its old text.
                if (liveWay == 0) {
                    prepareWaySwitchTv.setText("#免费观看");
                } else if (liveWay == 1) {
                    prepareWaySwitchTv.setText("#付费观看");
                } else if (liveWay == 2) {
                    prepareWaySwitchTv.setText("#加密观看");
                }
                liveWayDialog.dismiss();
            }
        });
        // Hides the keyboard however the dialog is closed, including a tap outside it or the back
        // key, not only through the confirm button.
        liveWayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                etPayNum.clearFocus();
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                liveWayDialog.dismiss();
            }
        });
    }

    /**
     * Handles every tap on the main form; most cases only update field state that confirmInfo
     * reads later.
     */
    @OnClick({R.id.prepare_live_cancle_iv, R.id.prepare_live_confirm_bt, R.id.prepare_live_peng_iv, R.id.prepare_live_weixin_iv, R.id.prepare_live_sina_iv, R.id.prepare_live_qq_iv, R.id.prepare_live_qz_iv, R.id.prepare_live_lable_tv, R.id.prepare_way_switch_tv, R.id.agree_consent, R.id.prepare_live_terms_tv, R.id.prepare_live_cover_iv, R.id.prepare_camera_switch_tv, R.id.prepare_beauty_switch_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.prepare_live_cover_iv://上传封面图片
                // Each tap makes a new random file, for example "<uuid>.png" under /temp. That
                // gives filename "livingcorverimage/<uuid>.png", and pendingCoverUrl is the storage
                // host plus that key; it becomes coverImageUrl once a picture is picked.
                file = new File(Environment.getExternalStorageDirectory(), "/temp/" + UUID.randomUUID() + ".png");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                imageUri = Uri.fromFile(file);
                Log.i(TAG, "onViewClicked: " + file.getName());
                // The storage key keeps the "livingcorverimage/" prefix that getStorageToken and
                // deleteImage use as the folder name.
                filename = "livingcorverimage/" + file.getName();
                pendingCoverUrl = "http://vod.example/" + filename;
                // The token request is asynchronous. Its result is stored by getStorageToken, and
                // takeSuccess uploads with whatever token has arrived by then.
                mPresenter.getStorageToken(filename, token, "livingcorverimage", pendingCoverUrl);
                // 需要配置后拍照才会启用
                configCompress(takePhoto);
                configTakePhotoOption(takePhoto);
                chooseCoverDialog.show();
                break;
            case R.id.prepare_live_cancle_iv://退出直播
                finish();
                break;
            // The share flag picks the argument: with no share target liveTypes is reset and
            // confirmInfo gets 0, otherwise it gets 1, and confirmInfo then refuses paid or
            // password rooms.
            case R.id.prepare_live_confirm_bt://确认开启直播
                if (System.currentTimeMillis() - lastTime < 2000) {
                    return;
                } else {
                    lastTime = System.currentTimeMillis();
                }
                if (share == 0) {
                    liveTypes = 0;
                    confirmInfo(0);
                } else if (share == 1) {
                    confirmInfo(1);
                }
                break;
            // The five share checkboxes act as a single choice: ticking one unchecks the others.
            // share is 1 exactly when a box is ticked, and shareType then holds that box's code
            // (101 to 105); unticking resets both to 0.
            case R.id.prepare_live_peng_iv://分享朋友圈
                if (shareFriend.isChecked()) {
                    shareType = 103;
                    share = 1;
                } else {
                    share = 0;
                    shareType = 0;
                }
                shareWechat.setChecked(false);
                shareSina.setChecked(false);
                shareQQ.setChecked(false);
                shareQZone.setChecked(false);
                break;
            case R.id.prepare_live_weixin_iv://分享微信好友
                if (shareWechat.isChecked()) {
                    shareType = 102;
                    share = 1;
                } else {
                    share = 0;
                    shareType = 0;
                }
                shareSina.setChecked(false);
                shareFriend.setChecked(false);
                shareQQ.setChecked(false);
                shareQZone.setChecked(false);
                break;
            case R.id.prepare_live_sina_iv://分享新浪
                if (shareSina.isChecked()) {
                    share = 1;
                    shareType = 101;
                } else {
                    share = 0;
                    shareType = 0;
                }
                shareWechat.setChecked(false);
                shareFriend.setChecked(false);
                shareQQ.setChecked(false);
                shareQZone.setChecked(false);
                break;
            case R.id.prepare_live_qq_iv://分享qq
                if (shareQQ.isChecked()) {
                    shareType = 104;
                    share = 1;
                } else {
                    share = 0;
                    shareType = 0;
                }
                shareWechat.setChecked(false);
                shareFriend.setChecked(false);
                shareSina.setChecked(false);
                shareQZone.setChecked(false);
                break;
            case R.id.prepare_live_qz_iv://分享qq空间
                if (shareQZone.isChecked()) {
                    shareType = 105;
                    share = 1;
                } else {
                    share = 0;
                    shareType = 0;
                }
                shareWechat.setChecked(false);
                shareFriend.setChecked(false);
                shareQQ.setChecked(false);
                shareSina.setChecked(false);
                break;
            // Request code 1. The label screen reports topics with result code 1, which
            // onActivityResult passes to dealTopic.
            case R.id.prepare_live_lable_tv://选择标签
                Intent intent = new Intent(this, LiveLabelActivity.class);
                intent.putExtra("token", token);
                startActivityForResult(intent, 1);
                break;
            case R.id.prepare_way_switch_tv://选择直播方式
                liveWayDialog.show();
                break;
            case R.id.agree_consent://选择是否同意平台主播约束
                if (isAgreeConstraint) {
                    agreeConsent.setImageResource(R.drawable.sureno);
                    isAgreeConstraint = false;
                } else {
                    agreeConsent.setImageResource(R.drawable.sure);
                    isAgreeConstraint = true;
                }
                break;
            case R.id.prepare_live_terms_tv://查看平台主播约束
                if (System.currentTimeMillis() - lastTime < 2000) {
                    return;
                } else {
                    lastTime = System.currentTimeMillis();
                }
                Intent intent1 = new Intent(this, ADWebActivity.class);
                intent1.putExtra("webUrl", "http://app.example:9000/page/agreement/actor");
                intent1.putExtra("webTitle", "平台主播协议");
                startActivity(intent1);
                break;
            // The new facing is applied to the live recorder and kept in cameraPosition for the
            // extras sent to StartLiveActivity.
            case R.id.prepare_camera_switch_tv://摄像头切换
                isFront = !isFront;
                if (isFront) {
                    cameraPosition = 0;
                    facingId = PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
                } else {
                    cameraPosition = 1;
                    facingId = PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
                }
                qnVideoRecorder.switchCamera(facingId);
                break;
            // Only the first beauty value changes, 0 when off and 0.8 when on; the other two stay
            // at 0.6 and 0.3.
            case R.id.prepare_beauty_switch_tv://美颜热键
                if (isOpenBeauty) {
                    faceBeautygSetting = new PLFaceBeautySetting(0f, 0.6f, 0.3f);
                    qnVideoRecorder.updateFaceBeautySetting(faceBeautygSetting);
                    t("美颜关闭");
                    isOpenBeauty = false;
                } else {
                    faceBeautygSetting = new PLFaceBeautySetting(0.8f, 0.6f, 0.3f);
                    qnVideoRecorder.updateFaceBeautySetting(faceBeautygSetting);
                    t("美颜打开");
                    isOpenBeauty = true;
                }
                break;
        }
    }

    /**
     * 检测直播条件
     */
    private void confirmInfo(int isShare) {//0是不分享，1是分享
        if (coverImageUrl == null) {
            t("请选择封面");
            return;
        }
        if (Utils.replaceSpc(prepareLiveTitleEt.getText().toString().trim()).isEmpty()) {
            t("请输入标题");
            return;
        }
        if (!isAgreeConstraint) {
            t("请勾选服从平台协议");
            return;
        }
        // liveTypes mirrors liveWay one to one (0 free, 1 paid, 2 password); it is what the extras
        // send as "livingType".
        if (liveWay == 0) {
            liveTypes = 0;
        } else if (liveWay == 1) {
            liveTypes = 1;
        } else if (liveWay == 2) {
            liveTypes = 2;
        }

        if (liveTypes == 1 && isShare == 1) {
            t("您选择开播类型是付费直播，不能分享");
            return;
        } else if (liveTypes == 2 && isShare == 1) {
            t("您选择开播类型是加密直播，不能分享");
            return;
        } else if (!uploadeSuc) {
            t("封面正在上传，请稍等");
            return;
        }
        if ((shareType == 105 || shareType == 104) && share == 0) {
            Intent intent = new Intent(this, StartLiveActivity.class);
            intent.putExtra("cameraPosition", cameraPosition);
            intent.putExtra("pushUrl", pushUrl);
            intent.putExtra("chatroomId",chatroomId);
            intent.putExtra("roomName",String.valueOf(chatroomId));
            intent.putExtra("chatroomName",chatroomName);
            intent.putExtra("roomToken",lianMaiToken);
            intent.putExtra("streamId",streamId);
            intent.putExtra("isOpen",isOpenBeauty);
            intent.putExtra("streamName",streamName);
            intent.putExtra("title",title);
            intent.putExtra("livingType",liveTypes);
            intent.putExtra("shareCoverImage",shareCoverImage);
            intent.putExtra("role",1);
            startActivity(intent);
            finish();
        } else {
            // The title is stored only here, so the extras built later in livingNow and
            // shareLiving carry the title as it was submitted.
            title = Utils.replaceSpc(prepareLiveTitleEt.getText().toString().trim());
            Log.i("yang", "confirmInfo");
            mPresenter.livingNow(token, tags, title, imageId, longitude, latitude, livePayNum, cityName, streamId, livingType, streamName, userId, share, passWord);
            showCustomDiaolog();
        }
    }

    /**
     * Restarts the preview paused by onPause or onStop and, until a denial clears isCheck, asks
     * again for any missing location permission.
     */
    @Override
    protected void onResume() {
        super.onResume();
        qnVideoRecorder.resume();
        if(isCheck)
            checkPermissions(needPermissions);
    }

    /**
     * Releases the timer and recorder and unregisters from EventBus to balance the registration in
     * onCreate. The null checks cover a recorder that was never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downTimer != null) {
            downTimer.cancel();
        }
        if (qnVideoRecorder != null) {
            qnVideoRecorder.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        qnVideoRecorder.pause();
    }

    /**
     * Closes the cover dialog so that it is not left open over the picker or the next screen, and
     * frees the camera preview while the activity is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (chooseCoverDialog.isShowing()) {
            chooseCoverDialog.dismiss();
        }
        qnVideoRecorder.pause();
    }

    /**
     * Stores the new stream's name, id and push URL. A non-zero leftTime means an earlier stream
     * can still be resumed: the presenter shows the continue dialog with a countdown, and the old
     * stream's values are kept for confirmContinueLive and cancelContinueLive.
     */
    @Override
    public void getStreamUrl(StreamUrlBean streamUrlBean) {
        StreamUrlBean.DataBean streamUrlBeanData = streamUrlBean.getData();
        streamName = streamUrlBeanData.getStreamName();
        streamId = streamUrlBeanData.getStreamId();
        pushUrl = streamUrlBeanData.getNewPushUrl();
        leftTime = streamUrlBeanData.getLeftTime();
        if(leftTime != 0){
            downTimer = mPresenter.showContinueDialog(continueDialog,continueLive,leftTime);
            oldStreamName = streamUrlBeanData.getOldStreamName();
            oldLianMaiToken = streamUrlBeanData.getOldLianMaiToken();
            oldUrl = streamUrlBeanData.getOldUrl();
            pay = streamUrlBeanData.getPay();
            oldChatRoomId = streamUrlBeanData.getChatroomId();
            oldChatRoomName = streamUrlBeanData.getChatroomName();
        }
    }

    /**
     * Keeps the upload token and the server-side image id for the cover file named in the last
     * request. The id stays pending until takeSuccess commits it.
     */
    @Override
    public void getStorageToken(QiniuTokenBean qiniuTokenBean) {
        qiniuStorageToken = qiniuTokenBean.getData().getToken();
        pendingImageId = qiniuTokenBean.getData().getImageId();
        Log.i(TAG, "getStorageToken: " + qiniuTokenBean.getData());
    }

    @Override
    public void getLocation(String city, String latitude, String longitude) {
        this.cityName = city;
        this.latitude = latitude;
        this.longitude = longitude;
        Log.i(TAG, "getLocation: " + cityName);
    }

    /**
     * Also closes the waiting dialog shown by confirmInfo, so that a failed request leaves the
     * form usable.
     */
    @Override
    public void onError(String errorMsg) {
        Log.i(TAG, "onError: " + errorMsg);
        t(errorMsg);
        dismissCustomDialog();
    }

    /**
     * Destroys the recorder first so that the camera is free when StartLiveActivity opens it. With
     * no share target the live screen starts at once. Share codes 104 and 105 start the live
     * screen, then share, then close. Codes 101 to 103 only share; the live screen opens later
     * from the presenter's shareLiving callback.
     */
    @Override
    public void livingNow(NowLivingBean nowLivingBean) {
        if(qnVideoRecorder != null){
            qnVideoRecorder.pause();
            qnVideoRecorder.destroy();
        }
        dismissCustomDialog();
        NowLivingBean.DataBean data = nowLivingBean.getData();
        chatroomId = data.getChatroomId();
        chatroomName = data.getChatroomName();
        lianMaiToken = data.getLianMaiToken();
        shareCoverImage = data.getCoverImage();
        shareUrl = data.getShareUrl();
        if(share == 0){
            Intent intent = new Intent(this, StartLiveActivity.class);
            intent.putExtra("cameraPosition", cameraPosition);
            intent.putExtra("pushUrl", pushUrl);
            intent.putExtra("chatroomId",chatroomId);
            intent.putExtra("roomName",String.valueOf(chatroomId));
            intent.putExtra("chatroomName",chatroomName);
            intent.putExtra("title",title);
            intent.putExtra("isOpen",isOpenBeauty);
            intent.putExtra("roomToken",lianMaiToken);
            intent.putExtra("streamId",streamId);
            intent.putExtra("streamName",streamName);
            intent.putExtra("livingType",liveTypes);
            intent.putExtra("shareCoverImage",shareCoverImage);
            intent.putExtra("role",1);
            startActivity(intent);
            finish();
        }else if((shareType == 105 || shareType == 104) && share == 1){
            Intent intent = new Intent(this, StartLiveActivity.class);
            intent.putExtra("cameraPosition", cameraPosition);
            intent.putExtra("pushUrl", pushUrl);
            intent.putExtra("chatroomId",chatroomId);
            intent.putExtra("roomName",String.valueOf(chatroomId));
            intent.putExtra("chatroomName",chatroomName);
            intent.putExtra("title",title);
            intent.putExtra("isOpen",isOpenBeauty);
            intent.putExtra("roomToken",lianMaiToken);
            intent.putExtra("streamId",streamId);
            intent.putExtra("streamName",streamName);
            intent.putExtra("livingType",liveTypes);
            intent.putExtra("shareCoverImage",shareCoverImage);
            intent.putExtra("role",1);
            startActivity(intent);
            // Sharing is started after startActivity but before finish, since the share call is
            // passed this activity as its context.
            mPresenter.shareLiving(shareType,this,shareUrl,shareCoverImage,title,"黄金波直播");
            finish();
        }else if(shareType == 101 || shareType == 102 || shareType == 103){
            mPresenter.shareLiving(shareType,this,shareUrl,shareCoverImage,title,"黄金波直播");
        }
    }

    /**
     * Called when the continue countdown runs out: stops the timer and closes the dialog, leaving
     * the user on the form to start a new stream.
     */
    @Override
    public void countEnd() {
        if(downTimer != null){
            downTimer.cancel();
        }
        if(continueDialog !=null && continueDialog.isShowing()){
            continueDialog.dismiss();
        }
    }

    /**
     * Declining to continue asks the server to end the old stream by the name saved in
     * getStreamUrl.
     */
    @Override
    public void cancelContinueLive() {
        if(downTimer != null){
            downTimer.cancel();
        }
        mPresenter.finishLiving(token,oldStreamName);
    }

    /**
     * Resumes the unfinished stream with the old push URL, chat room, connection token and stream
     * name, but with the streamId of the newly issued stream. No title, type or cover extras are
     * sent on this path.
     */
    @Override
    public void confirmContinueLive() {
        if(downTimer != null){
            downTimer.cancel();
        }
        if(qnVideoRecorder != null){
            qnVideoRecorder.pause();
            qnVideoRecorder.destroy();
        }
        Intent intent = new Intent(this, StartLiveActivity.class);
        intent.putExtra("cameraPosition", cameraPosition);
        intent.putExtra("pushUrl", oldUrl);
        intent.putExtra("isOpen",isOpenBeauty);
        intent.putExtra("chatroomId",oldChatRoomId);
        intent.putExtra("roomName",String.valueOf(oldChatRoomId));
        intent.putExtra("chatroomName",oldChatRoomName);
        intent.putExtra("roomToken",oldLianMaiToken);
        intent.putExtra("streamId",streamId);
        intent.putExtra("streamName",oldStreamName);
        intent.putExtra("role",1);
        startActivity(intent);
        finish();
    }

    /**
     * Called by the presenter after a share. For codes other than 104 and 105 the live screen is
     * opened here, since livingNow only shared for those codes; 104 and 105 had already opened it
     * there.
     */
    @Override
    public void shareLiving() {
        if(qnVideoRecorder != null){
            qnVideoRecorder.pause();
            qnVideoRecorder.destroy();
        }
        if(shareType != 105 && shareType != 104){
            Intent intent = new Intent(this, StartLiveActivity.class);
            intent.putExtra("cameraPosition", cameraPosition);
            intent.putExtra("pushUrl", pushUrl);
            intent.putExtra("chatroomId",chatroomId);
            intent.putExtra("roomName",String.valueOf(chatroomId));
            intent.putExtra("chatroomName",chatroomName);
            intent.putExtra("roomToken",lianMaiToken);
            intent.putExtra("streamId",streamId);
            intent.putExtra("isOpen",isOpenBeauty);
            intent.putExtra("streamName",streamName);
            intent.putExtra("title",title);
            intent.putExtra("livingType",liveTypes);
            intent.putExtra("shareCoverImage",shareCoverImage);
            intent.putExtra("role",1);
            startActivity(intent);
            finish();
        }else{
            Log.i(TAG, "shareLiving: ");
        }
    }
    /**
     * TakePhoto's permission handling runs first, resuming any pick parked in invokeParam. Then,
     * for the location request only, any denied entry closes the waiting dialog and stops further
     * prompts from onResume. An empty result array passes verifyPermissions, so isCheck stays true
     * in that case.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);

        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                dismissCustomDialog();
                isCheck = false;
            }
        }
    }

    /**
     * Lets TakePhoto save its pending capture state along with the activity's state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * TakePhoto sees every result first so that camera and gallery returns reach takeSuccess.
     * Request code 1 (the label screen) rechecks location permissions, and result code 1 carries
     * picked topics for dealTopic.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            checkPermissions(needPermissions);
        }
        if (resultCode == 1) {
            dealTopic(data);
        }
    }

    /**
     * A 300 by 300 aspect gives a square crop, done with the library's own crop screen.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(300).setAspectY(300);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * Uses the system gallery instead of the library's own and turns on its image correction; it
     * runs on every cover tap before the picker dialog opens.
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        takePhoto.onEnableCompress(null, false);

    }

    /**
     * Created lazily and wrapped by TakePhotoInvocationHandler so that pick calls go through
     * invoke for permission checks. onCreate calls it first so the field is set early.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Commits the pending URL and image id from the latest cover tap and uploads the file that the
     * crop wrote to imageUri. uploadeSuc goes false, so confirmInfo waits for isUpLoad.
     */
    @Override
    public void takeSuccess(TResult result) {
        // 上传期间显示加载中图片
        uploadeSuc = false;
        coverImageUrl = pendingCoverUrl;
        imageId = pendingImageId;
        Glide.with(this).load(R.drawable.loadingglide).into(prepareLiveCoverIv);
        GLStorageManger.getInstance().glStorage.initManger(getApplicationContext(), filename);
        GLStorageManger.getInstance().glStorage.upLoadImageFile(file, qiniuStorageToken, "vod.example");
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Stores the call only when the permission check must wait for the user, so
     * onRequestPermissionsResult can resume exactly that pick.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Camera and audio are requested separately with codes 87 and 88. Neither matches
     * PERMISSON_REQUESTCODE, so the location branch of onRequestPermissionsResult does not act on
     * their answers.
     */
    private void cameraServes() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //如果没有权限,申请
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 87);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            //如果没有权限,申请
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 88);
        }

    }

    /**
     * Joins the picked topics into a label and an id list. For example, topics {id 3, "A"} and {id
     * 7, "B"} give "#A#B" and tags "3,7". A null or empty list returns early and keeps the
     * previous tags. A null intent fails inside the try and is caught, which leaves the form
     * unchanged.
     */
    private void dealTopic(Intent data) {
        try {
            ArrayList<LivingTagBean.DataBean> topics = data.getParcelableArrayListExtra("topic");
            String dealedTopic = "";
            String tags = "";
            if (topics != null && topics.size() > 0) {
                for (int i = 0; i < topics.size(); i++) {
                    dealedTopic += "#" + topics.get(i).getName();
                    if (i == topics.size() - 1) {
                        tags += topics.get(i).getId();
                    } else {
                        tags += topics.get(i).getId() + ",";
                    }
                }
            } else {
                return;
            }
            if (!dealedTopic.equals("")) {
                prepareLiveLableTv.setText(dealedTopic);
            }
            if (!tags.equals("")) {
                this.tags = tags;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Delivered on the main thread so that it can update the cover view. Success unblocks
     * confirmInfo and shows the uploaded cover. Failure restores the placeholder and asks the
     * server to delete the committed image id. The local temp file is deleted either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isUpLoad(QiUpLoadEvent event) {
        if (event.status == 1) {
            uploadeSuc = true;
            GlideApp.with(this).load(coverImageUrl)
                    .placeholder(R.drawable.loadingglide)
                    .into(prepareLiveCoverIv);
            file.delete();
        } else {
            t("图片上传失败，请重新选择");
            Glide.with(this).load(R.drawable.setlivecover).into(prepareLiveCoverIv);
            mPresenter.deleteImage(token, String.valueOf(imageId), "livingcorverimage");
            file.delete();
        }
    }

    /**
     * Closes any waiting dialog so that a livingNow request cut off by the network does not leave
     * the screen blocked.
     */
    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        t("小主，您的网络已断开连接");
        dismissCustomDialog();
    }

    /**
     * 请求手机定位权限
     */
    private void checkPermissions(String... permissions) {
        //获取权限列表
        List<String> needRequestPermissionList = findDeniedPermissions(permissions);
        if (needRequestPermissionList != null && needRequestPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]),
                    PERMISSON_REQUESTCODE);//方法的作用:请求权限
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                needRequestPermissionList.add(perm);
            }
        }
        return needRequestPermissionList;
    }


    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
