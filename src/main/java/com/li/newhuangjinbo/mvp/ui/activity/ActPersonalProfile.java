/*
 * Shows another user's profile page: onCreate reads the user id, name, source and video path from
 * the intent and asks PersonalProfilePresenter for the page data. addData then fills the header
 * and passes the data to two fragments, which share one container and are switched by show/hide.
 * Follow, unfollow, block and report requests go through the presenter. The follow and unfollow
 * results return through afterAttention and afterCancleAttention, and afterLahei resets the follow
 * state; these callbacks keep a local fan count and post EventBus events. When opened with source
 * "live" or "micvideo", onResume tries to keep a floating video player going, using a toast-style
 * window or an overlay dialog depending on the SDK level, brand and overlay permission.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mime.service.entity.AttentionEvent;
import com.li.newhuangjinbo.mvp.Iview.IPersonalProfile;
import com.li.newhuangjinbo.mvp.PersonalScrollView;
import com.li.newhuangjinbo.mvp.adapter.MainPageBean;
import com.li.newhuangjinbo.mvp.event.AttentionButtonShow;
import com.li.newhuangjinbo.mvp.event.RefreshActor;
import com.li.newhuangjinbo.mvp.event.RefreshDramaDetail;
import com.li.newhuangjinbo.mvp.moudle.VideoPlayEvent;
import com.li.newhuangjinbo.mvp.presenter.PersonalProfilePresenter;
import com.li.newhuangjinbo.mvp.ui.ShowShare;
import com.li.newhuangjinbo.mvp.ui.fragment.PersonalDataFragment;
import com.li.newhuangjinbo.mvp.ui.fragment.PersonalVisionFragment;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.JPushSetAialsUtil;
import com.li.newhuangjinbo.util.LevelUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.GradientTextView;
import com.li.newhuangjinbo.widget.LiveDialog;
import com.li.newhuangjinbo.widget.MiExToast;

import ezy.assist.compat.RomUtil;
import ezy.assist.compat.SettingsCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as the one click listener for both the ButterKnife-bound
 * header views and the views inside the bottom dialogs it inflates, so a single switch in onClick
 * handles both.
 */
public class ActPersonalProfile extends MvpBaseActivityNoToolbar<PersonalProfilePresenter> implements IPersonalProfile, View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    //用户名
    private String userName;
    //主播ID
    private int userId;
    @BindView(R.id.tv_data)
    GradientTextView tvData;
    @BindView(R.id.line_data)
    ImageView lineData;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_live)
    GradientTextView tv_live;
    @BindView(R.id.line_live)
    ImageView line_live;
    @BindView(R.id.ll_live)
    LinearLayout ll_live;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.fl_contaner)
    FrameLayout contaner;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    private PersonalDataFragment personalDataFragment;
    private PersonalVisionFragment personalVisionFragment;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Set to "" when no "types" extra is passed and to "liveRoom" otherwise; only the extra's
     * presence matters, and the result is handed to PersonalVisionFragment.
     */
    private String type;
    //头像
    @BindView(R.id.iv_icon)
    ImageView iv_bgicon;
    //管理员标识
    @BindView(R.id.iv_type)
    ImageView iv_type;
    //等级标识
    @BindView(R.id.ll_level)
    RelativeLayout ll_levle;
    //等级
    @BindView(R.id.tv_level)
    TextView tv_level;
    //性别
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    /**
     * 是否关注
     */
    private boolean isAttention = false;
    private boolean isLahei;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_hengsandian)
    ImageView iv_more;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.ll_bottom1)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_attention)
    ImageView iv_attention;
    @BindView(R.id.tv_toaattention)
    GradientTextView tv_toAttention;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.rl_more)
    RelativeLayout rl_more;
    /**
     * 弹出的窗口
     */
    private AlertDialog moreDialog;
    private AlertDialog reasonDialog;
    private TextView tv_reason1;
    private TextView tv_reason2;
    private TextView tv_reason3;
    private TextView tv_reason4;
    private TextView tv_reason5;
    @BindView(R.id.ll_personal_message)
    LinearLayout ll_personalMessage;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    /**
     * Taken from the loaded page data, not from the intent, so it stays 0 until addData runs;
     * report and private-message actions read it.
     */
    private long anchorId;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_attention)
    LinearLayout ll_attention;
    @BindView(R.id.tv_private_message)
    TextView tv_private_message;
    @BindView(R.id.tv_room_number)
    TextView tv_room_number;
    private String headImage;
    /**
     * Kept as the inverse of isAttention after every update; onClick reads it to choose between a
     * follow request and an unfollow request.
     */
    private boolean canAttention;
    private LiveDialog liveDialog;
    /**
     * The "general" default is overwritten in onCreate by the "source" extra, which may be null;
     * the checks are written as "live".equals(source) so a null source just fails the test.
     */
    private String source = "general";
    /**
     * Overwritten from the intent and may become null; the floating-player branches in onResume
     * and showLiveDialog do nothing while it is null.
     */
    private String mVideoPath = " ";
    /**
     * Created at most once, in onResume, and only hidden by disMissDialog.
     */
    private MiExToast miToast;
    /**
     * Built lazily on first use and reused on later resumes, so repeated resumes show the same
     * dialog instead of stacking new ones.
     */
    private AlertDialog checkCompatDialog;
    /**
     * Local copy of the follower count, adjusted by one on each result so the label changes
     * without reloading; e.g. 10 fans, then a follow, shows "粉丝11" and stores 11.
     */
    private int fans;
    /**
     * Time of the last follow tap that was accepted, used for the 2-second throttle in onClick.
     */
    private long lastTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in it; init also needs the bound tab views.
        setContentView(R.layout.activity_act_personal_profile);
        ButterKnife.bind(this);
        //加载fragment
        init();
        //滑动关闭当前页面
        ((PersonalScrollView) findViewById(R.id.scrollView)).setOnFinishListner(new PersonalScrollView.OnFinishListner() {
            @Override
            public void onFinish() {
                // Closes any floating player window before the swipe-to-close finishes the
                // activity.
                disMissDialog();
                finish();
            }
        });
        multipleStatusView.setFocusable(true);
        multipleStatusView.setFocusableInTouchMode(true);
        multipleStatusView.requestFocus();
        //接收传过来的用户名和userid
        Intent intent = getIntent();
        userName = intent.getStringExtra("username");
        // A missing "userid" extra gives 0; this id drives loading, follow, block and the
        // own-profile checks below.
        userId = intent.getIntExtra("userid", 0);
        //接收传过来的类型
        String types = intent.getStringExtra("types");
        source = intent.getStringExtra("source");
        mVideoPath = getIntent().getStringExtra("mVideoPath");
        // Only a null check is made, so any non-null "types" value, even an empty one, turns into
        // "liveRoom".
        if (types == null) {
            type = "";
        } else {
            type = "liveRoom";
        }
        tv_title.setText(userName);
        // The loading state stays on screen until addData calls showContent; the four show*View
        // callbacks leave the status view unchanged.
        multipleStatusView.showLoading();
        // Widens the int id through a string, e.g. 42 becomes "42" and then 42L.
        mPresenter.getMainPage(UiUtils.getToken(), Long.parseLong(userId + ""), UiUtils.getUserId());
        // On the user's own profile the more button is made invisible, so it still takes its
        // space, and the follow/message bar is removed from the layout.
        if (userId == UiUtils.getUserId()) iv_more.setVisibility(View.INVISIBLE);
        if (userId == UiUtils.getUserId()) ll_bottom.setVisibility(View.GONE);
    }

    /**
     * Puts the data fragment into the container, then adds the vision fragment hidden on top of
     * it; both stay attached, so the tab clicks only toggle visibility and each fragment keeps its
     * state. The live tab starts grey with its underline hidden.
     */
    private void init() {
        personalDataFragment = new PersonalDataFragment();
        personalVisionFragment = new PersonalVisionFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        tv_live.setColor(R.color.gray_33, R.color.gray_33);
        line_live.setVisibility(View.INVISIBLE);
        // The two transactions are committed in this order, so the replace runs before the add and
        // does not remove the vision fragment.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fl_contaner, personalDataFragment).commit();
        supportFragmentManager
                .beginTransaction()
                .add(R.id.fl_contaner, personalVisionFragment).hide(personalVisionFragment).commit();
    }

    @Override
    public PersonalProfilePresenter creatPresenter() {
        return new PersonalProfilePresenter(this);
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

    @Override
    public void showLoadingView() {

    }

    /**
     * Presenter callback with the loaded page; it relies on init having created both fragments,
     * since it passes the data straight to them.
     */
    @Override
    public void addData(MainPageBean bean) {
        //显示内容
        multipleStatusView.showContent();
        MainPageBean.DataBean data = bean.getData();
        anchorId = data.getUserid();
        headImage = data.headerImage;
        tv_title.setText(data.getUsername());
        // The data fragment gets the whole bean plus the server's user id, while the vision
        // fragment gets the intent's userId and the derived type.
        personalDataFragment.setData(bean, anchorId);
        personalVisionFragment.setData(userId, type);
        tv_attention.setText("关注:" + data.getAttention());
        fans = data.getFans();
        tv_fans.setText("粉丝" + fans);
        tv_level.setText(" " + data.getLevel());
        // For any user type other than these two, iv_type keeps whatever the layout gives it.
        if (data.getUserType().equals("OFFICIAL")) {
            iv_type.setImageResource(R.drawable.guan);
        } else if (data.getUserType().equals("MERCHANTS")) {
            iv_type.setImageResource(R.drawable.shang);
        }
        ll_levle.setBackgroundResource(LevelUtils.getLevelBackground(data.getLevel()));
        portrait = data.getBackgroundImage();
        // Falls back to the default image when the header image fails to load.
        GlideApp.with(this).load(data.headerImage).error(R.drawable.defalut_elephant).centerCrop().into(iv_bgicon);
        tv_room_number.setText("直播间号:" + bean.getData().getRoomId());
        // For a sex value other than "WOMAN" or "MAN", the icon is hidden instead of showing a
        // default.
        if (data.getSex().equals("WOMAN")) {
            iv_sex.setBackgroundResource(R.drawable.newgirl);
        } else if (data.getSex().equals("MAN")) {
            iv_sex.setBackgroundResource(R.drawable.nansheng);
        } else {
            iv_sex.setVisibility(View.GONE);
        }
        // Both flags are set from the server value, so the button text, colour and icon match the
        // real follow state before any tap.
        isAttention = data.isIsAtten();
        if (data.isIsAtten()) {
            tv_toAttention.setText("取消关注");
            tv_toAttention.setColor(R.color.text_color_start, R.color.text_color_end);
            iv_attention.setImageResource(R.drawable.commentlike);
            canAttention = false;
        } else {
            tv_toAttention.setText("关注");
            tv_toAttention.setColor(R.color.gray_33, R.color.gray_33);
            iv_attention.setImageResource(R.drawable.black_heart);
            canAttention = true;
        }
    }

    /**
     * Besides the bound views, it receives clicks from the more-menu items (report, delete,
     * cancle_btn) and from the five reason views, because showMore and showReportReasonDialog
     * register this activity as their listener.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.iv_hengsandian, R.id.ll_attention, R.id.ll_data, R.id.ll_live, R.id.ll_personal_message, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // From a live or micvideo source, any floating player is closed before finishing;
                // on one brand the result code 11 is also set for the caller.
                if ("live".equals(source) || "micvideo".equals(source)) {
                    if (GoldLivingApp.getAppInstance().brand.equals("Coolpad")) {
                        setResult(11);
                    }
                    disMissDialog();
                }
                finish();
                break;
            case R.id.iv_hengsandian:
                //三点菜单
                showMore();
                break;
            case R.id.ll_attention:
                // Taps within 2000 ms of the last accepted tap are dropped; e.g. accepted at 10000
                // ms, a tap at 11500 is ignored and one at 12000 passes. Dropped taps do not move
                // lastTime.
                if (System.currentTimeMillis() - lastTime < 2000) {
                    return;
                }
                lastTime = System.currentTimeMillis();
                // The progress dialog shown here is closed by afterAttention or
                // afterCancleAttention when the presenter reports back.
                if (canAttention) {
                    //关注
                    showCustomDiaolog();
                    mPresenter.attentionOrCancleAttention(UiUtils.getUserId() + "", userId + "", true);
                } else {
                    //取消关注
                    showCustomDiaolog();
                    mPresenter.attentionOrCancleAttention(UiUtils.getUserId() + "", userId + "", false);
                }
                break;
            case R.id.ll_data:
                // Resets both tabs to grey with hidden underlines, then highlights only the chosen
                // tab.
                chongzhi();
                tvData.setColor(R.color.text_color_start, R.color.text_color_end);
                lineData.setVisibility(View.VISIBLE);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = supportFragmentManager.beginTransaction();
                ft.show(personalDataFragment).hide(personalVisionFragment).commit();
                break;
            case R.id.ll_live:
                chongzhi();
                tv_live.setColor(R.color.text_color_start, R.color.text_color_end);
                line_live.setVisibility(View.VISIBLE);
                FragmentManager supportFragmentManager1 = getSupportFragmentManager();
                FragmentTransaction ft1 = supportFragmentManager1.beginTransaction();
                ft1.show(personalVisionFragment).hide(personalDataFragment).commit();
                break;
            case R.id.ll_personal_message:
                // Opens the private-message screen with the server-side anchorId, the intent's
                // user name and the loaded header image.
                Intent intent = new Intent(mContext, ActPersonalLetter.class);
                intent.putExtra("anchortid", anchorId);
                intent.putExtra("name", userName);
                intent.putExtra("portrait", headImage);
                startActivity(intent);
                break;
            case R.id.iv_share:
                new ShowShare().showShare(mContext).setOnShareClickListner(new ShowShare.OnClickShareListner() {
                    @Override
                    public void clickSina() {

                    }

                    @Override
                    public void clickQQ() {

                    }

                    @Override
                    public void clickZone() {

                    }

                    @Override
                    public void clickWechant() {

                    }

                    @Override
                    public void clickWechatCircle() {

                    }
                });
                break;
            // Closes the more menu first, then opens the reason list in a separate dialog.
            case R.id.report:
                moreDialog.dismiss();
                showReportReasonDialog();
                break;
            case R.id.delete:
                moreDialog.dismiss();
                showDeleteDialog();
                break;
            case R.id.cancle_btn:
                if (moreDialog != null) moreDialog.dismiss();
                break;
            case R.id.btn_cancel:
                moreDialog.dismiss();
                break;
            // The visible text of the tapped reason view is sent as the report reason, so the
            // layout's strings are what the server receives.
            case R.id.report_reason1:
                reasonDialog.dismiss();
                String s = tv_reason1.getText().toString();
                reportAchor(s);
                break;
            case R.id.report_reason2:
                reasonDialog.dismiss();
                String s2 = tv_reason2.getText().toString();
                reportAchor(s2);
                break;
            case R.id.report_reason3:
                reasonDialog.dismiss();
                String s3 = tv_reason3.getText().toString();
                reportAchor(s3);
                break;
            case R.id.report_reason4:
                reasonDialog.dismiss();
                String s4 = tv_reason4.getText().toString();
                reportAchor(s4);
                break;
            case R.id.report_reason5:
                reasonDialog.dismiss();
                String s5 = tv_reason5.getText().toString();
                reportAchor(s5);
                break;
            default:
                break;
        }
    }

    /**
     * Each call inflates a new 181 dp bottom dialog and overwrites moreDialog; its three items
     * route back to onClick through this listener.
     */
    private void showMore() {
        View view = View.inflate(mContext, R.layout.delete_choose_dialog, null);
        moreDialog = UiUtils.showBottomDialog(mContext, view, DimenUtils.dp2px(181));
        TextView report = view.findViewById(R.id.report);
        TextView delete = view.findViewById(R.id.delete);
        TextView cancle_btn = view.findViewById(R.id.cancle_btn);
        cancle_btn.setOnClickListener(this);
        report.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    /**
     * Puts both tab titles and both underlines back into the unselected state.
     */
    private void chongzhi() {
        tvData.setColor(R.color.gray_33, R.color.gray_33);
        lineData.setVisibility(View.INVISIBLE);
        line_live.setVisibility(View.INVISIBLE);
        tv_live.setColor(R.color.gray_33, R.color.gray_33);
    }

    //显示删除窗口
    public void showDeleteDialog() {
        // Shows a confirm dialog; on confirm it closes itself, shows the progress dialog and asks
        // the presenter to block the intent's userId on behalf of the logged-in user.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.delete_dialog, null);
        TextView tv_cance = view.findViewById(R.id.tv_cancle);
        TextView tv_delete = view.findViewById(R.id.tv_delete);
        final Dialog dialog = new Dialog(this, R.style.Dialog_Bottom);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        tv_cance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showCustomDiaolog();
                mPresenter.defriend(UiUtils.getToken(), UiUtils.getUserId(), Long.parseLong("" + userId));
            }
        });
    }

    /*
     *举报主播
     */
    public void reportAchor(String s) {
        // Shows the progress dialog, then sends the reason together with the anchorId taken from
        // the loaded data.
        showCustomDiaolog();
        mPresenter.reportAnchor(UiUtils.getToken(), s, UiUtils.getUserId(), anchorId);
    }

    /*
    *显示举报弹窗
     */
    public void showReportReasonDialog() {
        // Builds a 332 dp bottom dialog and stores the five reason views in fields so onClick can
        // read their text; its cancel button has its own listener, because onClick's cancle_btn
        // case closes moreDialog instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.report_item, null);
        reasonDialog = UiUtils.showBottomDialog(mContext, view, DimenUtils.dp2px(332));
        TextView cancle_btn = view.findViewById(R.id.cancle_btn);
        tv_reason1 = view.findViewById(R.id.report_reason1);
        tv_reason2 = view.findViewById(R.id.report_reason2);
        tv_reason3 = view.findViewById(R.id.report_reason3);
        tv_reason4 = view.findViewById(R.id.report_reason4);
        tv_reason5 = view.findViewById(R.id.report_reason5);
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reasonDialog != null) reasonDialog.dismiss();
            }
        });
        tv_reason1.setOnClickListener(this);
        tv_reason2.setOnClickListener(this);
        tv_reason3.setOnClickListener(this);
        tv_reason4.setOnClickListener(this);
        tv_reason5.setOnClickListener(this);
    }

    /**
     * Switches the button to the followed state, shows fans + 1 and stores it, closes the progress
     * dialog, then notifies other screens through EventBus (refresh events, AttentionEvent(1), the
     * button hidden, and a VideoPlayEvent of type 4 for this user).
     */
    @Override
    public void afterAttention() {
        isAttention = true;
        tv_toAttention.setText("取消关注");
        tv_toAttention.setColor(R.color.text_color_start, R.color.text_color_end);
        iv_attention.setImageResource(R.drawable.commentlike);
        canAttention = false;
        Log.i("fans", "afterAttention: " + fans);
        tv_fans.setText("粉丝" + (fans + 1));
        fans++;
        dismissCustomDialog();
        //广播通知
        EventBus.getDefault().post(new RefreshDramaDetail());
        EventBus.getDefault().post(new RefreshActor());
        EventBus.getDefault().post(new AttentionEvent(1));
        AttentionButtonShow attentionButtonShow = new AttentionButtonShow();
        attentionButtonShow.isShow = false;
        EventBus.getDefault().post(attentionButtonShow);
        // The instance is not kept; its constructor is called with the user id and true here, and
        // with false after unfollowing.
        new JPushSetAialsUtil(mContext, "" + userId, true);
        VideoPlayEvent player = new VideoPlayEvent();
        player.type = 4;
        player.userId = userId;
        EventBus.getDefault().post(player);
    }

    /**
     * Mirror of afterAttention: follow state off, fans minus one, AttentionEvent(2), the button
     * shown again, and a VideoPlayEvent of type 5.
     */
    @Override
    public void afterCancleAttention() {
        isAttention = false;
        tv_toAttention.setText("关注");
        tv_toAttention.setColor(R.color.gray_33, R.color.gray_33);
        iv_attention.setImageResource(R.drawable.black_heart);
        canAttention = true;
        tv_fans.setText("粉丝" + (fans - 1));
        fans--;
        dismissCustomDialog();
        EventBus.getDefault().post(new RefreshDramaDetail());
        EventBus.getDefault().post(new RefreshActor());
        EventBus.getDefault().post(new AttentionEvent(2));
        AttentionButtonShow attentionButtonShow = new AttentionButtonShow();
        attentionButtonShow.isShow = true;
        EventBus.getDefault().post(attentionButtonShow);
        new JPushSetAialsUtil(mContext, "" + userId, false);
        VideoPlayEvent player = new VideoPlayEvent();
        player.type = 5;
        player.userId = userId;
        EventBus.getDefault().post(player);
    }

    /**
     * Clears the follow state; the fan count drops only if the user was being followed, e.g.
     * following with 10 fans gives 9, not following stays at 10. Only the button-visibility event
     * is posted here.
     */
    @Override
    public void afterLahei() {
        tv_toAttention.setText("关注");
        if (isAttention) {
            tv_fans.setText("粉丝" + (fans - 1));
            fans--;
        }
        isAttention = false;
        canAttention = true;
        tv_toAttention.setColor(R.color.gray_33, R.color.gray_33);
        iv_attention.setImageResource(R.drawable.black_heart);
        AttentionButtonShow attentionButtonShow = new AttentionButtonShow();
        attentionButtonShow.isShow = true;
        EventBus.getDefault().post(attentionButtonShow);
    }

    private String portrait;

    /**
     * Runs only for live or micvideo sources and does nothing on one brand. Between API 19 and 24
     * with a video path, one brand and devices where RomUtil.isMiui() is true go through the
     * permission check, while the rest get the toast-style player; outside that range the
     * permission check always decides.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ("live".equals(source) || "micvideo".equals(source)) {
            String brand = GoldLivingApp.getAppInstance().brand;
            if (brand.equals("Coolpad")) {
                return;
            }
            // getSystemBuild returns TYPE_TOAST only between API 19 and 24, so this branch is
            // taken only there.
            if (getSystemBuild() == WindowManager.LayoutParams.TYPE_TOAST) {
                if (mVideoPath != null) {
                    // 三星android系统
                    if (brand.equals("samsung")) {
                        checkShowDialog();
                    } else {
                        // The toast-style player needs no overlay permission and is created only
                        // once, because miToast is kept after its first creation.
                        if (!RomUtil.isMiui()) {
                            if (miToast == null) {
                                miToast = new MiExToast(this, mVideoPath, source);
                                miToast.setDuration(Toast.LENGTH_SHORT);
                                miToast.show();
                                miToast.setPlayer();
                            }
                        } else {
                            checkShowDialog();
                        }
                    }
                }
            } else {
                checkShowDialog();
            }
        }
    }

    /**
     * Without overlay permission, one brand only gets a toast telling the user to open the
     * permission in the phone manager, while others get the prompt dialog; with permission the
     * floating live dialog is shown.
     */
    private void checkShowDialog() {
        if (!SettingsCompat.canDrawOverlays(this)) {
            if (GoldLivingApp.getAppInstance().brand.equals("OPPO")) {
                t("为了更好的体验，请前往手机管家->应用隐私打开悬浮窗权限");
            } else {
                checkCompatAlert();
            }
        } else {
            showLiveDialog();
        }
    }

    /**
     * Both objects are null-checked, so this can be called from back, swipe or finish paths even
     * when no floating player was created.
     */
    private void disMissDialog() {
        if (liveDialog != null) {
            liveDialog.dismissDialog();
            liveDialog.dismiss();
        }
        if (miToast != null) {
            miToast.hide();
        }
    }

    /**
     * Yes opens the system overlay-permission screen through SettingsCompat; on returning,
     * onResume runs again and checkShowDialog rechecks the permission.
     */
    private void checkCompatAlert() {
        if (checkCompatDialog == null) {
            checkCompatDialog = new AlertDialog.Builder(this)
                    .setTitle("小波提示")
                    .setMessage("打开悬浮窗权限，获取更好的体验？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SettingsCompat.manageDrawOverlays(ActPersonalProfile.this);
                        }
                    })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkCompatDialog.cancel();
                        }
                    }).create();
            checkCompatDialog.setCanceledOnTouchOutside(true);
        }
        checkCompatDialog.show();
    }

    /**
     * Creates at most one live dialog per activity and only when a video path is present; later
     * resumes leave the existing one alone.
     */
    private void showLiveDialog() {
        if (mVideoPath != null && liveDialog == null) {
            liveDialog = new LiveDialog(this, mVideoPath, source);
            liveDialog.setPlayer();
            liveDialog.show();
        }
    }

    /**
     * Returns TYPE_TOAST for API 19 to 24 inclusive and TYPE_PHONE otherwise, e.g. API 23 gives
     * TYPE_TOAST and API 26 gives TYPE_PHONE; onResume only compares the result.
     */
    public int getSystemBuild() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_PHONE;
    }

    /**
     * Does the same cleanup as the back button after the default back handling; for live or
     * micvideo sources it closes the floating player and may set result code 11.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if ("live".equals(source) || "micvideo".equals(source)) {
            if (GoldLivingApp.getAppInstance().brand.equals("Coolpad")) {
                setResult(11);
            }
            disMissDialog();
        }
        finish();
    }

    /**
     * Logs each touch action that reaches the activity and returns true, so those events are
     * consumed here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("htt", "action==" + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("htt", "down");
                break;
            case MotionEvent.ACTION_UP:
                Log.e("htt", "up");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("htt", "move");
                break;
            case MotionEvent.ACTION_CANCEL:
                Log.e("htt", "cancle");
                break;
        }

        return true;    // 如果想继续响应本次触摸事件,让其他View 响应,返回false,否则返回true
    }

}
