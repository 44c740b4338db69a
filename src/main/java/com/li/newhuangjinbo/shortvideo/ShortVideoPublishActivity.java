/*
 * Publishes a recorded short video: it shows the cover, collects a description, topic tags, a
 * goods id and red-packet settings, then uploads the cover and the video to storage and asks the
 * presenter to publish. onCreate reads the login data from preferences and the video and cover
 * paths from the intent, and requests a cover upload token at once. A publish tap requests a video
 * token after the description is checked. The token callbacks start the uploads, and upload
 * results come back as QiUpLoadEvent on the main thread through EventBus: status 2 triggers
 * publishVideo and publishSucess finishes the flow. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.li.newhuangjinbo.shortvideo;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.live.mvp.model.LivingTagBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.live.ui.LiveLabelActivity;
import com.li.newhuangjinbo.micvedio.mvp.model.PublishVideoBean;
import com.li.newhuangjinbo.micvedio.mvp.view.ITCVideoPublishView;
import com.li.newhuangjinbo.mime.service.activity.GoldBeansRechargeActivity;
import com.li.newhuangjinbo.qiniu.TCEditerUtil;
import com.li.newhuangjinbo.qiniuStorage.GLStorageManger;
import com.li.newhuangjinbo.qiniuStorage.QiUpLoadEvent;
import com.li.newhuangjinbo.shortvideo.presenter.ShortVideoPublishPresenter;
import com.li.newhuangjinbo.util.DialogUtils;
import com.li.newhuangjinbo.util.FileUtils;
import com.li.newhuangjinbo.util.LogUtil;
import com.li.newhuangjinbo.util.ProgressDialogUtil;
import com.li.newhuangjinbo.util.StringUtils;
import com.li.newhuangjinbo.util.Utils;
import com.li.newhuangjinbo.views.shop.ShortVideoSelectGoodsActivity;
import com.li.newhuangjinbo.widget.FlikerProgressBar;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortVideoPublishActivity extends MvpBaseActivity<ShortVideoPublishPresenter> implements ITCVideoPublishView {

    @BindView(R.id.et_scripte)
    EditText mEdtInput;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_add_cover)
    TextView tvAddCover;
    @BindView(R.id.tv_count_tcvideo)
    TextView tvCountTcvideo;
    @BindView(R.id.red_package)
    GradientTextView redPackage;
    @BindView(R.id.iv_red_package)
    ImageView ivRedPackage;
    @BindView(R.id.prepare_live_goods_tv)
    TextView prepareLiveGoodsTv;
    @BindView(R.id.prepare_live_lable_tv)
    TextView prepareLiveLableTv;
    @BindView(R.id.cb_choose)
    CheckBox cb_choose;

    private String coverImageUrl;
    private String videoUrl, mCoverImagePath;
    private int mVideoResolution, mVideoSource;
    private File coverFile, videoFile;
    private long userId;
    private int videoId;
    private int imageId;
    private long musicId;
    private int state;
    private ProgressDialogUtil dialogUtil;
    private String token;
    private TextView tvClose;
    public TextView tvConfirm;
    private TextView tvTitle;
    private String qiniuStorageToken;
    private String videoStorageToken;
    private String mVideoPath;
    private long mVideoDuration;
    /**
     * Minimum gap in milliseconds between two accepted publish taps.
     */
    private final long DELAYTIME = 5000;
    private String mVideoCoverName;
    private Handler mMainHandler = new Handler();
    /**
     * Request code for the cover picker; its result replaces the cover and starts a new cover
     * upload.
     */
    private int TCVIDEO_COVER = 1111;
    private final int selectGoodsForResult = 12;
    /**
     * Set to the full local video path in onCreate and used as the storage object name for the
     * video.
     */
    private String mVideoName = "";
    private String cityName = null;
    private String userGoldBean;
    private Button btnReCancel, btngOConfirm;
    private Dialog progressDialog;
    private View progressView;
    private FlikerProgressBar progressBar;
    private Dialog sendRedDialog, goRechargeDialog;
    private View sendRedView;
    /**
     * Red-packet choice as reported by the presenter through getRedDes; getRedDes treats 0 as the
     * red packet being on, and it is sent unchanged to publishVideo.
     */
    private int isSendRedpackage = 1;
    private int totalPrice = 0;
    private int count = 0;
    private String content = "";
    private String inputDes = "";
    private String tags = null;
    /**
     * Time of the last accepted publish tap, for the DELAYTIME throttle.
     */
    private long lastTime = 0;

    //商品ID
    String goodid = "";
    private Dialog goldGifDialog;
    private View goldGifView;
    private Handler giftHandler;
    /**
     * Time of the last accepted click on any bound button, for the 500 ms debounce in onClick.
     */
    long delayTime = 0;

    /**
     * 组装视频的一些基本信息，用于添加到MediaStore中
     */
    private static ContentValues initCommonContentValues(File file) {
        ContentValues values = new ContentValues();
        // MediaStore keeps DATE_ADDED and DATE_MODIFIED in seconds, so the millisecond clock is
        // divided by 1000; DATE_TAKEN, set later in downloadRecord, stays in milliseconds.
        long dateSeconds = System.currentTimeMillis() / 1000;
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, dateSeconds);
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateSeconds);
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        return values;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_short_video_publishs;
    }

    @Override
    public ShortVideoPublishPresenter creatPresenter() {
        return new ShortVideoPublishPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        SharedPreferences preferences = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        token = preferences.getString("token", "");
        userId = preferences.getLong("uid", 0);
        userGoldBean = preferences.getString("userGoldBean", "");
        if (getIntent().hasExtra("state")) {
            state = getIntent().getIntExtra("state", 0);
        }
        if (getIntent().hasExtra("musicid")) {
            musicId = getIntent().getLongExtra("musicid", 0);
        }
        // State 2 forces musicId to -1 whatever the intent carried, so publishVideo receives -1
        // for this state.
        if (state == 2) {
            musicId = -1;
        }
        mVideoPath = getIntent().getStringExtra("MP4_PATH");
        mVideoName = mVideoPath;
        mCoverImagePath = getIntent().getStringExtra("coverpath");
        mVideoDuration = getIntent().getLongExtra("duration", 0);
        LogUtil.e("TAGD", "TCVideoPublishActivity mVideoDuration==" + mVideoDuration);
        // A random UUID makes each cover object name unique, so a repeated publish does not reuse
        // an earlier object name.
        mVideoCoverName = "microviewcorverimage/" + UUID.randomUUID() + getIntent().getStringExtra("videocover");
        //设置封面
        if (!StringUtils.isEmpty(mCoverImagePath)) {
            GlideApp.with(this).load(Uri.fromFile(new File(mCoverImagePath))).skipMemoryCache(true).into(cover);
            coverFile = new File(mCoverImagePath);
        }
        videoFile = new File(mVideoPath);
        coverImageUrl = "http://vod.example/" + mVideoCoverName;
        // The cover upload is started before the user taps publish, so imageId is normally known
        // by the time publishVideo needs it.
        mPresenter.getStorageToken("cover", mVideoCoverName, token, "microviewcorverimage", coverImageUrl);
        mPresenter.getInputDes(mEdtInput, tvCountTcvideo);
        mPresenter.getLoacaion();
        mPresenter.getMyPageInfo(token, userId);
        mPresenter.getOrderList(token, userId + "", 1, 10);
        // Toolbar back uses the same dialog as onBackPressed: the colse callback also clears the
        // editing screens and temporary files before finishing, while confirm only finishes this
        // screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showDialog(mContext, "要返回编辑吗？", "直接退出", "返回编辑", new DialogUtils.DialogOnClickListener() {
                    @Override
                    public void colse() {
                        try {
                            clearActivityAndData();
                            finish();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void confirm() {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the upload progress dialog is showing, so an upload in progress
        // cannot be left by pressing back.
        if (dialogUtil != null && dialogUtil.isShowing()) {
            return;
        }
        DialogUtils.showDialog(mContext, "要返回编辑吗？", "直接退出", "返回编辑", new DialogUtils.DialogOnClickListener() {
            @Override
            public void colse() {
                try {
                    clearActivityAndData();
                    finish();
                } catch (Exception e) {

                }
            }

            @Override
            public void confirm() {
                finish();
            }
        });
    }

    @Override
    protected void setData() {
        initToolbar("发布页");

        //进度条
        progressView = View.inflate(this, R.layout.dialog_progressbar, null);
        progressBar = (FlikerProgressBar) progressView.findViewById(R.id.progress_bar);
        progressDialog = new Dialog(this, R.style.Dialog_FS);
        progressDialog.setContentView(progressView);
        progressDialog.setCanceledOnTouchOutside(false);
        // This dialog is the one passed to the video upload and dismissed on error, on network
        // loss and on publish success.
        dialogUtil = new ProgressDialogUtil(this, "上传中");

        //红包
        sendRedView = View.inflate(this, R.layout.dialog_anchor_send_red, null);
        sendRedDialog = new Dialog(this, R.style.Dialog_Bottom);
        sendRedDialog.setContentView(sendRedView);

        View goRechargeView = View.inflate(mContext, R.layout.dialog_go_recharge, null);
        btnReCancel = (Button) goRechargeView.findViewById(R.id.btn_cancel);
        btngOConfirm = (Button) goRechargeView.findViewById(R.id.btn_confirm);
        goRechargeDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        goRechargeDialog.setContentView(goRechargeView);
        goRechargeDialog.setCanceledOnTouchOutside(false);
        // Publish starts clickable; publishSucess sets it clickable again after a publish.
        tvPublish.setClickable(true);

    }

    @Override
    protected void addListeners() {
        btnReCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goRechargeDialog.dismiss();
                // Cancelling the recharge prompt reopens the red-packet dialog; the last argument
                // is true here and false for the red-packet buttons in onClick.
                mPresenter.showRedDialog(userGoldBean, sendRedView, sendRedDialog, goRechargeDialog, true);
            }
        });
        btngOConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShortVideoPublishActivity.this, GoldBeansRechargeActivity.class));
            }
        });
    }

    @OnClick({R.id.tv_publish, R.id.red_package, R.id.tv_add_cover, R.id.iv_red_package, R.id.prepare_live_lable_tv, R.id.prepare_live_goods_tv})
    public void onClick(View view) {
        // Any bound button is ignored if a click was accepted less than 500 ms earlier, which
        // stops double taps from opening two screens.
        if (System.currentTimeMillis() - delayTime < 500) {
            return;
        }
        delayTime = System.currentTimeMillis();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.prepare_live_lable_tv:
                intent = new Intent(ShortVideoPublishActivity.this, LiveLabelActivity.class);
                intent.putExtra("token", token);
                // The label screen is started with request code 1, but its result is handled
                // through resultCode 1 in onActivityResult, not through this request code.
                startActivityForResult(intent, 1);
                break;
            case R.id.prepare_live_goods_tv:
                intent.setClass(this, ShortVideoSelectGoodsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userid", userId + "");
                bundle.putString("token", token);
                bundle.putString("goodid", goodid);
                intent.putExtras(bundle);
                startActivityForResult(intent, selectGoodsForResult);// 商品清单
                break;
            case R.id.tv_publish:
                // lastTime is stamped before confirmInfos checks the description, so a tap at 0 s
                // with an empty description still blocks a second tap at 3 s.
                if (System.currentTimeMillis() - lastTime < DELAYTIME) {
                    return;
                }
                lastTime = System.currentTimeMillis();
                confirmInfos();
                break;
            case R.id.tv_add_cover:
                intent = new Intent(ShortVideoPublishActivity.this, ShortVideoCoverActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("MP4_PATH", mVideoPath);
                intent.putExtra("coverpath", mCoverImagePath);
                startActivityForResult(intent, TCVIDEO_COVER);
                break;
            case R.id.red_package:
                mPresenter.showRedDialog(userGoldBean, sendRedView, sendRedDialog, goRechargeDialog, false);
                break;
            case R.id.iv_red_package:
                mPresenter.showRedDialog(userGoldBean, sendRedView, sendRedDialog, goRechargeDialog, false);
                break;
            default:
                break;
        }
    }

    private void confirmInfos() {
        // The video URL is built from mVideoName, which holds the full local path set in onCreate.
        videoUrl = "http://vod.example/" + mVideoName;
        // A blank description stops the flow here, before any video token is requested or any
        // upload starts.
        if (mEdtInput.getText().toString().trim().length() == 0) {
            t("请输入小视频描述");
            return;
        }
        Log.i("mVideoName", "confirmInfos: " + mVideoName + "path::::" + mVideoPath);
        //小视频入库操作
        mPresenter.getStorageToken("video", mVideoName, token, "microview", videoUrl);
    }


    //插入封面
    private void insertVideoThumb(String videoPath, String imgPath) {
        ContentResolver resolver = this.getContentResolver();
        // Finds the MediaStore row whose DATA column equals the video path; only the first match
        // gets a thumbnail, and nothing happens if the video was not registered.
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID}, String.format("%s = ?", MediaStore.Video.Media.DATA), new String[]{videoPath}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Thumbnails.DATA, imgPath);
                values.put(MediaStore.Video.Thumbnails.VIDEO_ID, id);
                values.put(MediaStore.Video.Thumbnails.KIND, MediaStore.Video.Thumbnails.MINI_KIND);

                // 只读取图片尺寸，不解码像素
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgPath, options);

                // Width and height are added only when decoding the bounds worked; an unreadable
                // image leaves outWidth and outHeight at zero or below and the row is inserted
                // without size.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    values.put(MediaStore.Video.Thumbnails.WIDTH, options.outWidth);
                    values.put(MediaStore.Video.Thumbnails.HEIGHT, options.outHeight);
                }

                resolver.insert(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, values);
            }
            cursor.close();
        }
    }

    /**
     * Moves the recorded file into the public DCIM folder under the same name and registers it
     * with MediaStore. The cover is then attached as its thumbnail if it is still on disk. mVideoPath is updated to the
     * new location first. Any exception is only logged, and nothing happens if the source file is
     * missing.
     */
    private void downloadRecord() {
        // Does nothing when the source file is missing.
        File sourceFile = new File(mVideoPath);
        if (sourceFile.exists()) {
            try {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + sourceFile.getName());
                sourceFile.renameTo(file);
                mVideoPath = file.getAbsolutePath();
                ContentValues values = initCommonContentValues(file);
                values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.VideoColumns.DURATION, mVideoDuration);
                getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                if (!StringUtils.isEmpty(mCoverImagePath) && new File(mCoverImagePath).exists()) {
                    insertVideoThumb(file.getPath(), mCoverImagePath);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void deleteFile(File file) {
        //删除本地文件
        if (file.exists()) {
            file.delete();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cover result gets a new unique object name and URL and requests a fresh token, so the
        // chosen picture is uploaded as a separate object and imageId is replaced by the new
        // token's id.
        if (requestCode == TCVIDEO_COVER) {
            if (resultCode == RESULT_OK) {
                String path = data.getStringExtra("picture");
                String name = data.getStringExtra("name");
                mVideoCoverName = "microviewcorverimage/" + UUID.randomUUID() + "/" + name;
                coverImageUrl = "http://vod.example/" + mVideoCoverName;
                mCoverImagePath = path;
                coverFile = new File(mCoverImagePath);
                GlideApp.with(mContext).load(Uri.fromFile(new File(path))).placeholder(R.drawable.default_new).error(R.drawable.default_new).into(cover);
                mPresenter.getStorageToken("cover", mVideoCoverName, token, "microviewcorverimage", coverImageUrl);
            }
        } else if (requestCode == selectGoodsForResult) {// 商品详情
            if (data != null) {
                if (data.getExtras() != null) {
                    // goodid is replaced only when the goods screen returned that key; otherwise
                    // the previous selection stays.
                    if (data.getExtras().containsKey("goodid")) {
                        Bundle bundle = data.getExtras();
                        goodid = bundle.getString("goodid");
                    }
                }
            }
        }
        // Checked for every request code: any result with code 1 is read as a topic list.
        if (resultCode == 1) {
            dealTopic(data);
        }
    }

    /**
     * Builds the label text and the tags value from the returned list; for tags {3, "A"} and {7,
     * "B"} the label shows "#A#B" and tags becomes "3,7". An empty or absent list leaves the
     * previous label and tags, and any exception is only logged.
     */
    private void dealTopic(Intent data) {
        try {
            String topicText = "";
            String topic = "";
            ArrayList<LivingTagBean.DataBean> mTagList = data.getParcelableArrayListExtra("topic");
            if (mTagList != null && mTagList.size() > 0) {
                for (int i = 0; i < mTagList.size(); i++) {
                    topicText = topicText + "#" + mTagList.get(i).getName();
                    if (i == mTagList.size() - 1) {
                        topic = topic + mTagList.get(i).getId();
                    } else {
                        topic = topic + mTagList.get(i).getId() + ",";
                    }
                }
                if (!topicText.equals("")) {
                    prepareLiveLableTv.setText(topicText);
                }
                if (!topic.equals("")) {
                    tags = topic;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(String str) {
        // The message is shown only when not empty, but the upload dialog is dismissed in either
        // case.
        if (!TextUtils.isEmpty(str)) {
            t(str);
        }
        dialogUtil.disMissDialog();
    }

    @Override
    public void getStorageToken(QiniuTokenBean qiniuTokenBean) {
        // Keeps the token and image id of the cover; imageId is later sent to publishVideo and
        // used to delete the stored cover on failure.
        this.qiniuStorageToken = qiniuTokenBean.getData().getToken();
        imageId = qiniuTokenBean.getData().getImageId();
        // The storage manager is first set up with the cover object name and then given the local
        // cover file to upload.
        GLStorageManger.getInstance().glStorage.initManger(getApplicationContext(), mVideoCoverName);
        GLStorageManger.getInstance().glStorage.upLoadImageFile(coverFile, qiniuStorageToken, "vod.example");
    }

    @Override
    public void getVideoStorageToken(QiniuTokenBean qiniuToken) {
        this.videoStorageToken = qiniuToken.getData().getToken();
        // videoId is read from getImageId of the token data; it is passed to publishVideo and to
        // the remote delete on failure.
        videoId = qiniuToken.getData().getImageId();
        GLStorageManger.getInstance().glStorage.initVideoManger(getApplicationContext(), mVideoName);
        // The progress dialog is handed to the upload so it can show progress, and is shown right
        // after the upload starts.
        GLStorageManger.getInstance().glStorage.upLoadMicVideoFile(dialogUtil, videoFile, videoStorageToken, "vod.example");
        dialogUtil.showDialog();
    }

    @Override
    public void getLocation(String cityName, String latitude, String longitude) {
        this.cityName = cityName;

    }

    @Override
    public void publishSucess(PublishVideoBean bean) {
        dialogUtil.disMissDialog();
        tvPublish.setClickable(true);
        // With the box checked the recording is moved to the public DCIM folder and registered;
        // otherwise the local video file is deleted. This runs before clearActivityAndData so it
        // works on the file before the editor storage directory is cleared.
        if (cb_choose.isChecked()) {
            downloadRecord();
        } else {
            deleteFile(videoFile);
        }
        clearActivityAndData();
        // When the response data is true, a gold-bean message and the animation dialog are shown
        // and the screen closes later through a status 3 event; otherwise the screen closes at
        // once.
        if (bean.isData()) {
            t("上传成功,金豆已到账,请等待审核");
            showAnimationDialog();
        } else {
            t("上传成功，请等待审核");
            finish();
        }
    }

    /**
     * Deletes the editor storage directory and finishes the recording and edit screens; any
     * exception is swallowed so the caller can still finish.
     */
    private void clearActivityAndData() {
        try {
            //清除文件
            FileUtils.deleteFile(TCEditerUtil.VIDEO_STORAGE_DIR);
            ShortVideoQiNiuActivity.finishAct();
            ShortVideoEditActivity.finishAct();
        } catch (Exception e) {

        }
    }

    @Override
    public void getRedDes(int isRed, int price, int count, String content) {
        Log.i("cover", "getRedDes: " + isRed + price + count + content);
        this.isSendRedpackage = isRed;
        this.totalPrice = price;
        this.count = count;
        // The red-packet text is kept only when it is not blank after Utils.replaceSpc; otherwise
        // the previous text stays and a prompt is shown.
        if (!TextUtils.isEmpty(Utils.replaceSpc(content))) {
            this.content = Utils.replaceSpc(content);
        } else {
            t("请输入红包描述");
        }
        // isRed 0 shows the image icon and hides the text button; any other value does the
        // opposite.
        if (isRed == 0) {
            ivRedPackage.setVisibility(View.VISIBLE);
            redPackage.setVisibility(View.INVISIBLE);
        } else {
            ivRedPackage.setVisibility(View.INVISIBLE);
            redPackage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getInputDes(String des) {
        // The description is stored only when not blank after Utils.replaceSpc; a blank value
        // keeps the previous one and shows a prompt.
        if (!TextUtils.isEmpty(Utils.replaceSpc(des))) {
            inputDes = Utils.replaceSpc(des);
        } else {
            t("请输入微视描述");
        }
    }

    @Override
    public void getGoldBean(String goldBean) {
        this.userGoldBean = goldBean;

    }

    @Override
    public void CancleRed(boolean isCancle) {
        // Unlike getRedDes, this uses GONE, so the hidden view also gives up its layout space.
        if (isCancle) {
            redPackage.setVisibility(View.VISIBLE);
            ivRedPackage.setVisibility(View.GONE);
        } else {
            redPackage.setVisibility(View.GONE);
            ivRedPackage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setHasGoods(boolean hasGoods) {
        // Goods can only be made visible here; a false value leaves the current visibility
        // unchanged.
        if (hasGoods) {
            prepareLiveGoodsTv.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isUpLoad(QiUpLoadEvent qiUpLoadEvent) {
        // Upload events by status: 1 the cover is stored, 2 the video is stored and the post is
        // published, 0 the upload failed, 3 the animation has ended and the screen closes; other
        // values are ignored.
        if (qiUpLoadEvent.status == 1) {
            //图片上传成功,删除cover
            deleteFile(coverFile);
        } else if (qiUpLoadEvent.status == 2) {
            // Publishes with everything collected so far: red packet, description, city, tags,
            // goods id, music id, state and the cover and video ids from the two tokens.
            mPresenter.publishVideo(token, isSendRedpackage, totalPrice, count, content, userId, videoId, inputDes, cityName, tags, imageId, musicId, state, goodid);
        } else if (qiUpLoadEvent.status == 0) {
            t("发布失败");
            deleteFile(coverFile);
            // On failure both stored objects are removed on the server by their ids, besides the
            // local cover file.
            mPresenter.deleteFile(token, String.valueOf(imageId), "microviewcorverimage");
            mPresenter.deleteFile(token, String.valueOf(videoId), "microview");
        } else if (qiUpLoadEvent.status == 3) {
            finish();
        }
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);

    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        t("小主，您的网络不给力,请检查网络重新上传");
        // The upload dialog is dismissed so the user is not left behind a blocking progress dialog
        // when the network drops.
        dialogUtil.disMissDialog();
    }

    private void showAnimationDialog() {
        goldGifView = View.inflate(mContext, R.layout.dialog_grab_gold_gifview, null);
        goldGifDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        goldGifDialog.setContentView(goldGifView);
        mPresenter.showGoldGif(goldGifView, goldGifDialog);
        giftHandler = new Handler();
        // After 2000 ms the dialog is dismissed and a status 3 event is posted, which isUpLoad
        // turns into finish on the main thread.
        giftHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (goldGifDialog != null) {
                    goldGifDialog.dismiss();
                    EventBus.getDefault().post(new QiUpLoadEvent(3));
                }
            }
        }, 2000);
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down outside the focused EditText the soft keyboard is hidden, and the
        // event is still dispatched normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View current_view = getCurrentFocus();  //找到当前的获得焦点的view
            if (isShouldHideInput(current_view, event)) {             //判断使用使 隐藏键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (null != inputMethodManager) inputMethodManager.hideSoftInputFromWindow(current_view.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) return true;
        // Events the window did not consume go to the activity's own touch handling.
        return onTouchEvent(event);
    }
    /**
     * Returns true only when the focused view is an EditText and the touch is outside its bounds
     * in window coordinates. The limits are strict: for a field at left 20 and width 300, right is
     * 320, so a touch at x 320 counts as outside and hides the keyboard.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);      //获得控件在当前 Window中的位置；
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }
}
