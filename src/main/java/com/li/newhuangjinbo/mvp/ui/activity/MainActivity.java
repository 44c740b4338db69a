/*
 * Hosts the app's four main pages in a view pager behind a bottom bar of four tabs and a
 * start-live button. On creation it sizes a status-bar spacer, shows a one-time guide image,
 * connects to RongCloud, and asks the presenter to check the token, record the login and check the
 * version. The presenter answers through the view callbacks, which may force a logout, open the
 * lucky wheel or offer an update. Push intents arrive through onCreate or onNewIntent, go through
 * handleJPush, and are sent on as sticky EventBus events before the target activity starts.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.live.ui.EmptyActivity;
import com.li.newhuangjinbo.live.ui.PrepareLiveActivity;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mime.service.entity.UserInfos;
import com.li.newhuangjinbo.mvp.Iview.IMainView;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.AddLoginBean;
import com.li.newhuangjinbo.mvp.moudle.CheckAuthBean;
import com.li.newhuangjinbo.mvp.moudle.JTagListBean;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.mvp.moudle.VersionBean;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.presenter.MainPresenter;
import com.li.newhuangjinbo.rongImlib.LiveKit;
import com.li.newhuangjinbo.widget.MyViewPager;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 首页框架：上面是四个页面（广场、发现、商城、我的）的 ViewPager，下面是四个标签和中间的开播按钮。
 * 启动时连接融云、校验登录是否还有效、记录登录（当天首次登录弹幸运转盘）、检查新版本；
 * 极光推送点开时带着推送内容进来，由这里分发到直播间、付费页或短视频播放页
 */
public class MainActivity extends MvpBaseActivityNoToolbar<MainPresenter> implements IMainView {

    @BindView(R.id.iv_square)
    ImageView ivSquare;
    @BindView(R.id.tv_square)
    TextView tvSquare;
    @BindView(R.id.rl_square)
    RelativeLayout rlSquare;
    @BindView(R.id.iv_find)
    ImageView ivFind;
    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.rl_find)
    RelativeLayout rlFind;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.rl_store)
    RelativeLayout rlStore;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.rl_mine)
    RelativeLayout rlMine;
    /**
     * Holds the four main pages; selectTab moves it without animation.
     */
    @BindView(R.id.fl_comment)
    MyViewPager flComment;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    /**
     * Full-screen guide overlay, hidden for good once tapped.
     */
    @BindView(R.id.iv_guide)
    ImageView iv_guide;
    /**
     * Spacer whose height is set to the status bar height in onCreate.
     */
    @BindView(R.id.view)
    View topView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Builds the presenter with this activity as its view, so the presenter's results come back to
     * the callbacks below.
     */
    @Override
    public MainPresenter creatPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before anything below touches topView, flComment or iv_guide.
        binder = ButterKnife.bind(this);

        // 透明状态栏下，顶部占位高度等于状态栏高度
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, and then the spacer keeps its
        // layout height.
        if (statusBarId > 0) {
            ViewGroup.LayoutParams lp = topView.getLayoutParams();
            lp.height = getResources().getDimensionPixelSize(statusBarId);
            topView.setLayoutParams(lp);
        }
        flComment.setAdapter(new com.li.newhuangjinbo.mvp.adapter.MainViewPagerAdapter(getSupportFragmentManager()));
        // 四个页面都留着，切回广场时保持原样
        flComment.setOffscreenPageLimit(3);
        // Tab 0 is selected only after the adapter is set, because selectTab skips the page change
        // when there is no adapter.
        selectTab(0);

        // 第一次进首页显示引导图，点一下关掉
        if (!goldliving.getBoolean("guide_view1", false)) {
            // The flag is written only when the guide is tapped, so the guide shows on every
            // launch until the user taps it.
            iv_guide.setVisibility(View.VISIBLE);
            iv_guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_guide.setVisibility(View.GONE);
                    goldliving.edit().putBoolean("guide_view1", true).apply();
                }
            });
        } else {
            iv_guide.setVisibility(View.GONE);
        }

        // The presenter calls use token and userId held by the base class, and their results
        // arrive later through checkToken, isShowLucky and updateVersion.
        connectRongCloud();
        mPresenter.checkToken(token, userId);
        mPresenter.addLogin(token, userId);
        mPresenter.checkVersion(token, versionCode());
        // The push is handled last, so any page it opens starts after the setup above.
        handleJPush(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the one just delivered rather than the
        // launch intent.
        setIntent(intent);
        handleJPush(intent);
    }

    @OnClick({R.id.rl_square, R.id.rl_find, R.id.rl_store, R.id.rl_mine, R.id.iv_play})
    public void onClick(View view) {
        // Each of the four tabs maps to its page index; the centre button opens the live
        // preparation screen and never changes the tab.
        switch (view.getId()) {
            case R.id.rl_square:
                selectTab(0);
                break;
            case R.id.rl_find:
                selectTab(1);
                break;
            case R.id.rl_store:
                selectTab(2);
                break;
            case R.id.rl_mine:
                selectTab(3);
                break;
            case R.id.iv_play:
                startActivity(new Intent(this, PrepareLiveActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 选中一个标签：高亮它的图标和文字，翻到对应页面
     */
    private void selectTab(int index) {
        // The two arrays must list the tabs in the same order as the pager pages.
        ImageView[] icons = {ivSquare, ivFind, ivStore, ivMine};
        TextView[] labels = {tvSquare, tvFind, tvStore, tvMine};
        for (int i = 0; i < icons.length; i++) {
            // For selectTab(2), only the store icon and label are selected and coloured with the
            // accent colour, and the other three are set to gray.
            icons[i].setSelected(i == index);
            labels[i].setSelected(i == index);
            labels[i].setTextColor(getResources().getColor(i == index ? R.color.core_accent : R.color.core_text_gray));
        }
        // An index past the adapter's count leaves the page unchanged, but the tab highlight has
        // already moved.
        if (flComment.getAdapter() != null && index < flComment.getAdapter().getCount()) {
            flComment.setCurrentItem(index, false);
        }
    }

    /**
     * 用登录时拿到的融云 token 连接融云（直播间聊天、私信）
     */
    private void connectRongCloud() {
        // The token comes from the same preferences as the guide flag; with no token stored, no
        // connection is attempted.
        String rongToken = goldliving.getString("rongCloudToken", "");
        if (TextUtils.isEmpty(rongToken)) {
            return;
        }
        // Success, error and an incorrect token all fall into empty callbacks, so nothing here is
        // retried or shown to the user.
        LiveKit.connect(rongToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String rongUserId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onTokenIncorrect() {
            }
        });
    }

    private int versionCode() {
        try {
            // Installed versionCode of this package, which updateVersion compares with the
            // server's.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // With 0 returned, any positive server version code counts as newer in updateVersion.
            return 0;
        }
    }

    /**
     * 点开推送进来时："JPushReceiver" 为推送附带的 JSON，"JPushtype" 1 为开播提醒，2 为短视频
     */
    private void handleJPush(Intent intent) {
        String extra = intent.getStringExtra("JPushReceiver");
        int type = intent.getIntExtra("JPushtype", 0);
        // Ordinary launches carry neither extra and leave here.
        if (TextUtils.isEmpty(extra) || type == 0) {
            return;
        }
        // The JSON extra is removed so a later pass over this same Intent object stops at the
        // empty check above. JPushtype is left in place, which is harmless once the JSON is gone.
        intent.removeExtra("JPushReceiver");
        try {
            JSONObject json = new JSONObject(extra);
            if (type == 1) {
                LiveBean liveBean = new LiveBean();
                // optString gives "" for a missing key, and parseInt then throws
                // NumberFormatException, which the catch below takes, so no live room opens.
                liveBean.achorId = Integer.parseInt(json.optString("userId"));
                liveBean.livingId = Integer.parseInt(json.optString("chatroomId"));
                liveBean.coverLive = json.optString("coverImg");
                liveBean.pullUrl = json.optString("url");
                liveBean.isLive = false;
                String pay = json.optString("pay");
                // Only the exact string "0" counts as free. Any other value, including "" when the
                // key is absent, goes to the paid path with that value.
                if ("0".equals(pay)) {
                    handlerJpushOpenLiving(liveBean);
                } else {
                    handlerJpushPayLiving(liveBean, pay);
                }
            } else if (type == 2) {
                // 短视频：只含这一条的列表交给播放页
                WeiShiBean.DataBean bean = new WeiShiBean.DataBean();
                bean.setCover(json.optString("microViewCoverImgUrl"));
                // A missing or non-numeric id throws here, so the player is not started.
                bean.setViewId(Integer.parseInt(json.optString("microViewId")));
                bean.setViewurl(json.optString("mocroViewUrl"));
                bean.setViewName(json.optString("microName"));
                bean.setRedPackage(false);
                ArrayList<WeiShiBean.DataBean> list = new ArrayList<>();
                list.add(bean);
                VisionEvents visionEvents = new VisionEvents();
                visionEvents.viewid = bean.getViewId();
                visionEvents.pagenum = 0;
                visionEvents.pagesize = 10;
                visionEvents.currentposition = 0;
                visionEvents.datalist = list;
                visionEvents.type = 3;
                // Posted as sticky before the player starts, so the player can still receive it
                // after it subscribes.
                EventBus.getDefault().postSticky(visionEvents);
                startActivity(new Intent(this, VideoPlayActivity.class));
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 免费直播：LiveBean(type 8) 粘性事件交给直播间
     */
    @Override
    public void handlerJpushOpenLiving(LiveBean bean) {
        bean.type = 8;
        EventBus.getDefault().postSticky(bean);
        // The sticky event is posted before startActivity so the live room finds it waiting when
        // it subscribes.
        startActivity(new Intent(this, RootActivity.class));
    }

    /**
     * 付费直播：LiveBean(type 9) 粘性事件，先去付费
     */
    @Override
    public void handlerJpushPayLiving(LiveBean bean, String type) {
        bean.type = 9;
        EventBus.getDefault().postSticky(bean);
        // The argument named type holds the push's pay value, which is passed on as goldBeanNum.
        startActivity(new Intent(this, EmptyActivity.class).putExtra("type", "pay").putExtra("goldBeanNum", type));
    }

    /**
     * 登录失效（账号在其他地方登录）：交给 ForceOfflineBroadCastReceiver 清掉会话（登录页背景留着），回登录页
     */
    @Override
    public void checkToken(boolean result) {
        // true means the token is still valid, and nothing else happens.
        if (result) {
            return;
        }
        // setPackage limits the broadcast to receivers inside this app.
        sendBroadcast(new Intent("com.li.newhuangjinbo.FORCE_OFFLINE").setPackage(getPackageName()));
    }

    /**
     * 当天第一次登录（data 为 1）时弹出幸运转盘
     */
    @Override
    public void isShowLucky(AddLoginBean bean) {
        // Any value other than 1 means this is not the first login today, so nothing opens.
        if (bean.getData() == 1) {
            startActivity(new Intent(this, ActShowLuckyPan.class));
        }
    }

    /**
     * 有新版本时提示，点“更新”用浏览器下载
     */
    @Override
    public void updateVersion(VersionBean bean) {
        final VersionBean.DataBean data = bean.getData();
        // No dialog appears when the server sends no data, a version code that is not higher, or
        // no URL. If 12 is installed, a server code of 12 returns here and 13 shows the dialog.
        if (data == null || data.getVersionCode() <= versionCode() || TextUtils.isEmpty(data.getUrl())) {
            return;
        }
        // The negative button has a null listener, so it only closes the dialog; the positive
        // button opens the URL through ACTION_VIEW in whatever app handles it.
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + data.getVersionName())
                .setMessage(data.getDescription())
                .setNegativeButton("以后再说", null)
                .setPositiveButton("更新", (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl()))))
                .show();
    }

    /**
     * This page takes no action on the presenter results from here down to updateForBugly.
     */
    @Override
    public void getJTagList(JTagListBean listBean) {
    }

    @Override
    public void findUserById(UserInfos bean) {
    }

    @Override
    public void upLoadSuccess() {
    }

    @Override
    public void getDirectoryJson(String areaRegion) {
    }

    @Override
    public void getJPushState(int stateCode, int loginStateCode, int phoneClient) {
    }

    @Override
    public void checkAuth(CheckAuthBean bean) {
    }

    @Override
    public void updateForBugly() {
    }

    @Override
    public void onError(String error) {
        // Presenter errors are passed to t as plain text.
        t(error);
    }

    /**
     * The loading, error, empty and no-network state hooks do nothing on this screen.
     */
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
    public void showNoNetView() {
    }
}
