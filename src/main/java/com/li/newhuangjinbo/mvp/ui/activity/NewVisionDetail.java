/*
 * Shows one video's detail screen. onCreate reads the "viewid" extra, asks the presenter for the
 * video's details, records watch time, and sets up a shared GLPlayer. When the presenter calls
 * addData, the screen plays the video and fills the author, save, like, follow and comment-count
 * views. Taps in onClick send save, like, follow, red-packet and comment requests to the
 * presenter, most of them after opening a progress dialog; the presenter's after* callbacks then
 * flip the local flags and counters and dismiss that dialog. The comment sheet built by
 * showComment stores its views in fields that getCommentList, afterRefresh, afterLoadMore and the
 * EventBus reply handler write into later, so those callbacks rely on the sheet having been
 * opened.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelRelativeLayout;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mvp.Iview.INewVisionDetail;
import com.li.newhuangjinbo.mvp.adapter.VisionDetailAdapter;
import com.li.newhuangjinbo.mvp.event.ApplyCommentBack;
import com.li.newhuangjinbo.mvp.moudle.RedPackageBean;
import com.li.newhuangjinbo.mvp.moudle.VisionCommentMoudle;
import com.li.newhuangjinbo.mvp.moudle.VisionDetailBean;
import com.li.newhuangjinbo.mvp.presenter.NewVisionDetailPresenter;
import com.li.newhuangjinbo.pdPlayer.GLPlayer;
import com.li.newhuangjinbo.pdPlayer.GLPlayerManager;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One click handler serves both the ButterKnife-bound ids and the views inside the share and
 * comment dialogs, which register this activity as their listener.
 */
public class NewVisionDetail extends MvpBaseActivityNoToolbar<NewVisionDetailPresenter> implements INewVisionDetail, View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.statusview)
    MultipleStatusView statusView;
    @BindView(R.id.tv_vision_name)
    TextView tvVisionName;
    @BindView(R.id.iv_profile)
    ImageView iv_profile;
    @BindView(R.id.tv_anchor_name)
    TextView tv_anchor_name;
    @BindView(R.id.tv_is_attention)
    TextView is_attention;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_toshop)
    TextView tv_toshop;
    @BindView(R.id.iv_bobo)
    ImageView ivBobo;
    @BindView(R.id.et_input)
    TextView etInput;
    @BindView(R.id.iv_hongbao)
    ImageView iv_hongbao;
    @BindView(R.id.iv_save)
    ImageView iv_save;
    @BindView(R.id.play_cover)
    ImageView imageView;
    /**
     * Taken from the GLPlayerManager singleton in intiLive rather than created here, so onDestroy
     * only stops playback on it.
     */
    private GLPlayer glPlayer;
    @BindView(R.id.pLVideoTextureView)
    PLVideoTextureView plVideoTextureView;
    @BindView(R.id.ll_love)
    LinearLayout llLove;
    @BindView(R.id.iv_love)
    ImageView iv_love;
    @BindView(R.id.ll_xiaoxi)
    LinearLayout llXiaoxi;
    @BindView(R.id.tv_xiaoxi)
    TextView tv_xiaoxi;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    /**
     * Video detail from the last addData call; the red-packet, profile and dialog code all read
     * it, so they depend on addData having run first.
     */
    private VisionDetailBean.DataBean data;
    private String userName;
    private long commentId;
    private RelativeLayout rl_redPackage;
    /**
     * Coin amount from the last red-packet response; zero selects the "no packet" dialog instead
     * of the amount dialog.
     */
    private int moneyCount;
    /**
     * Local like counter, seeded from the detail and then moved up or down by the like callbacks
     * without re-reading the server value.
     */
    private int clickNum;
    /**
     * Author's user id from the detail. It is compared with the current user id and passed to the
     * comment adapter.
     */
    private int actorId;
    private VisionCommentMoudle.DataBean commentdata;
    private VisionDetailAdapter visionDetailAdapter;
    private RecyclerView commentRecyclerView;
    private TextView tv_allComment;
    /**
     * Set by the EventBus reply handler. While true, the comment sheet's send button posts a reply
     * to commentId instead of a new top-level comment.
     */
    private boolean isWriteBack;
    private RelativeLayout rl_bottom;
    /**
     * Set after the first tap on the red packet, whatever the amount. Nothing in this class clears
     * it, so later taps only show the toast.
     */
    private boolean isClickRedPackage;
    private RelativeLayout loadDialog;//加载动画
    /**
     * True when the video is not yet saved, so the save icon calls saveVision; false makes the
     * same tap call cancleSaveVision.
     */
    public boolean canAttention;//是否可收藏
    /**
     * True selects loveVision on the next like tap, false selects cancleLoveVision; addData sets
     * it from clickStatus.
     */
    private boolean isCanZan;
    /**
     * Starts as the detail's comment number, is replaced by the list total, and goes up by one
     * after each successful comment.
     */
    private int commentCount;
    private int pageSize = 10;
    /**
     * One-based page index: reset to 1 when the sheet opens or is refreshed, and incremented on
     * load-more. For example, two load-mores after opening request page 3 with 10 items per page.
     */
    private int pageNum = 1;
    private boolean isLoadMore;
    private boolean isRefresh;
    private EditText et_applyCommentBack;
    @BindView(R.id.iv_live_bg)
    ImageView iv_liveBg;
    private AlertDialog alertDialog;
    private AlertDialog showBottomDialog;
    /**
     * Video id from the launching intent, defaulting to 0, and sent with every presenter request.
     */
    private int viewId;

    /**
     * Must run after ButterKnife.bind, because it hands the bound progressBar, cover image and
     * texture view to the player. Looping makes the video restart when it ends.
     */
    private void intiLive() {
        glPlayer = GLPlayerManager.getInstance().glPlayer;
        glPlayer.init(mContext);
        glPlayer.initPlayer(imageView, plVideoTextureView, 1);
        plVideoTextureView.setBufferingIndicator(progressBar);
        plVideoTextureView.setCoverView(imageView);
        plVideoTextureView.setLooping(true);
    }


    @BindView(R.id.load_proBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_confirm_input)
    TextView tv_confirmInput;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.et_et)
    EditText et_et;
    @BindView(R.id.ll_testinput)
    RelativeLayout ll_test;
    @BindView(R.id.tv_love)
    TextView tv_love;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.kpswitch)
    KPSwitchFSPanelRelativeLayout kpSwitchFSPanelRelativeLayout;
    /**
     * Sets the fake input bar's hint at size 13 in white, and gives the real input row a
     * GradientDrawable built from a translucent white and a 16dp value.
     */
    private void init() {
        UiUtils.changeHint(etInput, 13, Color.parseColor("#ffffff"), "说点什么..");
        GradientDrawable background = UiUtils.setTextView(Color.parseColor("#eeffffff"), DimenUtils.dp2px(16));
        rlInput.setBackgroundDrawable(background);
    }

    /**
     * The order matters here: views are bound before init and intiLive touch them, and statusView
     * stays in its loading state until addData calls showContent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_vision_detail);
        ButterKnife.bind(this);
        init();
        Intent intent = getIntent();
        // A missing extra yields 0, which is still sent to the presenter as the video id.
        viewId = intent.getIntExtra("viewid", 0);
        mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), viewId);
        mPresenter.readWatchTime(viewId);
        // Registration is needed for applyCommentBack to receive reply events; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        statusView.showLoading();
        initShare();
        intiLive();
        // Lets the kpswitch panel layout track the soft keyboard height so the input row is not
        // covered.
        KeyboardUtil.attach(this, kpSwitchFSPanelRelativeLayout);
        // Tapping the non-editable bottom bar swaps it for the real editable row (ll_test),
        // focuses et_et and forces the keyboard open.
        etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_test.setVisibility(View.VISIBLE);
                 rlBottom.setVisibility(View.INVISIBLE);
                et_et.setFocusable(true);
                et_et.performClick();
                InputMethodManager imm= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_et,InputMethodManager.SHOW_FORCED);
            }
        });
        // Detects when the keyboard has closed by comparing the root height with the bottom of the
        // visible frame. For example, a root height of 1920 with a visible bottom of 1920 gives 0,
        // which is at most 200, so the real input hides and the bottom bar returns. With an 800px
        // keyboard the bottom is 1120, the difference is 800, and nothing changes.
        ll_test.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                ll_test.getWindowVisibleDisplayFrame(r);
                int screenHeight = ll_test.getRootView()
                        .getHeight();
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference<=200){
                    ll_test.setVisibility(View.INVISIBLE);
                    rlBottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public NewVisionDetailPresenter creatPresenter() {
        return new NewVisionDetailPresenter(this);
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void showNoNetView() {

    }

    /**
     * The null check keeps this status switch harmless if the presenter calls it before the views
     * are bound.
     */
    @Override
    public void showEmptyView() {
        if (statusView != null) {
            statusView.showEmpty();
        }
    }

    @Override
    public void showErrorView() {
        if (statusView != null) {
            statusView.showError();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_save, R.id.iv_hongbao, R.id.iv_profile, R.id.tv_anchor_name, R.id.tv_is_attention, R.id.ll_love, R.id.ll_xiaoxi, R.id.ll_share,R.id.tv_confirm_input})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_save:
                showCustomDiaolog();
                // The progress dialog is shown before the request; afterSave or afterCancleSave
                // dismisses it.
                if (canAttention) {
                    mPresenter.saveVision(UiUtils.getToken(), UiUtils.getUserId(), viewId);
                } else {
                    mPresenter.cancleSaveVision(UiUtils.getToken(), UiUtils.getUserId(), viewId);
                }
                break;
            case R.id.iv_hongbao:
                // The red-packet icon is visible only when the detail says a packet exists, and
                // this branch reads data.redPackageId from that detail.
                mPresenter.getRedPackage(UiUtils.getToken(), UiUtils.getUserId(), viewId, data.redPackageId);
                break;
            case R.id.iv_profile:
                Intent intent1 = new Intent(mContext, MineShowActivity.class);
                intent1.putExtra("username", data.getUsername());
                intent1.putExtra("userid", (long) data.getUserId());
                startActivity(intent1);
                break;
            case R.id.tv_anchor_name:
                Intent intent = new Intent(mContext, MineShowActivity.class);
                intent.putExtra("username", data.getUsername());
                intent.putExtra("userid", (long) data.getUserId());
                startActivity(intent);
                break;
            case R.id.tv_is_attention:
                showCustomDiaolog();
                // The ids are turned into strings by concatenation. The presenter decides whether
                // the request follows or unfollows, and afterAttention then hides the button.
                mPresenter.attentionOrCancleAttention("" + UiUtils.getUserId(), "" + actorId);
                break;
            case R.id.ll_love:
                showCustomDiaolog();
                if (isCanZan) {
                    mPresenter.loveVision(UiUtils.getUserId(), viewId);
                } else {
                    mPresenter.cancleLoveVision(UiUtils.getToken(), UiUtils.getUserId(), viewId);
                }
                break;
            case R.id.ll_xiaoxi:
                // Opening the sheet always starts from page 1 in plain mode, so the list begins
                // fresh and does not continue an earlier load-more.
                pageNum=1;
                isRefresh = false;
                isLoadMore=false;
                mPresenter.getCommentList(pageNum,pageSize,UiUtils.getUserId(), viewId, UiUtils.getToken(),isRefresh,isLoadMore);
                // The request goes out before the sheet exists. getCommentList writes into the
                // recycler view that showComment creates here, so the sheet must be built by the
                // time the result is delivered.
                showComment();
                break;
            case R.id.ll_share:
                showShare();
                break;
            // The share-sheet options below only close the sheet, except report, which also opens
            // ActReport with this video's id.
            case R.id.tv_cancle:
                alertDialog.dismiss();
                break;
            case R.id.tv_wechat:
                alertDialog.dismiss();
                break;
            case R.id.tv_wechatcircle:
                alertDialog.dismiss();
                break;
            case R.id.tv_qq:
                alertDialog.dismiss();
                break;
            case R.id.tv_qqzong:
                alertDialog.dismiss();
                break;
            case R.id.tv_sina:
                alertDialog.dismiss();
                break;
            case R.id.tv_report:
                alertDialog.dismiss();
                Intent intent2=new Intent(mContext,ActReport.class);
                intent2.putExtra("viewid",viewId);
                startActivity(intent2);
                break;
            case R.id.tv_copy_link:
                alertDialog.dismiss();
                break;
            case R.id.tv_erweima:
                alertDialog.dismiss();
                break;
            // The comment sheet's own send button. Empty text only shows a toast and sends
            // nothing.
            case R.id.tv_confirm:
                if (TextUtils.isEmpty(et_applyCommentBack.getText().toString())) {
                    t("内容不能为空");
                } else {
                    showCustomDiaolog();
                    //回复评论
                    if (isWriteBack) {
                        // Reply path. After sending, the text and the "@name" hint are cleared and
                        // isWriteBack is reset, so the next send becomes a top-level comment
                        // unless another reply event arrives.
                        mPresenter.pushApplyVisionComment(UiUtils.getToken(), UiUtils.getUserId(), commentId, et_applyCommentBack.getText().toString());
                        et_applyCommentBack.setText("");
                        et_applyCommentBack.setHint("");
                        isWriteBack = false;
                    } else {//首次评论
                        mPresenter.pushVisionComment(UiUtils.getToken(), UiUtils.getUserId(), viewId, et_applyCommentBack.getText().toString());
                        et_applyCommentBack.setText("");
                    }
                }
                break;
            // Send button of the inline input row. Its text is cleared by afterPushComment, not
            // here.
            case R.id.tv_confirm_input:
                if (TextUtils.isEmpty(et_et.getText().toString())) {
                    t("评论内容不能为空");
                } else {
                    showCustomDiaolog();
                    mPresenter.pushVisionComment(UiUtils.getToken(), UiUtils.getUserId(), viewId, et_et.getText().toString());
                }
               // Runs on both branches, so the keyboard and panel close even when the empty-text
               // toast is shown.
               KPSwitchConflictUtil.hidePanelAndKeyboard(ll_test);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new 350dp bottom sheet each time and rebinds the comment fields to its views, so
     * callbacks always write into the sheet opened most recently.
     */
    private void showComment() {
        View testView = View.inflate(mContext, R.layout.vision_comment, null);
        UiUtils uiUtils = new UiUtils();
        showBottomDialog = uiUtils.showBottomDialog(mContext, testView, DimenUtils.dp2px(350));
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the reply EditText inside the dialog bring up the
        // soft keyboard.
        showBottomDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        showBottomDialog.show();
        commentRecyclerView = testView.findViewById(R.id.recyclerview);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        tv_allComment = testView.findViewById(R.id.tv_allcomment);
        rl_bottom = testView.findViewById(R.id.rl_bottom);
        refreshLayout  = (SmartRefreshLayout) testView.findViewById(R.id.refreshlayout);
        //此处回复评论（根据之前存的id）
        TextView confirm = testView.findViewById(R.id.tv_confirm);
        et_applyCommentBack = testView.findViewById(R.id.et_inputapplycomment);
        confirm.setOnClickListener(this);
        // The header shows the count known when the sheet opens, taken either from the detail or
        // from the last list total.
        tv_allComment.setText("全部评论(" + commentCount + ")");
        // Both gestures reuse getCommentList with flags that tell the presenter which mode the
        // request is in. Load-more advances pageNum, while refresh returns to page 1.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isLoadMore=true;
                isRefresh=false;
                pageNum++;
                mPresenter.getCommentList(pageNum,pageSize,UiUtils.getUserId(),viewId,UiUtils.getToken(),isRefresh,isLoadMore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore=false;
                isRefresh=true;
                pageNum=1;
                mPresenter.getCommentList(pageNum,pageSize,UiUtils.getUserId(),viewId,UiUtils.getToken(),isRefresh,isLoadMore);
            }
        });
        loadDialog = testView.findViewById(R.id.rl_dialog);

    }

    /**
     * Opens a 250dp bottom sheet and routes each option's click back to onClick, where the sheet
     * is closed through the alertDialog field.
     */
    private void showShare() {
        View shareView = View.inflate(mContext, R.layout.vision_share, null);
        UiUtils uiUtils = new UiUtils();
        alertDialog = uiUtils.showBottomDialog(mContext, shareView, DimenUtils.dp2px(250));
        alertDialog.show();
        TextView wechat = shareView.findViewById(R.id.tv_wechat);
        TextView wechatcircle = shareView.findViewById(R.id.tv_wechatcircle);
        TextView qq = shareView.findViewById(R.id.tv_qq);
        TextView qqzong = shareView.findViewById(R.id.tv_qqzong);
        TextView sina = shareView.findViewById(R.id.tv_sina);
        TextView report = shareView.findViewById(R.id.tv_report);
        TextView copyLink = shareView.findViewById(R.id.tv_copy_link);
        TextView erweima = shareView.findViewById(R.id.tv_erweima);
        TextView tv_cancle = shareView.findViewById(R.id.tv_cancle);
        wechat.setOnClickListener(this);
        wechatcircle.setOnClickListener(this);
        qq.setOnClickListener(this);
        qqzong.setOnClickListener(this);
        sina.setOnClickListener(this);
        report.setOnClickListener(this);
        copyLink.setOnClickListener(this);
        erweima.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
    }

    /**
     * The dialog is shown first and then its window content is replaced with the inflated layout,
     * so the views found here are the ones that appear on screen.
     */
    public void showHongbaoDialog() {
        View redPackageView = View.inflate(mContext, R.layout.hongbao_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyDialog);
        TextView tv_name = redPackageView.findViewById(R.id.tv_name);
        tv_name.setText(data.getUsername());
        ImageView image = redPackageView.findViewById(R.id.iv_portrait);
        ImageLoader.load(data.getHeaderImage(), image, 1);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        ImageView closeImage = redPackageView.findViewById(R.id.iv_close);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.getWindow().setContentView(redPackageView);
        rl_redPackage = redPackageView.findViewById(R.id.rl_hongbao);
        // Tapping the packet closes this dialog and, on the first tap only, opens either the
        // empty-result dialog (amount 0) or the amount dialog; both paths mark the packet as
        // taken.
        rl_redPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (isClickRedPackage) {
                    t("您已经抢过");
                } else {
                    if (moneyCount == 0) {
                        showNoAccetHongBaoDialog();
                        isClickRedPackage = true;
                    } else {
                        isClickRedPackage = true;
                        showAccetHongbaoDialog();
                    }
                }
            }
        });
    }

    /**
     * Writes the same amount into both text views. For example, a moneyCount of 5 shows "5个金币"
     * twice.
     */
    public void showAccetHongbaoDialog() {
        View alertHongbaodialog = View.inflate(mContext, R.layout.accet_hongbao_dialog, null);
        ImageView image = alertHongbaodialog.findViewById(R.id.iv_portrait);
        ImageLoader.load(data.getHeaderImage(), image, 1);
        ImageView closeImage = alertHongbaodialog.findViewById(R.id.iv_close);
        TextView tv_name = alertHongbaodialog.findViewById(R.id.tv_name);
        tv_name.setText(data.getUsername());
        TextView tv_count = alertHongbaodialog.findViewById(R.id.tv_count);
        TextView tv_lowCount = alertHongbaodialog.findViewById(R.id.tv_lowcount);
        tv_count.setText(moneyCount + "个金币");
        tv_lowCount.setText(moneyCount + "个金币");
        AlertDialog.Builder accetHongbaodialog = new AlertDialog.Builder(mContext, R.style.accept_dialog);
        final AlertDialog alertDialog = accetHongbaodialog.create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(alertHongbaodialog);
        //关闭
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Shown when the red-packet response held 0 coins; its confirm image only dismisses it.
     */
    public void showNoAccetHongBaoDialog() {
        View notAccetDialog = View.inflate(mContext, R.layout.no_accept_hongbao_dialog, null);
        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(mContext, R.style.no_accept_dialog);
        final AlertDialog alertDialog = alertDialog2.create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(notAccetDialog);
        ImageView confirm = notAccetDialog.findViewById(R.id.iv_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Called with the detail response. It copies the values into the views and flags the click
     * handlers read, starts playback of the video URL, and finally replaces the loading state with
     * the content.
     */
    @Override
    public void addData(VisionDetailBean bean) {
        data = bean.getData();
        clickNum = data.getClicknum();
        if (data.isRedPackage()) {
            iv_hongbao.setVisibility(View.VISIBLE);
        } else {
            iv_hongbao.setVisibility(View.GONE);
        }
        tv_anchor_name.setText(data.getUsername());
        tv_share.setText(data.forwordNum + "");
        actorId = data.getUserId();
        // The current user id is cast to int before the comparison. On the user's own video the
        // follow button is hidden, and no code here makes it visible again.
        if ((int) UiUtils.getUserId() == actorId) {
            is_attention.setVisibility(View.INVISIBLE);
        }
        tvVisionName.setText(data.getViewname());
        glPlayer.playMedia(plVideoTextureView,data.getViewurl());
        // An attention flag of true means already saved, which shows the filled icon and makes the
        // next tap unsave.
        if (data.isIsAttention()) {
            iv_save.setImageResource(R.drawable.shoucang);
            canAttention = false;
        } else {
            iv_save.setImageResource(R.drawable.shoucang1);
            canAttention = true;
        }
        ImageLoader.load(data.getHeaderImage(), iv_profile, 1);
        if (data.isLiving()) {
            iv_liveBg.setVisibility(View.VISIBLE);
        } else {
            iv_liveBg.setVisibility(View.INVISIBLE);
        }
        if (data.isIsBiz()) {
            tv_toshop.setVisibility(View.VISIBLE);
        } else {
            tv_toshop.setVisibility(View.INVISIBLE);

        }
        // clickStatus true shows the empty heart and arms the like request; false shows the liked
        // icon and arms the unlike request.
        if (data.clickStatus) {
            iv_love.setImageResource(R.drawable.gray_kong_xin);
            isCanZan = true;
        } else {
            iv_love.setImageResource(R.drawable.commentlike);
            isCanZan = false;
        }
            commentCount = data.getCommentnum();
            tv_xiaoxi.setText("" + commentCount);
            tv_love.setText("" + data.getClicknum());

        statusView.showContent();
    }

    SmartRefreshLayout refreshLayout;
    @Override
    public void getCommentList(VisionCommentMoudle visionCommentMoudle) {
         commentCount = visionCommentMoudle.getData().getTotal();
            visionDetailAdapter = new VisionDetailAdapter(mContext);
            commentdata = visionCommentMoudle.getData();
            visionDetailAdapter.setData(commentdata.getComment(), actorId);
            commentRecyclerView.setAdapter(visionDetailAdapter);
        loadDialog.setVisibility(View.INVISIBLE);
        dismissCustomDialog();
    }

    /**
     * Bumps the local counter only when a detail has been loaded. For example, 12 likes becomes
     * 13, and the icon switches to liked.
     */
    @Override
    public void afterLoveVision() {
        dismissLoadingDialog();
        isCanZan = false;
        if (data != null) {
            clickNum++;
            tv_love.setText("" + clickNum);
            iv_love.setImageResource(R.drawable.commentlike);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        dismissCustomDialog();
    }

    /**
     * Reloads comments using the current page and mode flags, so the reply appears without the
     * user reopening the sheet.
     */
    @Override
    public void afterWriteBack() {
        mPresenter.getCommentList(pageNum,pageSize,UiUtils.getUserId(),viewId,UiUtils.getToken(),isRefresh,isLoadMore);
    }

    /**
     * Hands the returned list to the existing adapter and stops the pull-to-refresh animation. It
     * needs the adapter from an earlier getCommentList.
     */
    @Override
    public void afterRefresh(List<VisionCommentMoudle.DataBean.CommentBean> beanList) {
        visionDetailAdapter.setData(beanList,actorId);
        visionDetailAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    /**
     * Same as afterRefresh, but ends the load-more animation instead.
     */
    @Override
    public void afterLoadMore(List<VisionCommentMoudle.DataBean.CommentBean> beanList) {
        visionDetailAdapter.setData(beanList,actorId);
        visionDetailAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadmore();
    }

    /**
     * Stores the amount before opening the packet dialog, because the dialog's click handler reads
     * moneyCount later.
     */
    @Override
    public void getRedPackage(RedPackageBean redPackageBean) {
        moneyCount = redPackageBean.data;
        showHongbaoDialog();
    }

    /**
     * Mirror of afterLoveVision. For example, 13 becomes 12, the empty heart returns, and the next
     * tap likes again.
     */
    @Override
    public void cancleLoveVision() {
        isCanZan = true;
        clickNum--;
        tv_love.setText("" + clickNum);
        iv_love.setImageResource(R.drawable.gray_kong_xin);
        dismissCustomDialog();
    }

    /**
     * Updates the badge count only; the open comment list is not reloaded here.
     */
    @Override
    public void afterPushComment() {
        et_et.setText("");
        dismissCustomDialog();
        t("评论成功");
        commentCount++;
        tv_xiaoxi.setText(""+commentCount);
    }

    /**
     * After a save, the next tap on the icon will unsave.
     */
    @Override
    public void afterSave() {
        dismissCustomDialog();
        canAttention = false;
        iv_save.setImageResource(R.drawable.collection);
    }

    @Override
    public void afterCancleSave() {
        dismissCustomDialog();
        canAttention = true;
        iv_save.setImageResource(R.drawable.shoucang1);
    }

    @Override
    public void afterAttention() {
        is_attention.setVisibility(View.INVISIBLE);
        dismissCustomDialog();
    }

    /**
     * The player is stopped only if intiLive got far enough to assign it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(glPlayer != null)
        glPlayer.stopMedia(plVideoTextureView);
    }

    /**
     * Delivered on the main thread because it touches views. It stores the target comment and
     * author, and turns the sheet's send button into reply mode. It uses rl_bottom and
     * et_applyCommentBack, which exist only after showComment has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applyCommentBack(ApplyCommentBack commentBack) {
        userName = commentBack.name;
        commentId = commentBack.commentId;
        rl_bottom.setVisibility(View.VISIBLE);
        et_applyCommentBack.setHint("@" + userName);
        isWriteBack = true;
    }

    /**
     * The null check covers the case where the comment sheet was never opened.
     */
    public void dismissCommentDialog() {
        if (showBottomDialog != null) {
            showBottomDialog.dismiss();
        }
    }

    /**
     * Trims surrounding whitespace before placing the text on the clipboard, using the text-only
     * setText method of android.content.ClipboardManager.
     */
    public static void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
    }

    private void initShare() {
    }
}
