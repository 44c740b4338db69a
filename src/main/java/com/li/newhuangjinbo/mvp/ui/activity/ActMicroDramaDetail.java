/*
 * Shows one micro-drama in full screen: it plays the video in an IjkVideoView, lists the drama's
 * episodes, a grid of related items and its comments, and lets the user like, save, follow the
 * author, comment and share. onCreate binds views, prepares the three lists and the delete dialog,
 * then asks MicroDramaDetailPresenter for data. The presenter answers through the
 * IMicroDramaDetail callbacks, chiefly addData, which fills every view and starts playback. Like,
 * save, follower and comment counts are kept in fields and adjusted locally after each successful
 * action, and the matching EventBus events carry the launch tag so the calling list can mirror the
 * change. Data is fetched again on resume, after a comment is added or deleted, and on a
 * RefreshDramaDetail event, with comeRefresh stopping that last case from restarting the video; a
 * global layout listener swaps the bottom action bar for the comment input bar while the soft
 * keyboard is up.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.SystemBarTintManager;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbarEdit;
import com.li.newhuangjinbo.mime.service.entity.AttentionEvent;
import com.li.newhuangjinbo.mime.service.entity.LoadMoreEvent;
import com.li.newhuangjinbo.mvp.Iview.IMicroDramaDetail;
import com.li.newhuangjinbo.mvp.adapter.DramaDetailCommentAdapter;
import com.li.newhuangjinbo.mvp.adapter.MicroDramaDetailGridAdapter;
import com.li.newhuangjinbo.mvp.adapter.XuanjiAdapter;
import com.li.newhuangjinbo.mvp.event.AftershareDrama;
import com.li.newhuangjinbo.mvp.event.ChangeClickZanState;
import com.li.newhuangjinbo.mvp.event.RefreshDramaDetail;
import com.li.newhuangjinbo.mvp.event.XuanjiBean;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.DramaDetailBean;
import com.li.newhuangjinbo.mvp.moudle.RefreshSaveState;
import com.li.newhuangjinbo.mvp.presenter.MicroDramaDetailPresenter;
import com.li.newhuangjinbo.mvp.ui.ShowShare;
import com.li.newhuangjinbo.store.activity.StoreH5Activity;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.JPushSetAialsUtil;
import com.li.newhuangjinbo.util.MobShareUtil;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.util.Utils;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.li.newhuangjinbo.widget.AttentionOrCancleAttentionTextView;
import com.li.newhuangjinbo.widget.FullyGridLayoutManager;
import com.li.newhuangjinbo.wxapi.WXShareEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActMicroDramaDetail extends MvpBaseActivityNoToolbarEdit<MicroDramaDetailPresenter>
        implements IMicroDramaDetail, View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_save)
    ImageView iv_save;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_type)
    TextView iv_type;  //官方或商家标识
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;

    @BindView(R.id.tv_collect)
    TextView tvCollect;

    @BindView(R.id.tv_zan)
    TextView tvZan;

    @BindView(R.id.tv_playtimes)
    TextView tv_playTimes;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.iv_button)
    ImageView imageButton;

    @BindView(R.id.ll_xuanji)
    LinearLayout ll_xuanji;

    @BindView(R.id.ll_zan)
    LinearLayout ll_zan;
    @BindView(R.id.tv_bottom_title)
    TextView tv_bottom_title;

    @BindView(R.id.tv_toinput)
    TextView tv_toinput;  //点击此进入输入界面
    @BindView(R.id.tv_top_title)
    TextView tv_head_title;
    @BindView(R.id.recyclerview_xuanji)
    RecyclerView recyclerviewXuanji;

    @BindView(R.id.attention)
    AttentionOrCancleAttentionTextView is_attention;
    @BindView(R.id.ll_send_message)
    RelativeLayout llSendMessage;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView statusView;
    @BindView(R.id.activity_act_micro_drama_detail)
    RelativeLayout activityActMicroDramaDetail;   //根布局

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recyclerview_comment)
    RecyclerView comment_recyclerView;
    @BindView(R.id.et_et)
    EditText et_input;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.grid_recyclerview)
    RecyclerView gridRecyclerview;

    @BindView(R.id.tv_to_shop)
    TextView tv_toShop;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;  //微剧介绍
    @BindView(R.id.tv_to_introduce)
    TextView tv_to_introduce;

    @BindView(R.id.tv_confirm_input)
    TextView tv_confirm;
    @BindView(R.id.player)
    IjkVideoView player;

    @BindView(R.id.iv_vip)
    ImageView iv_vip;

    /**
     * Key handed in by the launching screen through the "tag" extra, -1 when absent; it is not
     * used locally and is only echoed back in ChangeClickZanState and RefreshSaveState so the
     * sender can find the item to update.
     */
    private int tag = -1;

    private XuanjiAdapter xuanjiAdapter;
    private UiUtils uiUtils;
    private boolean isAttention;
    private SystemBarTintManager tintManager;
    /**
     * Decides which request the next ll_zan tap sends: true sends loveDrama, false sends
     * cancleLoveDrama; set from clickStatus in addData and flipped by the two like callbacks.
     */
    private boolean isCanZan;
    private int clickNum;
    /**
     * Like count on screen; seeded from the server clickNum in addData and then moved by one on
     * each successful like or unlike, e.g. 99 becomes 100 after loveDrama.
     */
    private int zanNum;
    private int commentNum;
    private int dramaId;
    private boolean canZan;
    private String title;

    private String playurl;
    /**
     * Episode number sent with every getDataFromNet call; starts from the "partnum" extra (default
     * 1) and is replaced when the user picks an episode, so later refreshes ask for that episode.
     */
    private int partNum = 1;  //选集的选集号
    /**
     * Holds "mine" when the launcher passes it; in that case tapping the author's portrait closes
     * this screen instead of opening MineShowActivity.
     */
    private String source = "";
    private int storeId = 0;

    private List<DramaDetailBean.DataBean.FootBean> foot;
    private DramaDetailCommentAdapter commentAdapter;
    private String shareTitle;
    private String shareContent;
    StandardVideoController controller;
    /**
     * Episode id reported with addPlayTime and afterShareDrama; addData sets it to the first
     * part's id for continuous dramas, an episode tap sets it to the chosen part's id, otherwise
     * it stays 1.
     */
    private int partId = 1;  // 默认1
    private String shareUrl;
    private int authorId;  //作者id
    private String backUrl = "";
    private int attenUserNum = 0;   //关注数量
    private String shareWeixiImage = "";
    private Button deleteBtn;
    private Button cancelBtn;
    /**
     * Id of the comment chosen for deletion, filled by the comment click listener and read by the
     * dialog's delete button; no delete request is sent while it is null or empty.
     */
    private String commentBackId;
    private Dialog commentDelete;
    /**
     * Last payload from addData; its save flag drives the iv_save toggle and is flipped by
     * afterSave and afterCancleSave. Until the first addData it is null and save taps do nothing.
     */
    private DramaDetailBean.DataBean data;
    private int saveNum;
    private String sharePortrait;

    private PlayerConfig mPlayerConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_micro_drama_detail);

        // 设置全屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ButterKnife.bind(this);
        GradientDrawable drawable = UiUtils.setTextView(Color.parseColor("#F8C131"), DimenUtils.dp2px(15));
        tv_confirm.setBackgroundDrawable(drawable);

        listnerSoftKeyBord();   //监听系统软件盘是否开启
        // Registered here for the @Subscribe methods below and unregistered in onDestroy; all of
        // them run on the main thread, so they may touch views directly.
        EventBus.getDefault().register(this);
        uiUtils = new UiUtils();
        // Only a successful share is acted on: afterShare posts AftershareDrama, which this
        // activity receives in afterShare(AftershareDrama) to report the share; error and cancel
        // are ignored. WeChat shares are reported through receiveWXShareStatus instead.
        uiUtils.setShareListner(new UiUtils.ShareListner() {
            @Override
            public void afterShare() {
                EventBus.getDefault().post(new AftershareDrama());
            }

            @Override
            public void afterError() {
            }

            @Override
            public void afterCancle() {
            }
        });

        //不让底部的recyclerview 抢取焦点
        scrollView.setFocusable(false);
        recyclerviewXuanji.setFocusable(false);
        gridRecyclerview.setFocusable(false);
        comment_recyclerView.setFocusable(false);

        initXuanjiRecyclerView();
        initGridRecyclerView();
        initCommentRecyclerView();

        // Missing extras fall back to drama id 0, tag -1 and episode 1; source keeps "" unless the
        // extra is present, since getStringExtra returns null for an absent key.
        Intent intent = getIntent();
        dramaId = intent.getIntExtra("dramaid", 0);
        tag = intent.getIntExtra("tag", -1);
        partNum = intent.getIntExtra("partnum", 1);
        if (intent.hasExtra("source")) {
            source = intent.getStringExtra("source");
        }
        initPlayer();
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The loading dialog stays up until addData or onError closes it.
        showCustomDiaolog();
        // First load passes false; onResume then requests again with true, so a fresh start sends
        // two requests.
        mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), dramaId, partNum, false);
        player.setStopFullScreenListner(new IjkVideoView.StopFullScreenListener() {
            @Override
            public void stopFullScreen() {

            }

            @Override
            public void startFullScreen() {

            }
        });

        // The delete dialog is built once and reused for every comment; it closes on a successful
        // delete in commentDelete or through the cancel button.
        View inflate = View.inflate(this, R.layout.dialog_comnet_delete, null);
        deleteBtn = (Button) inflate.findViewById(R.id.comment_delete);
        cancelBtn = (Button) inflate.findViewById(R.id.comment_cancel);
        commentDelete = new Dialog(this, R.style.Dialog_Bottom);
        commentDelete.setContentView(inflate);
        commentDelete.getWindow().setGravity(Gravity.BOTTOM);

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(commentBackId)) {
                    mPresenter.commentDeleteVideo(commentBackId);
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDelete.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
        // Resuming also refreshes counts and comments, for example after returning from the
        // comment screens; the player is resumed before the request goes out.
        mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), dramaId, partNum, true);  //在onresume里面做下源信息的刷新

    }

    private void initCommentRecyclerView() {   //初始化
        comment_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        comment_recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 18dp above every comment row, the first one included.
                outRect.set(0, DimenUtils.dp2px(18), 0, 0);
            }
        });

    }

    private void initGridRecyclerView() {
        // Two columns; vertical scrolling and nested scrolling are turned off so the outer
        // ScrollView handles scrolling instead of the grid.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridRecyclerview.setLayoutManager(gridLayoutManager);
        gridRecyclerview.setNestedScrollingEnabled(false);
        gridRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 1dp gap on the right and bottom of each cell and none on the left or
                // top.
                outRect.set(DimenUtils.dp2px(0), 0, DimenUtils.dp2px(1), DimenUtils.dp2px(1));
            }
        });

    }


    private void initXuanjiRecyclerView() {
        // Episode chips run horizontally with a 12dp gap before each one, the first included.
        recyclerviewXuanji.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerviewXuanji.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(DimenUtils.dp2px(12), 0, 0, 0);
            }
        });
    }

    @Override
    public MicroDramaDetailPresenter creatPresenter() {
        return new MicroDramaDetailPresenter(this);
    }


    /**
     * Fills the whole screen from one response and, unless comeRefresh is set, starts playback and
     * counts a play. The isFinishing check drops responses that arrive after the activity began
     * closing. Only the first head entry is read; body feeds the grid and foot feeds the comments.
     */
    @Override
    public void addData(DramaDetailBean bean) {
        if (!isFinishing()) {
            data = bean.getData();
            List<DramaDetailBean.DataBean.HeadBean> head = data.getHead();
            foot = data.getFoot();
            //评论的数据
            List<DramaDetailBean.DataBean.BodyBean> body = data.getBody();
            DramaDetailBean.DataBean.HeadBean headBean = head.get(0);   //头部的数据
            commentNum = headBean.totle;
            clickNum = headBean.clickNum;
            storeId = headBean.storeId;
            attenUserNum = headBean.attenUserNum;
            // The save count comes from attenNum, while the follower count shown in tvCollect
            // comes from attenUserNum.
            tv_save.setText(headBean.attenNum + "");
            saveNum = headBean.attenNum;   //收藏的数量

            title = headBean.getMicrodramaIntro();   //微剧的介绍
            int vip = headBean.vip;


            // vip 0 shows no badge, 1 loads the v_sixty image and any other value loads
            // v_huandred.
            if (vip != 0) {
                if (vip == 1) {
                    Glide.with(mContext).load(R.drawable.v_sixty).into(iv_vip);
                } else {
                    Glide.with(this).load(R.drawable.v_huandred).into(iv_vip);
                }
            }


            // For continuous dramas with at least one part, partId starts as the first part's id,
            // whatever episode partNum names.
            if (headBean.isContinuous()) {
                //是连集
                if (headBean.getPart().size() != 0) {
                    DramaDetailBean.DataBean.HeadBean.PartBean partBean = headBean.getPart().get(0);
                    partId = partBean.partId;
                }
            }

            iv_type.setVisibility(View.GONE);  //官方or商圈
            // OFFICIAL shows the 官 badge and MERCHANTS the 商 badge; any other author type leaves
            // it hidden.
            if (headBean.authorType.equals("OFFICIAL")) {
                iv_type.setVisibility(View.VISIBLE);
                iv_type.setText("官");
            } else if (headBean.authorType.equals("MERCHANTS")) {
                iv_type.setVisibility(View.VISIBLE);
                iv_type.setText("商");
            }

            if (data.save) {  //给收藏赋值
                iv_save.setImageResource(R.drawable.clickcollectionys);
            } else {
                iv_save.setImageResource(R.drawable.small_gray_shoucang);
            }

            tv_comment_count.setText(commentNum + "评论");
            tvZan.setText(UiUtils.setPlayOrViewTimes(clickNum));
            tvMessage.setText(commentNum + "");
            shareTitle = headBean.getMicrodramaName();
            shareContent = headBean.getMicrodramaIntro();
            shareUrl = headBean.forwardUrl;

            sharePortrait = backUrl;
            tv_bottom_title.setText(headBean.getMicrodramaName());
            tv_introduce.setText(headBean.getMicrodramaIntro());
            tv_playTimes.setText(UiUtils.setPlayOrViewTimes(headBean.getPlayTimes()) + "人看过");
            tvCollect.setText("关注：" + attenUserNum + "");
            // zanNum restarts from the server value on every addData, replacing any local
            // increments.
            zanNum = clickNum;
            authorId = headBean.getAuthorId();
            isAttention = headBean.isAttenStatus();
            // The follow button mirrors attenStatus: a followed author shows the cancel state,
            // otherwise the follow state.
            if (isAttention) {
                is_attention.setCancleAttention();
            } else {
                is_attention.setAttention();
            }
            // 关注用户
            is_attention.setOnClickListener(new OnClickEvent(500) {
                @Override
                public void singleClick(View v) {
                    // Following oneself is refused with a toast; otherwise the current isAttention
                    // goes to the presenter, and the callbacks attention() and cancleAttention()
                    // flip it. The listener reads isAttention and authorId at tap time, so it
                    // stays correct after those callbacks.
                    if (authorId == Integer.parseInt("" + UiUtils.getUserId())) {
                        t("自己不能关注自己");
                    } else {
                        mPresenter.attentionOrCancleAttention(UiUtils.getUserId() + "", authorId + "", isAttention);
                    }
                }
            });

            // The shop link shows only for business authors; INVISIBLE keeps its space in the
            // layout.
            if (headBean.isAuthorIsBiz()) {
                tv_toShop.setVisibility(View.VISIBLE);
            } else {
                tv_toShop.setVisibility(View.INVISIBLE);
            }

            // With episodes the chip row is shown; without them the whole ll_xuanji block is
            // removed. The introduction link is hidden in both cases.
            if (headBean.isContinuous()) {   //判断其是否有选集
                tv_to_introduce.setVisibility(View.INVISIBLE);
                recyclerviewXuanji.setVisibility(View.VISIBLE);  //选集填充
                List<DramaDetailBean.DataBean.HeadBean.PartBean> part = headBean.getPart();
                // The adapter is created only once, with the first part list and the starting
                // partNum, and is reused on later loads.
                if (xuanjiAdapter == null) {
                    xuanjiAdapter = new XuanjiAdapter(mContext, part, partNum);
                }
                recyclerviewXuanji.setAdapter(xuanjiAdapter);
                // Switching episode releases the player and rebuilds controller and config before
                // loading the new url, then copies the episode's number, id, title and share url
                // into the fields so later refreshes, play counts and shares refer to it.
                xuanjiAdapter.setCheckXuanjiListner(new XuanjiAdapter.CheckXuanjiLisner() {
                    @Override
                    public void checkXuanji(XuanjiBean bean) {   //点击选集的回调
                        player.release();

                        controller = new StandardVideoController(mContext);
                        mPlayerConfig = new PlayerConfig.Builder()
                                .enableCache()
                                .autoRotate()
                                .addToPlayerManager()
                                .build();
                        player.setPlayerConfig(mPlayerConfig);
                        player.setVideoController(controller);
                        String title1 = bean.title;
                        // Titles longer than 18 characters are cut to the first 17 plus "..": a
                        // 25-character title shows as 19 characters, while one of exactly 18 is
                        // shown whole.
                        if (title1.length() > 18) {
                            String substring = title1.substring(0, 17);
                            Log.e("tag", "播放==" + bean.title);
                            player.setUrl(bean.url);
                            player.setTitle(substring + "..");
                            player.start();
                        } else {
                            Log.e("tag", "播放==" + bean.title);
                            player.setUrl(bean.url);
                            player.setTitle(bean.title);
                            player.start();
                        }
                        partNum = bean.partNum;
                        shareTitle = bean.title;
                        partId = bean.partId;
                        // Each episode switch counts one play for the new partId.
                        mPresenter.addPlayTime(dramaId, partId);   //统计点击选集，进行播放
                        shareUrl = bean.shareUrl;
                    }
                });
            } else {
                tv_to_introduce.setVisibility(View.INVISIBLE);
                ll_xuanji.setVisibility(View.GONE);
            }

            // The author's avatar is also the image used for WeChat shares.
            shareWeixiImage = headBean.getAuthorHeaderImage();   //作者头像
            ImageLoader.loadCircleImage(shareWeixiImage, ivPortrait);  //作者头像
            ivPortrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("mine".equals(source)) {
                        finish();
                    } else {
                        Intent intent = new Intent(mContext, MineShowActivity.class);
                        intent.putExtra("username", headBean.getAuthorName());
                        intent.putExtra("userid", (long) (headBean.getAuthorId()));
                        startActivity(intent);
                    }
                }
            });
            tvName.setText(headBean.getAuthorName());
            // createTime arrives as a numeric string, is parsed to a long and formatted by
            // UiUtils.getStrChinaTime.
            tv_time.setText(UiUtils.getStrChinaTime(Long.parseLong(headBean.getCreateTime())));   //微剧加载时间的处理
            // A new grid adapter is built on every addData, whereas the comment and episode
            // adapters are reused.
            MicroDramaDetailGridAdapter adapter = new MicroDramaDetailGridAdapter(mContext, body);
            gridRecyclerview.setAdapter(adapter);
            if (commentAdapter == null)

                commentAdapter = new DramaDetailCommentAdapter(mContext);  //为空时才创建
            commentAdapter.setData(foot);
            comment_recyclerView.setAdapter(commentAdapter);

            // The listener reads the field foot at tap time, so after addCommnetData replaces the
            // list, positions map to the new comments. Deletable comments open the delete dialog;
            // the rest open ActSeeAllDramaComment with the comment's fields as extras.
            commentAdapter.setOnItemClickListener(new DramaDetailCommentAdapter.OnItemClickListener() {  //评论的点击回调
                @Override
                public void click(View view, int pos) {
                    if (foot.get(pos).isDelete()) {
                        commentBackId = String.valueOf(foot.get(pos).commentId);
                        commentDelete.show();
                    } else {
                        Intent intent = new Intent(ActMicroDramaDetail.this, ActSeeAllDramaComment.class);
                        intent.putExtra("conmmentid", foot.get(pos).commentId);
                        intent.putExtra("portrait", foot.get(pos).getHeaderImage());
                        intent.putExtra("username", foot.get(pos).username);
                        intent.putExtra("time", foot.get(pos).getCreateTime());
                        intent.putExtra("content", foot.get(pos).getContent());
                        intent.putExtra("clicknum", foot.get(pos).getClickNum());
                        intent.putExtra("isclick", foot.get(pos).isUserClick());
                        intent.putExtra("isautherclick", foot.get(pos).isAuthorClick());
                        intent.putExtra("writebacknum", foot.get(pos).getWriterbackNum());
                        startActivity(intent);
                    }
                }
            });
            // Picks the icon and the request the next ll_zan tap sends: clickStatus true shows the
            // outline icon and a tap likes, false shows the filled icon and a tap unlikes.
            canZan = headBean.clickStatus;   //为true是没有点赞，为false点赞了
            if (canZan) {
                iv_zan.setImageResource(R.drawable.zan);
                isCanZan = true;  //能点赞
            } else {  //为false  已经点赞了
                iv_zan.setImageResource(R.drawable.clicklike);
                isCanZan = false;
            }
            statusView.showContent();
            // Every addData, refreshes included, gives the player a fresh controller and config
            // and loads the cover into the controller's thumbnail.
            controller = new StandardVideoController(mContext);
            mPlayerConfig = new PlayerConfig.Builder()
                    .enableCache()
                    .autoRotate()
                    .addToPlayerManager()
                    .build();
            player.setPlayerConfig(mPlayerConfig);
            player.setVideoController(controller);
            GlideApp.with(mContext).load(headBean.corver).placeholder(R.drawable.hjb_bg).into(controller.getThumb());
            //用于处理进入页面播放哪一集 以及相关属性
            if (partNum == 1) {
                playurl = headBean.getMicrodramaUrl();
                String microdramaName = headBean.getMicrodramaName();
                if (microdramaName.length() > 18) {
                    String substring = microdramaName.substring(0, 17);
                    player.setUrl(headBean.getMicrodramaUrl());
                    player.setTitle(substring + "..");
                } else {
                    player.setTitle(microdramaName);
                    player.setUrl(headBean.getMicrodramaUrl());
                }
            } else {
                if (title.length() > 18) {
                    String substring = title.substring(0, 17);
                    player.setUrl(headBean.getMicrodramaUrl());
                    player.setTitle(substring + "..");
                } else {
                    player.setTitle(title);
                    player.setUrl(headBean.getMicrodramaUrl());
                }
            }
            dismissCustomDialog();
            // A load triggered by RefreshDramaDetail updates the views without starting the player
            // or counting a play; the flag is cleared right after, so only that one load is
            // affected and loads from onResume or comment changes still start and count.
            if (!comeRefresh) {  //刷新时不重新播放
                player.start();
                mPresenter.addPlayTime(dramaId, partId);
            }
            comeRefresh = false;
        }
    }

    /**
     * Lighter update for the comment count and list only: it reads totle from the first head entry
     * and hands the new foot list to the same adapter.
     */
    @Override
    public void addCommnetData(DramaDetailBean bean) {  //用于刷新本页接口评论数量
        dismissCustomDialog();  //用于处理评论刷新页面
        DramaDetailBean.DataBean dataBean = bean.getData();
        foot = dataBean.getFoot();

        DramaDetailBean.DataBean.HeadBean headBean = dataBean.getHead().get(0);   //头部的数据

        int comentStoreNum = headBean.totle;
        tv_comment_count.setText(comentStoreNum + "评论");
        tvMessage.setText((comentStoreNum) + "");
        if (commentAdapter == null)

            commentAdapter = new DramaDetailCommentAdapter(mContext);  //为空时才创建
        commentAdapter.setData(foot);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @OnClick({R.id.ll_zan, R.id.tv_share, R.id.tv_toinput, R.id.tv_confirm_input, R.id.tv_message, R.id.tv_to_shop, R.id.sl_root, R.id.iv_save,
            R.id.close_input, R.id.close_input2})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:  //分享
                showShare();
                break;
            case R.id.tv_to_shop:
                // Opens the author's store page with storeId from the last addData, 0 before any
                // data.
                Intent intent = new Intent(mContext, StoreH5Activity.class);
                intent.putExtra("storeId", storeId);
                mContext.startActivity(intent);
                break;
            case R.id.tv_message:
                Intent intent1 = new Intent(mContext, ActAllDramaComment.class);
                intent1.putExtra("viewid", dramaId);
                startActivity(intent1);
                break;
            case R.id.iv_save:  //收藏
                // Chooses save or unsave from data.save; the icon and count change only in
                // afterSave or afterCancleSave, once the presenter reports success.
                if (data != null) {
                    if (data.save) {
                        mPresenter.cancleSaveDrama(UiUtils.getUserId(), dramaId);
                    } else {
                        mPresenter.saveDrama(UiUtils.getUserId(), dramaId);

                    }
                }
                break;

            case R.id.ll_zan://点赞
                // The progress dialog goes up before the like request is sent.
                showProgressBar();
                if (isCanZan) {
                    mPresenter.loveDrama(UiUtils.getToken(), UiUtils.getUserId(), dramaId);
                } else {  //取消点赞
                    mPresenter.cancleLoveDrama(UiUtils.getToken(), UiUtils.getUserId(), dramaId);
                }
                break;
            case R.id.tv_confirm_input:  //输入框中点击确认评论
                // The text is trimmed and passed through Utils.replaceSpc; an empty result is
                // refused with a toast, so a comment of only spaces is never sent.
                String trim = et_input.getText().toString().trim();
                String content = Utils.replaceSpc(trim);
                if (TextUtils.isEmpty(content)) {
                    t("内容不能为空");
                } else {
                    showCustomDiaolog();
                    mPresenter.addComment(UiUtils.getToken(), UiUtils.getUserId(), dramaId, content);
                }

                break;
            case R.id.tv_toinput:  //点击出现虚拟键盘
                // Swaps the bottom bar for the input bar and toggles the soft keyboard; the layout
                // listener below then keeps the bars in step with the keyboard.
                rlBottom.setVisibility(View.GONE);
                llSendMessage.setVisibility(View.VISIBLE);
                et_input.performClick();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;

            case R.id.close_input:  //软键盘的隐藏按钮
                // The keyboard is hidden only when isInputMethodOpened reports an active input
                // view.
                if (isInputMethodOpened(this)) {
                    hiddenKeyBoard();
                }

                break;
            case R.id.close_input2:
                if (isInputMethodOpened(this)) {
                    hiddenKeyBoard();
                }
                break;
        }

    }


    /**
     * 检测软键盘是否打开
     */
    private boolean isInputMethodOpened(Context context) {
        // isActive() with no view reports whether any view is active in the input method, which is
        // close to, but not the same as, the keyboard being on screen.
        InputMethodManager manager = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return manager.isActive();
    }

    @Override
    public void showProgressBar() {
        showCustomDiaolog();//出现对话框
    }

    @Override
    public void dismissProgressBar() {  //取消
        dismissCustomDialog();
    }

    @Override
    public void loveDrama() {   //点赞成功
        // Runs after a successful like: adds one to the count, switches to the filled icon, makes
        // the next tap unlike, and posts ChangeClickZanState with tag so the launching list can
        // update its copy.
        zanNum++;
        tvZan.setText(UiUtils.setPlayOrViewTimes(zanNum));
        iv_zan.setImageResource(R.drawable.clicklike);
        isCanZan = false;
        ChangeClickZanState changeClickZanState = new ChangeClickZanState();
        changeClickZanState.isZan = true;
        changeClickZanState.tag = tag;
        EventBus.getDefault().post(changeClickZanState);  //为了在列表中同步 点赞的状态
    }

    @Override
    public void cancleLoveDrama() {  //取消点赞
        // Mirror of loveDrama: one like fewer, outline icon, next tap likes, and the same event
        // with isZan false.
        zanNum--;
        tvZan.setText(UiUtils.setPlayOrViewTimes(zanNum));
        iv_zan.setImageResource(R.drawable.zan);
        isCanZan = true;

        ChangeClickZanState changeClickZanState = new ChangeClickZanState();
        changeClickZanState.isZan = false;
        changeClickZanState.tag = tag;
        EventBus.getDefault().post(changeClickZanState);

    }

    @Override
    public void attention() {  //取关
        // Clears isAttention so the next tap follows, shows the follow state, calls
        // JPushSetAialsUtil with the author id and false, lowers the follower count by one and
        // posts AttentionEvent(1).
        isAttention = false;
        is_attention.setAttention();
        new JPushSetAialsUtil(mContext, authorId + "", false);
        dismissProgressBar();
        attenUserNum--;
        tvCollect.setText("关注：" + attenUserNum + "");
        EventBus.getDefault().post(new AttentionEvent(1));
    }

    @Override
    public void cancleAttention() { //关注
        // Counterpart of attention(): sets isAttention, shows the cancel state, calls
        // JPushSetAialsUtil with true, raises the follower count by one and posts
        // AttentionEvent(2).
        isAttention = true;
        is_attention.setCancleAttention();
        dismissProgressBar();

        new JPushSetAialsUtil(mContext, authorId + "", true);
        attenUserNum++;
        tvCollect.setText("关注：" + attenUserNum + "");
        EventBus.getDefault().post(new AttentionEvent(2));
    }


    @Override
    public void afterAddComment() {   //添加评论后做回调函数
        t("评论成功");
        dismissProgressBar();   //取消对话框
        // Reloads with true so the new comment appears, while commentNum is raised locally at once
        // so the count changes before the reload returns; the input is then cleared and the bottom
        // bar restored.
        mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), dramaId, partNum, true);   //更新评论消息
        et_input.setText("");
        commentNum++;
        tv_comment_count.setText(commentNum + "评论");
        rlBottom.setVisibility(View.VISIBLE);  //在此的目的是为了点击评论后关闭对话框
        llSendMessage.setVisibility(View.GONE);

        if (isInputMethodOpened(this)) {
            hiddenKeyBoard();
        }

    }

    @Override
    public void afterSave() {  //收藏
        iv_save.setImageResource(R.drawable.clickcollectionys);
        // Setting data.save makes the next iv_save tap unsave; RefreshSaveState carries tag so the
        // launching list can update, and the save count goes up by one.
        data.save = true;
        RefreshSaveState refreshSaveState = new RefreshSaveState();
        refreshSaveState.isSave = true;
        refreshSaveState.tag = tag;
        EventBus.getDefault().post(refreshSaveState);
        saveNum++;
        tv_save.setText(saveNum + "");
    }

    @Override
    public void afterCancleSave() {  //取消收藏
        iv_save.setImageResource(R.drawable.small_gray_shoucang);
        data.save = false;
        RefreshSaveState refreshSaveState = new RefreshSaveState();
        refreshSaveState.isSave = false;
        refreshSaveState.tag = tag;
        EventBus.getDefault().post(refreshSaveState);
        saveNum--;
        // Unsaving also posts LoadMoreEvent with 3 and the drama id.
        EventBus.getDefault().post(new LoadMoreEvent(3,dramaId));
        tv_save.setText(saveNum + "");
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void onError(String s) {
        // Shows the error text and closes any loading dialog so the screen is not left blocked.
        t(s);
        dismissCustomDialog();
    }

    @Override
    public void commentDelete(BaseBean bean) {

        // errCode 0 closes the dialog and reloads the data; -1 shows a failure toast and leaves
        // the dialog open; other codes show nothing.
        if ((bean.getErrCode() == 0)) {
            t("删除成功！");
            commentDelete.dismiss();
            mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), dramaId, partNum, true);   //删除成功刷新页面
            commentAdapter.notifyDataSetChanged();
        } else if (bean.getErrCode() == -1) {
            t("删除失败");
        }
    }


    @Override
    public void showNoNetView() {

    }

    public void showShare() {

        // Each target reads the share fields at tap time, so after an episode switch the episode's
        // title and url are shared. The two WeChat targets differ only in the number 1 or 2 and
        // tag the share with "dra".
        new ShowShare().showShare(mContext).setOnShareClickListner(new ShowShare.OnClickShareListner() {
            @Override
            public void clickWechant() {
                MobShareUtil.shareToWXSession(ActMicroDramaDetail.this, shareTitle, shareUrl, shareContent, shareWeixiImage, 1, "dra");
            }

            @Override
            public void clickWechatCircle() {
                MobShareUtil.shareToWXSession(ActMicroDramaDetail.this, shareTitle, shareUrl, shareContent, shareWeixiImage, 2, "dra");
            }

            @Override
            public void clickSina() {
                uiUtils.shareSina(shareUrl, shareTitle, shareContent, sharePortrait);
            }

            @Override
            public void clickZone() {
                uiUtils.shareZone(shareUrl, shareTitle, shareContent, sharePortrait);
            }

            @Override
            public void clickQQ() {
                uiUtils.shareQQ(shareUrl, shareTitle, shareContent, sharePortrait);
            }
        });

    }


    @Override
    public void onBackPressed() {
        // If the player handles the back press itself, the activity stays open.
        if (!player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }


    /**
     * 返回退出
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register in onCreate; the player is released afterwards.
        EventBus.getDefault().unregister(this);
        if (player != null) {
            player.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getXuanjie(XuanjiBean bean) {

    }

    private void initPlayer() {
    }


    //刷新当前数据  重新从服务器拿到数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshDramaDetail refreshDramaDetail) {   //刷新
        // Marks the next addData as a refresh so it updates views without restarting the video or
        // counting a play.
        comeRefresh = true;
        mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), dramaId, partNum, false);
    }

    /**
     * Set only by refreshData and cleared at the end of addData.
     */
    public boolean comeRefresh;


    //刷新分享状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterShare(AftershareDrama afterShare) {   //刷新
        mPresenter.afterShareDrama(dramaId, partId);
        t("分享成功");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWXShareStatus(WXShareEvent wxShareEvent) {  //接收微信分享的状态
        // Only a successful share with status 1 and transaction "dra" is reported, the tag
        // showShare passes for this screen; other WeChat events are ignored.
        if (wxShareEvent.isShareSuc()) {   //分享
            if (wxShareEvent.getStatus() == 1 && wxShareEvent.getTransaction().equals("dra")) {   //分享
                mPresenter.afterShareDrama(dramaId, partId);
                t("分享成功");
            }
        }
    }


    /**
     * 监听软键盘
     */
    public void listnerSoftKeyBord() {

        // Runs on every layout pass of the root view and compares the visible window frame with
        // the root height to tell whether the keyboard is up.
        activityActMicroDramaDetail.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        //获取当前界面可视部分
                        ActMicroDramaDetail.this.getWindow().getDecorView()
                                .getWindowVisibleDisplayFrame(r);
                        //获取屏幕的高度
                        int screenHeight = ActMicroDramaDetail.this.getWindow().getDecorView().getRootView()
                                .getHeight();
                        //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                        int heightDifference = screenHeight - r.bottom;
                        Log.e("yyyy", "heightDifference==" + heightDifference);
                        // The keyboard counts as open when it hides more than a third of the
                        // screen: with a 1920px screen and r.bottom 1100 the difference is 820,
                        // above 640, so the input bar shows; a difference of 100px stays below the
                        // threshold and keeps the bottom bar.
                        boolean visible = heightDifference > screenHeight / 3;
                        if (visible) {
                            //软键盘开启
                            rlBottom.setVisibility(View.GONE);
                            llSendMessage.setVisibility(View.VISIBLE);
                        } else {
                            //软键盘关闭
                            rlBottom.setVisibility(View.VISIBLE);
                            llSendMessage.setVisibility(View.GONE);
                        }

                    }
                });
    }


}
