/*
 * Shows a user's profile page: a header with name, avatar, badges, tags and follow counts, plus
 * three content tabs (short videos, live, film) held as fragments in one frame. onCreate reads the
 * target user id, builds the fragments and scroll listeners, and each onResume asks
 * MineShowPresenter for the profile again; the presenter answers through the IMineShowView
 * callbacks, which fill the header and keep the fans count and follow state. Clicks start follow,
 * unfollow, blacklist, report and batch edit actions. Results are pushed to other screens as
 * EventBus events, and TabEvent posts trigger a recount of the tabs.
 */
package com.li.newhuangjinbo.views.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mime.service.activity.PersonInfoActivity;
import com.li.newhuangjinbo.mime.service.entity.AttentionEvent;
import com.li.newhuangjinbo.mime.service.entity.OperationMicEvent;
import com.li.newhuangjinbo.mime.service.entity.PublishEventbean;
import com.li.newhuangjinbo.mime.service.entity.TabEvent;
import com.li.newhuangjinbo.mvp.adapter.MainPageBean;
import com.li.newhuangjinbo.mvp.event.AttentionButtonShow;
import com.li.newhuangjinbo.mvp.event.RefreshActor;
import com.li.newhuangjinbo.mvp.event.RefreshDramaDetail;
import com.li.newhuangjinbo.mvp.moudle.VideoPlayEvent;
import com.li.newhuangjinbo.mvp.ui.activity.ActPersonalLetter;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.util.DialogUtils;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.JPushSetAialsUtil;
import com.li.newhuangjinbo.util.StringUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.event.AttentionOrCancelEvent;
import com.li.newhuangjinbo.views.mine.presenter.MineShowPresenter;
import com.li.newhuangjinbo.views.mine.presenter.iview.IMineShowView;
import com.li.newhuangjinbo.widget.LiveDialog;
import com.li.newhuangjinbo.widget.MiExToast;

import ezy.assist.compat.SettingsCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineShowActivity extends MvpBaseActivityNoToolbar<MineShowPresenter> implements IMineShowView, View.OnClickListener {
    @BindView(R.id.mine_show_more)
    ImageView mineShowMore;
    @BindView(R.id.mine_show_left_img)
    ImageView mineShowLeftImg;
    @BindView(R.id.mine_show_top_circle)
    ImageView mineShowTopCircle;
    @BindView(R.id.mine_show_top_sex)
    ImageView mineShowTopSex;
    @BindView(R.id.iv_usertype)
    ImageView mineShowUserType;
    @BindView(R.id.mine_show_top_constellation)
    TextView mineShowTopConstellation;
    @BindView(R.id.mine_show_top_addr_img)
    ImageView mineShowTopAddrImg;
    @BindView(R.id.mine_show_top_addr)
    TextView mineShowTopAddr;
    @BindView(R.id.mine_show_top_name)
    TextView mineShowTopName;
    @BindView(R.id.mine_show_top_edit)
    ImageView mineShowTopEdit;
    @BindView(R.id.mine_show_top_id)
    TextView mineShowTopId;
    @BindView(R.id.mineshow_top_level)
    TextView mineshowTopLevel;
    @BindView(R.id.mine_show_top_tc)
    TextView mineShowTopTc;
    @BindView(R.id.mine_show_top_qm)
    TextView mineShowTopQm;
    @BindView(R.id.mine_show_bq_1)
    TextView mineShowBq1;
    @BindView(R.id.mine_show_bq_2)
    TextView mineShowBq2;
    @BindView(R.id.mine_show_bq_3)
    TextView mineShowBq3;
    @BindView(R.id.mine_show_top_gz_num)
    TextView mineShowTopGzNum;
    @BindView(R.id.mine_show_top_gz)
    TextView mineShowTopGz;
    @BindView(R.id.mine_show_top_fs)
    TextView mineShowTopFs;
    @BindView(R.id.mine_show_edit)
    TextView mineShowEdit;
    @BindView(R.id.mine_show_top_gz_lay)
    LinearLayout mineShowTopGzLay;
    @BindView(R.id.mine_show_top_msgandgz_lay)
    LinearLayout mineShowTopMsgandgzLay;
    @BindView(R.id.mine_show_top_tab_lay)
    View mineShowTopTabLay;
    @BindView(R.id.mine_show_top_lay)
    View llContent;
    @BindView(R.id.mine_show_fd_mic_name)
    TextView mineShowFdMicName;
    @BindView(R.id.mine_show_fd_mic_num)
    TextView mineShowFdMicNum;
    @BindView(R.id.mine_show_fd_live_name)
    TextView mineShowFdLiveName;
    @BindView(R.id.mine_show_fd_live_num)
    TextView mineShowFdLiveNum;
    @BindView(R.id.mine_show_fd_media_name)
    TextView mineShowFdMediaName;
    @BindView(R.id.mine_show_fd_media_num)
    TextView mineShowFdMediaNum;

    @BindView(R.id.mine_show_fd_mic_name_m)
    TextView mineShowFdMicNameM;
    @BindView(R.id.mine_show_fd_mic_num_m)
    TextView mineShowFdMicNumM;
    @BindView(R.id.mine_show_fd_live_name_m)
    TextView mineShowFdLiveNameM;
    @BindView(R.id.mine_show_fd_live_num_m)
    TextView mineShowFdLiveNumM;
    @BindView(R.id.mine_show_fd_media_name_m)
    TextView mineShowFdMediaNameM;
    @BindView(R.id.mine_show_fd_media_num_m)
    TextView mineShowFdMediaNumM;

    @BindView(R.id.appBar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.frame_viewpager)
    FrameLayout viewPager;
    @BindView(R.id.ll_bottom_publish)
    LinearLayout llBottomPublish;

    /**
     * Assigned here and not read by the methods below.
     */
    int type = 1;
    private AlertDialog moreDialog;
    Dialog delAlertDialog;
    Dialog privateAlertDialog;
    Dialog publishAlertDialog;
    /**
     * Pixel height of the header block, measured once after the first layout; until then it stays
     * 0.
     */
    int mHeight;

    /**
     * Id of the user whose profile is shown, which may be the signed-in user.
     */
    long myUserId;
    /**
     * Fixed order: index 0 short videos, 1 live, 2 film; updateFragment relies on this order
     * through the tab number minus one.
     */
    List<Fragment> mFragments = new ArrayList<>();
    String[] mTitles = {"小视频", "直播", "影视"};
    int selectTab = 0;
    /**
     * Fans count from the last profile load, changed locally by ±1 after follow, unfollow or
     * blacklist, so the header updates without a reload.
     */
    int fans;
    String userHead;
    long anchorId;
    /**
     * True when the signed-in user follows the shown user; afterLahei uses it to decide whether to
     * decrement fans.
     */
    boolean isAttention = false;
    /**
     * When true the follow button follows on tap; when false it unfollows. Always the inverse of
     * isAttention after any callback below.
     */
    boolean canAttention;

    /**
     * Filled only by showReportReasonDialog; onClick reads their text as the report content.
     */
    private TextView tv_reason1, tv_reason2, tv_reason3, tv_reason4, tv_reason5;
    private AlertDialog reasonDialog;
    /**
     * Time of the last accepted click in onClick, used for its 2 second debounce.
     */
    long lastTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_show);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // The id may have been put as a long or as an int. If it was an int, getLongExtra cannot
        // read it as a long and returns the default, which here is the int read; for example an
        // int extra 42 yields 42, and a missing extra yields 0.
        myUserId = getIntent().getLongExtra("userid", getIntent().getIntExtra("userid", 0));
        if (getIntent().hasExtra("source")) {
            source = getIntent().getStringExtra("source");
        }
        if (getIntent().hasExtra("mVideoPath")) {
            mVideoPath = getIntent().getStringExtra("mVideoPath");
        }
        CoordinatorLayout coordinatorLay = (CoordinatorLayout) findViewById(R.id.mine_show_coordinatorLay);
        // Records the x position at finger down and compares it at finger up. Finger down is
        // claimed so the up event arrives; returning false otherwise leaves the touch to normal handling.
        coordinatorLay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // x1 and x2 are fields because the down and up events arrive in separate
                        // calls.
                        x1 = ev.getX();
                        return true;
                    case MotionEvent.ACTION_UP:
                        x2 = ev.getX();
                        Log.i("MineShowActivity", "onInterceptTouchEvent: " + (x1 - x2));
                        // a rightward swipe of more than 400px closes the page
                        if (x1 - x2 < -400) {
                            // Closing the floating live dialog before finishing keeps it from
                            // outliving the page.
                            closeLiveDialog();
                            finish();
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
        // Runs after ButterKnife.bind and after myUserId is read, because setData passes the id to
        // the fragments and touches bound views.
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Viewing one's own profile shows the edit controls and hides the more menu and the
        // message/follow row; anyone else's profile shows the reverse.
        if (UiUtils.getUserId() == myUserId) {
            mineShowEdit.setVisibility(View.VISIBLE);
            mineShowMore.setVisibility(View.GONE);
            mineShowTopMsgandgzLay.setVisibility(View.GONE);
            mineShowTopEdit.setVisibility(View.VISIBLE);
        } else {
            mineShowEdit.setVisibility(View.GONE);
            mineShowMore.setVisibility(View.VISIBLE);
            mineShowTopMsgandgzLay.setVisibility(View.VISIBLE);
            mineShowTopEdit.setVisibility(View.GONE);
        }
        // Reloads the profile on every resume, so edits made in PersonInfoActivity show on return;
        // upateUserMsg receives the result.
        mPresenter.getMainPage(UiUtils.getToken(), Long.parseLong(myUserId + ""), UiUtils.getUserId());
    }

    /**
     * Shows the floating live dialog only when overlay drawing is allowed. Without permission,
     * OPPO and vivo devices get a toast pointing to the phone's own settings, and others get a
     * prompt that opens the overlay settings page.
     */
    private void checkShowDialog() {
        boolean check = SettingsCompat.canDrawOverlays(this);
        if (check) {
            showLiveDialog();
        } else {
            // OPPO is matched exactly, while vivo is matched after upper-casing the brand.
            if (GoldLivingApp.getAppInstance().brand.equals("OPPO") || GoldLivingApp.getAppInstance().brand.toUpperCase().equals("VIVO")) {
                t("为了更好的体验，请前往手机管家->应用隐私打开悬浮窗权限");
            } else {
                checkCompatAlert();
            }
        }
    }

    /**
     * Video passed to the floating live dialog, taken from the "mVideoPath" extra when present.
     */
    private String mVideoPath = " ";
    /**
     * Held per activity, so each launch keeps its own value, assigned from the intent's "source"
     * extra when present.
     */
    public String source = "";

    /**
     * Builds the permission prompt on first use and reuses the same dialog afterwards; the
     * positive button opens the system overlay settings and the negative one cancels.
     */
    private void checkCompatAlert() {
        if (checkCompatDialog == null) {
            checkCompatDialog = new AlertDialog.Builder(this)
                    .setTitle("小波提示")
                    .setMessage("打开悬浮窗权限，获取更好的体验？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SettingsCompat.manageDrawOverlays(mContext);
                        }
                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkCompatDialog.cancel();
                        }
                    }).create();
            checkCompatDialog.setCanceledOnTouchOutside(true);

        }
        checkCompatDialog.show();
    }

    private float x1 = 0;
    private float x2 = 0;

    private MiExToast miToast;

    private LiveDialog liveDialog;

    private AlertDialog checkCompatDialog;

    /**
     * Creates the floating live dialog only once, and only when mVideoPath is not null. Later
     * calls just show it again if it is hidden. Its close callback tears the dialog down and
     * finishes this page.
     */
    private void showLiveDialog() {
        if (mVideoPath != null && liveDialog == null) {
            liveDialog = new LiveDialog(this, mVideoPath, source);
            liveDialog.setPlayer();
            liveDialog.setCloseActivity(new LiveDialog.CloseActivity() {
                @Override
                public void closeAct() {
                    closeLiveDialog();
                    finish();
                }
            });
        }
        if (liveDialog != null && !liveDialog.isShowing()) {
            liveDialog.show();
        }
    }

    /**
     * Picks a window type for overlay windows by API level: TYPE_TOAST on API 19 through 25
     * inclusive, TYPE_PHONE on every other level.
     */
    public int getSystemBuild() {
        int LAYOUT_FLAG;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        return LAYOUT_FLAG;
    }


    /**
     * Builds the three tab fragments, asks for the tab counts, sets up the sticky tab row and
     * opens the short video tab. It replaces mFragments, so calling it again would lose track of
     * fragments already added.
     */
    protected void setData() {
        mFragments = new ArrayList<>();
        // One Bundle is shared by all three fragments, so each reads the same "userid".
        Bundle bundle = new Bundle();
        bundle.putLong("userid", myUserId);
        PublishMicVedioFragment micVideoFragment = new PublishMicVedioFragment();
        micVideoFragment.setArguments(bundle);

        PublishLiveFragment liveFragment = new PublishLiveFragment();
        liveFragment.setArguments(bundle);
        PublishMediaFragment mediaFragment = new PublishMediaFragment();
        mediaFragment.setArguments(bundle);

        mFragments.add(micVideoFragment);
        mFragments.add(liveFragment);
        mFragments.add(mediaFragment);

        // The last argument is 0 when the shown user is the signed-in user and 1 otherwise; the
        // counts come back through updateTabNum.
        mPresenter.userViewNums(token, myUserId, userId == myUserId ? 0 : 1);

        llContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                // Removed on first call so the height is measured once, after the header has been
                // laid out.
                llContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = llContent.getHeight();
            }
        });
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the app bar is fully expanded and grows negative as it
                // collapses, so its absolute value is how far the header has scrolled.
                int absOffset = Math.abs(verticalOffset);
                if (mineShowTopTabLay != null) {
                    // The sticky tab row appears only once the header has scrolled past its own
                    // height plus 8dp. For example, with mHeight 600 and 8dp = 24px, offsets up to
                    // 623 keep it hidden and 624 shows it. Before the first layout mHeight is 0,
                    // so the threshold is just 8dp.
                    if (absOffset < mHeight + DimenUtils.dp2px(8)) {
                        mineShowTopTabLay.setVisibility(View.GONE);
                    } else {
                        mineShowTopTabLay.setVisibility(View.VISIBLE);
                    }
                }


            }
        });
        // Opens the short video tab; upateView needs the fragments added to mFragments above.
        upateView(1);


    }

    /**
     * Opens a bottom dialog 181dp tall with cancel, report and delete entries. All three use this
     * activity as their listener, so their taps go through onClick, including its debounce.
     */
    private void showMore() {
        View contentView = View.inflate(mContext, R.layout.delete_choose_dialog, null);
        UiUtils mUiUtils = new UiUtils();
        moreDialog = UiUtils.showBottomDialog(mContext, contentView, DimenUtils.dp2px(181));
        TextView report = (TextView) contentView.findViewById(R.id.report);
        TextView delete = (TextView) contentView.findViewById(R.id.delete);
        TextView cancleBtn = (TextView) contentView.findViewById(R.id.cancle_btn);
        cancleBtn.setOnClickListener(this);
        report.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    /**
     * Same request as in setData and tabEdit: reloads the three tab counts.
     */
    public void updateViewNUms() {
        mPresenter.userViewNums(token, myUserId, userId == myUserId ? 0 : 1);
    }

    @Override
    public MineShowPresenter creatPresenter() {
        return new MineShowPresenter(this);
    }

    @Override
    @OnClick({R.id.mine_show_more, R.id.mine_show_left_img, R.id.mine_show_edit, R.id.mine_show_top_gz_lay,
            R.id.mine_show_top_msg_lay, R.id.mine_show_top_circle, R.id.mine_show_top_edit,
            R.id.tv_private, R.id.tv_public, R.id.tv_delete
    })
    public void onClick(View view) {
        // Drops any click within 2 seconds of the last accepted one, across all the views handled
        // here. For example, tapping more and then report 1.5 seconds later ignores the report
        // tap.
        if (System.currentTimeMillis() - lastTime < 2000) {
            return;
        }
        lastTime = System.currentTimeMillis();
        Intent intent = new Intent();
        switch (view.getId()) {
            // Opens the avatar view with the head image url from the last profile load; this is
            // null before the first load.
            case R.id.mine_show_top_circle:
                intent.setClass(this, TxDetailActivity.class);
                intent.putExtra("userHead", userHead);
                startActivity(intent);
                break;
            case R.id.mine_show_top_edit:
                intent.setClass(mContext, PersonInfoActivity.class);
                startActivity(intent);
                break;
            // The button text and background only change when the presenter reports back through
            // afterAttention or afterCancleAttention; the spinner shown here is dismissed there or
            // in onError. The AttentionOrCancelEvent is posted at once, before the server answers.
            case R.id.mine_show_top_gz_lay:
                if (canAttention) {
                    showCustomDiaolog();
                    mPresenter.attentionOrCancleAttention(UiUtils.getUserId() + "", myUserId + "", true);
                    EventBus.getDefault().post(new AttentionOrCancelEvent(myUserId, 1));
                } else {
                    showCustomDiaolog();
                    EventBus.getDefault().post(new AttentionOrCancelEvent(myUserId, 2));
                    mPresenter.attentionOrCancleAttention(UiUtils.getUserId() + "", myUserId + "", false);
                }
                break;
            case R.id.mine_show_top_msg_lay:
                // When the page was opened from the message list, going back is enough to return
                // to the chat, so no new chat screen is opened.
                if ("msglist".equals(source)) {
                    closeLiveDialog();
                    finish();
                } else {
                    intent.setClass(mContext, ActPersonalLetter.class);
                    intent.putExtra("anchortid", anchorId);
                    intent.putExtra("name", mineShowTopName.getText().toString());
                    intent.putExtra("portrait", userHead);
                    startActivity(intent);
                }
                break;
            case R.id.mine_show_edit:
                // The button text is the only record of edit mode: "编辑" means not editing.
                // Entering edit mode shows the bottom publish bar and posts PublishEventbean(0,
                // -1); leaving it hides the bar and posts PublishEventbean(1, -1).
                if ("编辑".equals(mineShowEdit.getText().toString())) {
                    mineShowEdit.setText("取消");
                    llBottomPublish.setVisibility(View.VISIBLE);
                    PublishEventbean mPublishEventbean = new PublishEventbean(0, -1);
                    EventBus.getDefault().post(mPublishEventbean);
                } else {
                    mineShowEdit.setText("编辑");
                    llBottomPublish.setVisibility(View.GONE);
                    PublishEventbean mPublishEventbean = new PublishEventbean(1, -1);
                    EventBus.getDefault().post(mPublishEventbean);
                }
                break;
            case R.id.mine_show_left_img:
                closeLiveDialog();
                finish();
                break;
            case R.id.mine_show_more:
                showMore();
                break;
            // Entries from the more dialog built in showMore, which routes to this method.
            case R.id.cancle_btn:
                if (moreDialog != null) {
                    moreDialog.dismiss();
                }

                break;
            case R.id.report:
                // moreDialog is set by showMore, which opens the dialog these entries live in.
                moreDialog.dismiss();
                showReportReasonDialog();
                break;
            case R.id.delete:
                moreDialog.dismiss();
                showDeleteDialog();
                break;
            case R.id.btn_cancel:
                moreDialog.dismiss();
                break;
            // Delete, private and public each build their confirmation dialog on first use and
            // reuse it afterwards. Confirming leaves edit mode and posts OperationMicEvent with 3
            // for delete, 2 for private or 1 for public.
            case R.id.tv_delete:
                if (delAlertDialog == null) {
                    delAlertDialog = DialogUtils.showDialog(mContext, "确定删除吗", "返回", "确定", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void confirm() {
                            mineShowEdit.setText("编辑");
                            llBottomPublish.setVisibility(View.GONE);
                            OperationMicEvent event = new OperationMicEvent(3);
                            EventBus.getDefault().post(event);
                        }

                        @Override
                        public void colse() {

                        }
                    });
                }
                if (!delAlertDialog.isShowing()) {
                    delAlertDialog.show();
                }
                break;
            case R.id.tv_private:
                if (privateAlertDialog == null) {
                    privateAlertDialog = DialogUtils.showDialog(mContext, "确定设为隐私吗", "返回", "确定", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void confirm() {
                            mineShowEdit.setText("编辑");
                            llBottomPublish.setVisibility(View.GONE);
                            OperationMicEvent event = new OperationMicEvent(2);
                            EventBus.getDefault().post(event);
                        }

                        @Override
                        public void colse() {

                        }
                    });
                }
                if (!privateAlertDialog.isShowing()) {
                    privateAlertDialog.show();
                }
                break;
            case R.id.tv_public:
                if (publishAlertDialog == null) {
                    publishAlertDialog = DialogUtils.showDialog(mContext, "确定设为公开吗", "返回", "确定", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void confirm() {
                            mineShowEdit.setText("编辑");
                            llBottomPublish.setVisibility(View.GONE);
                            OperationMicEvent event = new OperationMicEvent(1);
                            EventBus.getDefault().post(event);
                        }

                        @Override
                        public void colse() {

                        }
                    });
                }
                if (!publishAlertDialog.isShowing()) {
                    publishAlertDialog.show();
                }
                break;
            // Reasons 1 to 5 come from showReportReasonDialog; the text of the chosen reason is
            // sent as the report content.
            case R.id.report_reason1:
                reasonDialog.dismiss();
                reportAchor(tv_reason1.getText().toString());
                break;
            case R.id.report_reason2:
                reasonDialog.dismiss();
                reportAchor(tv_reason2.getText().toString());
                break;
            case R.id.report_reason3:
                reasonDialog.dismiss();
                reportAchor(tv_reason3.getText().toString());
                break;
            case R.id.report_reason4:
                reasonDialog.dismiss();
                reportAchor(tv_reason4.getText().toString());
                break;
            case R.id.report_reason5:
                reasonDialog.dismiss();
                reportAchor(tv_reason5.getText().toString());
                break;
        }
    }

    /**
     * Reports the shown user under anchorId, which stays 0 until the first profile load; the
     * presenter answers through loadSuccess or onError, both of which dismiss the spinner.
     */
    public void reportAchor(String reportContent) {
        showCustomDiaolog();
        mPresenter.reportAnchor(UiUtils.getToken(), reportContent, UiUtils.getUserId(), anchorId);
    }

    /**
     * Opens a bottom dialog 332dp tall with five reason entries and a cancel entry. The reason
     * views are kept in fields, and their taps go through onClick. Cancel has its own listener, so
     * it does not depend on the debounce there.
     */
    public void showReportReasonDialog() {
        UiUtils mUiUtils = new UiUtils();
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.report_item, null);
        reasonDialog = UiUtils.showBottomDialog(mContext, contentView, DimenUtils.dp2px(332));
        TextView cancel = (TextView) contentView.findViewById(R.id.cancle_btn);
        tv_reason1 = (TextView) contentView.findViewById(R.id.report_reason1);
        tv_reason2 = (TextView) contentView.findViewById(R.id.report_reason2);
        tv_reason3 = (TextView) contentView.findViewById(R.id.report_reason3);
        tv_reason4 = (TextView) contentView.findViewById(R.id.report_reason4);
        tv_reason5 = (TextView) contentView.findViewById(R.id.report_reason5);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reasonDialog != null) {
                    reasonDialog.dismiss();
                }
            }
        });
        tv_reason1.setOnClickListener(this);
        tv_reason2.setOnClickListener(this);
        tv_reason3.setOnClickListener(this);
        tv_reason4.setOnClickListener(this);
        tv_reason5.setOnClickListener(this);
    }


    /**
     * Despite the name, confirming here blacklists the shown user through defriend. The result
     * arrives in afterLahei, and AttentionOrCancelEvent type 3 is posted at once. This dialog's
     * delete view has its own listener, separate from the tv_delete case bound in onClick.
     */
    public void showDeleteDialog() {
        AlertDialog.Builder build = new AlertDialog.Builder(mContext);

        View view = View.inflate(mContext, R.layout.delete_dialog, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        Dialog dialog = new Dialog(mContext, R.style.Dialog_Bottom);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showCustomDiaolog();
                // The string round trip yields the same long as myUserId.
                mPresenter.defriend(UiUtils.getToken(), UiUtils.getUserId(), Long.parseLong(myUserId + ""));
                EventBus.getDefault().post(new AttentionOrCancelEvent(myUserId, 3));
            }
        });
    }

    /**
     * Called after a successful follow. It switches the button to the followed look, adds one to
     * fans, and posts events so other screens can refresh their follow state. The JPush helper and
     * VideoPlayEvent type 4 carry the followed user's id.
     */
    @Override
    public void afterAttention() {
        dismissCustomDialog();
        isAttention = true;
        canAttention = false;
        fans = fans + 1;
        mineShowTopFs.setText(String.format(Locale.CHINA, "粉丝：" + fans));
        mineShowTopGzLay.setBackground(getResources().getDrawable(R.drawable.shape_word_bg_cc));
        mineShowTopGz.setText("已关注");
        mineShowTopGz.setTextColor(getResources().getColor(R.color.gray_33));
        mineShowTopGz.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        EventBus.getDefault().post(new RefreshDramaDetail());
        EventBus.getDefault().post(new RefreshActor());
        EventBus.getDefault().post(new AttentionEvent(1));
        AttentionButtonShow show = new AttentionButtonShow();
        show.isShow = false;
        EventBus.getDefault().post(show);
        new JPushSetAialsUtil(mContext, myUserId + "", true);
        VideoPlayEvent start = new VideoPlayEvent();
        start.type = 4;
        // The long id is narrowed to int for the event.
        start.userId = (int) myUserId;
        EventBus.getDefault().post(start);
    }

    /**
     * Mirror of afterAttention for unfollow: one fan fewer, button back to the follow look with
     * the add icon, and VideoPlayEvent type 5 instead of 4.
     */
    @Override
    public void afterCancleAttention() {
        dismissCustomDialog();
        isAttention = false;
        canAttention = true;
        fans = fans - 1;
        mineShowTopFs.setText(String.format(Locale.CHINA, "粉丝：" + fans));
        mineShowTopGzLay.setBackground(getResources().getDrawable(R.drawable.shape_solid_gradient_background_5));
        mineShowTopGz.setText("关注");
        mineShowTopGz.setTextColor(getResources().getColor(R.color.white));
        mineShowTopGz.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.adduser), null, null, null);
        EventBus.getDefault().post(new RefreshDramaDetail());
        EventBus.getDefault().post(new RefreshActor());
        EventBus.getDefault().post(new AttentionEvent(2));
        AttentionButtonShow show = new AttentionButtonShow();
        show.isShow = true;
        EventBus.getDefault().post(show);
        new JPushSetAialsUtil(mContext, myUserId + "", false);
        VideoPlayEvent start = new VideoPlayEvent();
        start.type = 5;
        start.userId = (int) myUserId;
        EventBus.getDefault().post(start);
    }

    @Override
    public void loadSuccess(String mMsg) {
        dismissCustomDialog();
        ToastUtils.s(mContext, mMsg);
    }

    /**
     * Called after a successful blacklist. A blacklisted user can no longer be followed, so a fan
     * is removed only if a follow was in place. For example, with fans 10 and isAttention true,
     * the header shows 9; with isAttention false it stays 10. The button is then reset to the
     * follow look.
     */
    @Override
    public void afterLahei() {
        dismissCustomDialog();
        ToastUtils.s(mContext, "拉黑成功");
        if (isAttention) {
            fans = fans - 1;
            mineShowTopFs.setText(String.format(Locale.CHINA, "粉丝：" + fans));
        }
        isAttention = false;
        canAttention = true;
        mineShowTopGzLay.setBackground(getResources().getDrawable(R.drawable.shape_solid_gradient_background_5));
        mineShowTopGz.setText("关注");
        mineShowTopGz.setTextColor(getResources().getColor(R.color.white));
        mineShowTopGz.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.adduser), null, null, null);
        AttentionButtonShow show = new AttentionButtonShow();
        show.isShow = true;
        EventBus.getDefault().post(show);
    }

    /**
     * Fills the header from a profile response. Optional text fields (city, constellation, job,
     * signature) are only written when non-empty, so an empty value keeps whatever the view showed
     * before. anchorId, userHead and fans are stored for later clicks and follow counting.
     */
    @Override
    public void upateUserMsg(MainPageBean mMainPageBean) {
        dismissCustomDialog();
        MainPageBean.DataBean data = mMainPageBean.getData();
        anchorId = data.getUserid();
        userHead = data.headerImage;
        mineShowTopName.setText(data.getUsername());
        mineShowTopGzNum.setText("关注:" + data.getAttention());
        fans = data.getFans();
        mineShowTopFs.setText("粉丝:" + fans);
        mineshowTopLevel.setText("LV" + data.getLevel());
        if (!StringUtils.isEmpty(mMainPageBean.getData().getCity())) {
            mineShowTopAddr.setText(mMainPageBean.getData().getCity());
        }

        if (!StringUtils.isEmpty(mMainPageBean.getData().getConstellation())) {
            mineShowTopConstellation.setText(mMainPageBean.getData().getConstellation());
        }
        if (!StringUtils.isEmpty(mMainPageBean.getData().getJob())) {
            mineShowTopTc.setText(mMainPageBean.getData().getJob());
        }
        if (!StringUtils.isEmpty(mMainPageBean.getData().getSignature())) {
            mineShowTopQm.setText(mMainPageBean.getData().getSignature());
        }
        String sex = mMainPageBean.getData().getSex();
        if (sex != null && "MAN".equals(sex)) {
            mineShowTopSex.setImageResource(R.drawable.menicon);
            mineShowTopSex.setVisibility(View.VISIBLE);
        } else if (sex != null && "WOMAN".equals(sex)) {
            mineShowTopSex.setImageResource(R.drawable.womenicon);
            mineShowTopSex.setVisibility(View.VISIBLE);
        } else {
            mineShowTopSex.setVisibility(View.GONE);
        }
        List<String> tags = mMainPageBean.getData().getTags();
        // Shows at most three tags, each wrapped in '#'. For example, ["a","b"] shows "#a#" and
        // "#b#"; tags from the fourth on are ignored.
        for (int i = 0; i < tags.size(); i++) {
            if (i == 0) {
                mineShowBq1.setText("#" + tags.get(0) + "#");
                mineShowBq1.setVisibility(View.VISIBLE);
            }
            if (i == 1) {
                mineShowBq2.setText("#" + tags.get(1) + "#");
                mineShowBq2.setVisibility(View.VISIBLE);
            }
            if (i == 2) {
                mineShowBq3.setText("#" + tags.get(2) + "#");
                mineShowBq3.setVisibility(View.VISIBLE);
            }
        }
        // Skipping the memory cache makes a changed avatar appear after returning from editing, at
        // the same url; loading errors show the fallback image.
        GlideApp.with(this)
                .load(userHead)
                .centerCrop()
                .transform(new CropCircleTransformation())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.drawable.elephant)
                .into(mineShowTopCircle);
        String userType = data.getUserType();
        String vip = data.getVip();
        mineShowUserType.setVisibility(View.VISIBLE);
        // A special account type takes priority over VIP. OFFICIAL, MERCHANTS and GOVERNMENT each
        // get their own badge, and any other non-normal type hides the badge. Only for empty,
        // NORMAL or ORDINARY types does vip "1" or "2" pick a VIP badge; other values hide it.
        if (!TextUtils.isEmpty(userType) && !"NORMAL".equals(userType) && !"ORDINARY".equals(userType)) {

            int userTypeIcon = 0;
            if ("OFFICIAL".equals(userType)) {
                userTypeIcon = R.drawable.gif_guan;
            } else if ("MERCHANTS".equals(userType)) {
                userTypeIcon = R.drawable.gif_qi;
            } else if ("GOVERNMENT".equals(userType)) {
                userTypeIcon = R.drawable.gif_zheng;
            }

            if (userTypeIcon != 0) {
                GlideApp.with(this).load(userTypeIcon).into(mineShowUserType);
            } else {
                mineShowUserType.setVisibility(View.GONE);
            }

        } else {
            if ("1".equals(vip)) {
                Glide.with(this).load(R.drawable.v_sixty).into(mineShowUserType);
            } else if ("2".equals(vip)) {
                GlideApp.with(this).load(R.drawable.v_huandred).into(mineShowUserType);
            } else {
                mineShowUserType.setVisibility(View.GONE);
            }
        }
        mineShowTopId.setText("ID:" + mMainPageBean.getData().getRoomId());
        if ("WOMAN".equals(data.getSex())) {
            mineShowTopSex.setImageResource(R.drawable.womenicon);
            mineShowTopSex.setVisibility(View.VISIBLE);
        } else if ("MAN".equals(data.getSex())) {
            mineShowTopSex.setImageResource(R.drawable.menicon);
            mineShowTopSex.setVisibility(View.VISIBLE);
        } else {
            mineShowTopSex.setVisibility(View.GONE);
        }
        // The server's follow flag sets both the button look and canAttention, overriding any
        // local change made since the last load.
        isAttention = data.isIsAtten();
        if (data.isIsAtten()) {
            mineShowTopGzLay.setBackground(getResources().getDrawable(R.drawable.shape_word_bg_cc));
            mineShowTopGz.setText("已关注");
            mineShowTopGz.setTextColor(getResources().getColor(R.color.gray_33));
            mineShowTopGz.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            canAttention = false;
        } else {
            mineShowTopGzLay.setBackground(getResources().getDrawable(R.drawable.shape_solid_gradient_background_5));
            mineShowTopGz.setText("关注");
            mineShowTopGz.setTextColor(getResources().getColor(R.color.white));
            mineShowTopGz.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.adduser), null, null, null);
            canAttention = true;
        }
    }

    /**
     * Writes the same three counts into both copies of the tab row, so they match whichever row is
     * on screen.
     */
    @Override
    public void updateTabNum(int mic, int live, int wmv) {
        mineShowFdMicNum.setText(String.format(Locale.CHINA, "%d", mic));
        mineShowFdLiveNum.setText(String.format(Locale.CHINA, "%d", live));
        mineShowFdMediaNum.setText(String.format(Locale.CHINA, "%d", wmv));

        mineShowFdMicNumM.setText(String.format(Locale.CHINA, "%d", mic));
        mineShowFdLiveNumM.setText(String.format(Locale.CHINA, "%d", live));
        mineShowFdMediaNumM.setText(String.format(Locale.CHINA, "%d", wmv));
    }

    @Override
    public void onError(String mMsg) {
        dismissCustomDialog();
        t(mMsg);
    }

    /**
     * Each tab has two clickable copies, one per tab row, and both copies map to the same tab
     * number.
     */
    @OnClick({R.id.mine_show_fd_mic_lay, R.id.mine_show_fd_live_lay, R.id.mine_show_fd_media_lay,
            R.id.mine_show_fd_mic_lay_m, R.id.mine_show_fd_live_lay_m, R.id.mine_show_fd_media_lay_m})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_show_fd_media_lay:
            case R.id.mine_show_fd_media_lay_m:
                //影视
                upateView(3);
                break;
            case R.id.mine_show_fd_live_lay:
            case R.id.mine_show_fd_live_lay_m:
                //直播
                upateView(2);
                break;
            case R.id.mine_show_fd_mic_lay:
            case R.id.mine_show_fd_mic_lay_m:
                //小视频
                upateView(1);
                break;
        }
    }

    /**
     * mType is 1 based: 1 short videos, 2 live, 3 film, matching the mFragments index plus one.
     * The chosen fragment is added to the frame on first use and shown; the others, if already
     * added, get onPause and are hidden, so each keeps its state. For example, mType 2 shows the
     * live fragment. A value outside 1 to 3 hides all three.
     */
    public void updateFragment(int mType) {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment mFragment = mFragments.get(i);
            if (i == mType - 1) {
                if (!mFragment.isAdded()) {
                    mFragmentTransaction.add(R.id.frame_viewpager, mFragment);
                }
                mFragmentTransaction.show(mFragment);
            } else {
                if (mFragment.isAdded()) {
                    mFragment.onPause();
                    mFragmentTransaction.hide(mFragment);
                }
            }
        }
        mFragmentTransaction.commit();
    }

    /**
     * Switches the fragment, resets every tab label in both rows to the normal colours, then
     * highlights only the chosen tab in both rows. An unknown mType leaves all labels in the
     * normal colours.
     */
    public void upateView(int mType) {
        updateFragment(mType);
        mineShowFdMicNum.setTextColor(getResources().getColor(R.color.gray_33));
        mineShowFdMicName.setTextColor(getResources().getColor(R.color.light_black));
        mineShowFdLiveNum.setTextColor(getResources().getColor(R.color.gray_33));
        mineShowFdLiveName.setTextColor(getResources().getColor(R.color.light_black));
        mineShowFdMediaNum.setTextColor(getResources().getColor(R.color.gray_33));
        mineShowFdMediaName.setTextColor(getResources().getColor(R.color.light_black));

        mineShowFdMicNumM.setTextColor(getResources().getColor(R.color.gray_33));
        mineShowFdMicNameM.setTextColor(getResources().getColor(R.color.light_black));
        mineShowFdLiveNumM.setTextColor(getResources().getColor(R.color.gray_33));
        mineShowFdLiveNameM.setTextColor(getResources().getColor(R.color.light_black));
        mineShowFdMediaNumM.setTextColor(getResources().getColor(R.color.gray_33));
        mineShowFdMediaNameM.setTextColor(getResources().getColor(R.color.light_black));

        switch (mType) {
            case 1:
                mineShowFdMicNum.setTextColor(getResources().getColor(R.color.color_f8c131));
                mineShowFdMicName.setTextColor(getResources().getColor(R.color.color_f8c131));

                mineShowFdMicNumM.setTextColor(getResources().getColor(R.color.color_f8c131));
                mineShowFdMicNameM.setTextColor(getResources().getColor(R.color.color_f8c131));
                break;
            case 2:
                mineShowFdLiveNum.setTextColor(getResources().getColor(R.color.color_f8c131));
                mineShowFdLiveName.setTextColor(getResources().getColor(R.color.color_f8c131));

                mineShowFdLiveNumM.setTextColor(getResources().getColor(R.color.color_f8c131));
                mineShowFdLiveNameM.setTextColor(getResources().getColor(R.color.color_f8c131));
                break;
            case 3:
                mineShowFdMediaNum.setTextColor(getResources().getColor(R.color.color_f8c131));
                mineShowFdMediaName.setTextColor(getResources().getColor(R.color.color_f8c131));

                mineShowFdMediaNumM.setTextColor(getResources().getColor(R.color.color_f8c131));
                mineShowFdMediaNameM.setTextColor(getResources().getColor(R.color.color_f8c131));
                break;
        }
    }

    /**
     * True while the edit button reads anything other than "编辑", meaning edit mode is on.
     */
    public boolean isEdit() {
        return !"编辑".equals(mineShowEdit.getText().toString());
    }

    /**
     * Runs on the main thread. A TabEvent from elsewhere triggers a new count request, so the tab
     * numbers follow changes made in the fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabEdit(TabEvent mTabEvent) {
        mPresenter.userViewNums(token, myUserId, userId == myUserId ? 0 : 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Unregistering here matches the register in onCreate, so no EventBus events reach a destroyed
     * page; the floating live dialog is closed as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        closeLiveDialog();

    }

    /**
     * Safe to call before the live dialog exists, since it only acts when liveDialog is set.
     */
    public void closeLiveDialog() {
        if (liveDialog != null) {
            liveDialog.dismissDialog();
        }
    }

    /**
     * Finishes at once with no extra handling; onDestroy still closes the floating live dialog.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
