/*
 * Hosts a vertical pager of rooms in which one shared room container, holding a single
 * WatchLiveFragment, is moved into whichever page settles in view. The room list arrives through a
 * sticky LiveBean event. Its type decides whether the list is replaced, appended to or reset to
 * one item, and later picks which presenter request fetches the next page as the user nears the
 * end. Presenter callbacks convert each response into InnerLiveBean items, append them to the
 * shared data list and notify RootVPAdapter. Other EventBus events move the pager, mark rooms as
 * seen and set flags that onStop reads to decide whether playback continues in a floating overlay
 * or dialog after the activity leaves the foreground.
 */
package com.li.newhuangjinbo.live.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.entity.UserPublishBean;
import com.li.newhuangjinbo.live.adapter.RootVPAdapter;
import com.li.newhuangjinbo.live.mvp.model.AttentionListBean;
import com.li.newhuangjinbo.live.mvp.model.ColumnListBean;
import com.li.newhuangjinbo.live.mvp.model.FellowListBean;
import com.li.newhuangjinbo.live.mvp.model.LivingListBean;
import com.li.newhuangjinbo.live.mvp.model.LivingMsgEvent;
import com.li.newhuangjinbo.live.mvp.model.MoreRecommendBean;
import com.li.newhuangjinbo.live.mvp.model.PublishLivingBean;
import com.li.newhuangjinbo.live.mvp.model.UserLivingBean;
import com.li.newhuangjinbo.live.mvp.presenter.impl.RootPresenterImpl;
import com.li.newhuangjinbo.live.mvp.view.IRootView;
import com.li.newhuangjinbo.mvp.HomeListener;
import com.li.newhuangjinbo.mvp.VerticalViewPager;
import com.li.newhuangjinbo.mvp.event.ChangeSeeLiveState;
import com.li.newhuangjinbo.mvp.event.ClickPayNow;
import com.li.newhuangjinbo.mvp.event.LiveCloseDialogEvent;
import com.li.newhuangjinbo.mvp.event.LiveToOtherActivity;
import com.li.newhuangjinbo.mvp.event.ToNextPage;
import com.li.newhuangjinbo.mvp.moudle.InnerLiveBean;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.mvp.moudle.LiveCutBean;
import com.li.newhuangjinbo.mvp.moudle.NewSearchBean;
import com.li.newhuangjinbo.util.NetWorkUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.util.Utils;
import com.li.newhuangjinbo.widget.LiveDialog;
import com.li.newhuangjinbo.widget.MiExToast;

import ezy.assist.compat.RomUtil;
import ezy.assist.compat.SettingsCompat;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy, so the subscriber methods
 * below only run while an instance is alive.
 */
public class RootActivity extends MvpBaseActivity<RootPresenterImpl> implements IRootView {
    @BindView(R.id.view_pager)
    VerticalViewPager viewPager;

    /**
     * Built at field initialisation with this activity as the view. Every paging and location
     * request in this class goes through this field.
     */
    private RootPresenterImpl mPresenter = new RootPresenterImpl(this);

    private FragmentManager mFragmentManager;
    /**
     * Created once and added to the fragment manager only on the first load. Later pages reuse it
     * and learn about the new room from the LivingMsgEvent posted in loadVideoAndChatRoom.
     */
    private WatchLiveFragment mRoomFragment = WatchLiveFragment.newInstance();
    /**
     * Inflated without a parent so the page transformer can detach it from one page and attach it
     * to another. A view can have only one parent, so at most one page holds it at a time.
     */
    private RelativeLayout mRoomContainer;
    private FrameLayout mFragmentContainer;
    /**
     * Index of the page that currently holds the room container. Starting at -1 means the first
     * settled page, index 0 or higher, always differs from it and gets loaded.
     */
    private int mRoomId = -1;
    /**
     * Updated from onPageScrolled and compared with each page view's id in the transformer. The
     * room only loads if the adapter gives each page view an id equal to its position.
     */
    private int mCurrentItem;
    /**
     * Guards the one-time fragment add and argument bundle, so later calls to loadVideoAndChatRoom
     * skip straight to posting the room event.
     */
    private boolean mInit = false;
    private RootVPAdapter rootVPAdapter;

    /**
     * Read from the "GOLDLIVING" preferences in onCreate, defaulting to 0 and "" when absent, and
     * passed to the presenter's paging requests.
     */
    private long userId;
    private String token;

    private HomeListener homeListener;
    /**
     * Taken from the IN_VIDEO_PLAYER intent extra (default 0) and forwarded unchanged in the
     * fragment's argument bundle.
     */
    private int inVideoPlayer;

    /**
     * Filled by the getLocation callback after getLoacaion. They stay null until that callback
     * arrives and are passed as they are to getFellowList for type 5 paging.
     */
    private String stlat, stlon; // 纬度，经度
    /**
     * Sent as the city argument of getNewHotList for the types that page through that list.
     */
    private String city = "asd";

    /**
     * Set by a type 24 LiveBean and reused as the query for every later search page.
     */
    private String searchWhat = "";

    /**
     * Created at most once, in onStop, on the overlay path that does not use LiveDialog.
     */
    private MiExToast miToast;

    /**
     * Shared with RootVPAdapter. Several LiveBean types replace this reference with the event's
     * own list, others clear it or append to it, and each presenter callback appends to it.
     */
    public ArrayList<InnerLiveBean> data = new ArrayList<>();

    /**
     * pageNum is incremented before each paging request, so the first request after an event asks
     * for the event's page number plus one. pageSize defaults to 10 items.
     */
    public int pageNum, pageSize = 10, preViewPagerItem = 1000;

    /**
     * source comes from the optional "source" intent extra and is handed to MiExToast in onStop.
     */
    public String pullUrl, source = "";

    /**
     * Read from the "liveid" int extra (default 0). getNewHotList skips any response entry with
     * this id.
     */
    public long livingId;

    /**
     * type holds the last LiveBean type and selects the paging request. achorId is set only by a
     * type 6 event and is used for personal-list paging.
     */
    public int achorId, position, type;

    /**
     * isToOtherActivity is set by a LiveToOtherActivity event and consumed, then reset, in onStop.
     * payNow and clickHome are only ever set to true, by ClickPayNow and by the home-key
     * callbacks.
     */
    public boolean isLive, isToOtherActivity = false, isToDown = true, payNow, clickHome = false;
    /**
     * Static handle to the most recently created instance. It is set in onCreate and cleared in
     * onDestroy while it still refers to that instance.
     */
    public static RootActivity rootActivity;
    /**
     * Set from a type 25 LiveBean and sent with every goods paging request.
     */
    private String goodsId = "";


    @Override
    protected void setData() {

    }

    /**
     * Intent extra key read in onCreate. Its value is forwarded to the room fragment under the
     * same key.
     */
    public static final String IN_VIDEO_PLAYER = "inVideoPlayer";

    @Override
    protected void addListeners() {

    }

    /**
     * Names the same layout that onCreate passes to setContentView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_root_activity;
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

    @Override
    public void showNoNetView() {

    }

    /**
     * ButterKnife.bind must follow setContentView, or viewPager stays null. If a sticky LiveBean
     * is already posted, EventBus delivers it during register on this main thread. That sets data,
     * type and position before the adapter is built and setCurrentItem(position) runs. The notify
     * calls in that handler then meet a null adapter, and their exceptions are caught there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root_activity);
        // 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        rootActivity = this;
        EventBus.getDefault().register(this);

        // getIntExtra returns an int, which is widened into the long field.
        livingId = getIntent().getIntExtra("liveid", 0);
        // The result arrives asynchronously in getLocation. Fellow-list paging that runs before it
        // sends null coordinates.
        mPresenter.getLoacaion();
        mRoomContainer = (RelativeLayout) View.inflate(this, R.layout.layout_room_continer, null);
        mFragmentContainer = (FrameLayout) mRoomContainer.findViewById(R.id.fragment_container);
        mFragmentManager = getSupportFragmentManager();

        // The token and uid read here are sent with most paging requests. A missing login gives ""
        // and 0.
        SharedPreferences preferences = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        token = preferences.getString("token", "");
        userId = preferences.getLong("uid", 0);

        inVideoPlayer = getIntent().getIntExtra(IN_VIDEO_PLAYER, 0);

        // Built only once, over whatever data holds at this point. This may already be the list
        // delivered by the sticky event during registration.
        if (rootVPAdapter == null) {
            rootVPAdapter = new RootVPAdapter(data, this);
        }
        // When scrolling stops with zero offset, onPageScrolled reports the settled page, so
        // mCurrentItem ends up equal to the page the transformer should load.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }
        });
        // Runs for every visible page on each scroll step. Position is 0 for the centred page and
        // negative for pages moved past. Example: swiping from page 3 to 4, mCurrentItem stays 3
        // until the swipe settles. Then page 4 sits at 0 with id 4, mRoomId is still 3, and the
        // room loads there.
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                ViewGroup rootView = (ViewGroup) page;
                //删除直播间
                if (position < 0 && rootView.getId() != mCurrentItem) {
                    View roomView = rootView.findViewById(R.id.room_container);
                    // The parent checks let a container that was already moved elsewhere be
                    // skipped instead of cast.
                    if (roomView != null && roomView.getParent() != null && roomView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) roomView.getParent()).removeView(roomView);
                    }
                }
                //加载直播间
                if (rootView.getId() == mCurrentItem && position == 0 && mCurrentItem != mRoomId) {
                    // The container must be detached from its previous page first, because addView
                    // on a view that already has a parent throws IllegalStateException.
                    if (mRoomContainer.getParent() != null && mRoomContainer.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mRoomContainer.getParent()).removeView(mRoomContainer);
                    }
                    loadVideoAndChatRoom(rootView, mCurrentItem);
                }
            }
        });
        // The adapter must be set before setCurrentItem. The position comes from the sticky event,
        // or stays 0 without one.
        viewPager.setAdapter(rootVPAdapter);
        viewPager.setCurrentItem(position);

        // Shows a data-usage warning toast when NetWorkUtils.getNetWorkInfo returns true.
        if (NetWorkUtils.getNetWorkInfo(this)) {
            t("您正在使用移动网络，请注意您的流量");
        }
        // Kept for the overlay started in onStop. Without the extra it stays "".
        if (getIntent().hasExtra("source")) {
            source = getIntent().getStringExtra("source");
        }

        // All three key callbacks only set clickHome. Listening starts here and is stopped in
        // onDestroy.
        homeListener = new HomeListener(this);
        homeListener.setInterface(new HomeListener.KeyFun() {
            @Override
            public void home() {   //短按Home键 应用切换到后台
                clickHome = true;
            }

            @Override
            public void recent() { //最近应用列表
                clickHome = true;
            }

            @Override
            public void longHome() { //长按Home键  一般会弹出最近启动的程序的小窗口
                clickHome = true;
            }
        });
        homeListener.startListen();

        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * Puts the room for data[currentItem] on the given page. The first call adds the fragment with
     * an argument bundle. Every call posts a LivingMsgEvent with code 1 carrying the same item so
     * the fragment switches rooms. The container is then attached and mRoomId recorded. Once the
     * page is within the last four items, the next page is requested for the current type.
     * Example: with 10 items, page 6 satisfies 6 >= 6 and triggers a request. With 1 item, page 0
     * satisfies 0 >= -3.
     */
    private void loadVideoAndChatRoom(ViewGroup rootView, int currentItem) {
        if (!mInit) {
            // commitAllowingStateLoss schedules the add even after state is saved. The transaction
            // runs later on the main thread, after the addView below has put the container into
            // the window, where the fragment manager looks up the container id.
            mFragmentManager.beginTransaction().add(mFragmentContainer.getId(), mRoomFragment).commitAllowingStateLoss();

            // The bundle keys, including "livingid", "uuid", "pullUrl" and "pswStatus", are the
            // ones the fragment reads for its first room.
            Bundle bundle = new Bundle();
            bundle.putLong("livingid", data.get(currentItem).livingId);
            bundle.putLong("uuid", data.get(currentItem).achorId);
            bundle.putString("pullUrl", data.get(currentItem).pullUrl);
            bundle.putString("coverLive", data.get(currentItem).coverLive);
            bundle.putBoolean("isLiving", data.get(currentItem).isLive);
            bundle.putInt("pay", data.get(currentItem).pay);
            bundle.putInt("inVideoPlayer", inVideoPlayer);
            bundle.putInt("pswStatus", data.get(currentItem).pwdStatus);
            bundle.putBoolean("isSee", data.get(currentItem).isRead);
            mRoomFragment.setArguments(bundle);
            mInit = true;
        }

        // Any exception while building or posting the event is printed. The container is still
        // attached below.
        try {
            LivingMsgEvent livingMsgEvent = new LivingMsgEvent(1, data.get(currentItem).pullUrl, String.valueOf(data.get(currentItem).livingId), data.get(currentItem).achorId, data.get(currentItem).isLive, data.get(currentItem).coverLive);
            livingMsgEvent.pay = data.get(currentItem).pay;
            livingMsgEvent.isRead = data.get(currentItem).isRead;
            livingMsgEvent.pswStatus = data.get(currentItem).pwdStatus;
            EventBus.getDefault().post(livingMsgEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Recording mRoomId right after attaching stops the transformer from reloading the same
        // page on later scroll frames.
        rootView.addView(mRoomContainer);
        mRoomId = currentItem;

        Log.e("htt", "currentItem==" + currentItem);
        Log.e("htt", "haha==" + (data.size() - 4));
        // 拉取更多数据
        Log.i("item", "loadVideoAndChatRoom: " + currentItem + data.size() + (data.size() - 3));
        // The threshold of four pages ahead gives the request time to return before the last page
        // is reached.
        if (currentItem >= data.size() - 4) {
            // Each branch increments pageNum before its request. Types 22 and 23 ask for 2 items
            // per page instead of pageSize. Type 10 pages by the anchor of the first list item.
            if (type == 0) {
                pageNum++;
                mPresenter.getLivingList(token, userId, pageNum, pageSize);
            } else if (type == 2) {
                pageNum++;
                mPresenter.getColumnList(token, userId, pageNum, pageSize);
            } else if (type == 1) {
                pageNum++;
                mPresenter.getNewHotList(pageNum, pageSize, city);
            } else if (type == 5) {
                pageNum++;
                mPresenter.getFellowList(token, userId, pageNum, pageSize, stlon, stlat);
                Log.i("yang", "loadVideoAndChatRoom: " + pageNum + stlon + stlat);
            } else if (type == 4 || type == 1 || type == 7 || type == 8 || type == 9) {
                pageNum++;
            } else if (type == 6) {
                pageNum++;
                mPresenter.getPersonalLiveList(pageNum, pageSize, achorId);
            } else if (type == 10) {
                pageNum++;
                mPresenter.getUserLivingList(token, data.get(0).achorId, pageNum, pageSize);
            } else if (type == 11) {
                pageNum++;
                mPresenter.getAttentionList(token, userId, pageNum, pageSize);
            } else if (type == 12) {
                pageNum++;
                mPresenter.getAttentionMoreList(token, userId, pageNum, pageSize);
            } else if (type == 22) {
                pageNum++;
                mPresenter.getNewHotList(pageNum, 2, city);
            } else if (type == 23) {
                pageNum++;
                mPresenter.getCareLiveList(pageNum, 2);
            } else if (type == 24) {
                pageNum++;
                mPresenter.getSearchLiveList(searchWhat, pageNum, pageSize);
            } else if (type == 88) {
                pageNum++;
                mPresenter.getNewHotList(pageNum, pageSize, city);
            } else if (type == 25) {
                pageNum++;
                mPresenter.getGoodsLivingList(pageNum, pageSize, goodsId);
            }
        } else if (data.size() == 1 && type != 4) {
        }
    }


    /**
     * Supplies a presenter to MvpBaseActivity. The requests in this class use mPresenter instead.
     */
    @Override
    public RootPresenterImpl creatPresenter() {
        return new RootPresenterImpl(this);
    }

    /**
     * Appends every entry of the living list. isLive is copied from isReplay, while pay, isRead
     * and pwdStatus keep their InnerLiveBean defaults. Notifying afterwards lets the pager add the
     * new pages.
     */
    @Override
    public void getLivingList(LivingListBean bean) {
        for (int i = 0; i < bean.getData().getList().size(); i++) {
            InnerLiveBean item = new InnerLiveBean();
            item.pullUrl = bean.getData().getList().get(i).getPullUrl();
            item.livingId = bean.getData().getList().get(i).getLivingid();
            item.achorId = bean.getData().getList().get(i).getUuid();
            item.isLive = bean.getData().getList().get(i).isReplay();
            item.coverLive = bean.getData().getList().get(i).getCoverUrl();
            // Inserting at data.size() is the same as appending.
            data.add(data.size(), item);

        }
        rootVPAdapter.notifyDataSetChanged();
    }

    /**
     * Only the coordinates are kept. The address is ignored.
     */
    @Override
    public void getLocation(String address, String lat, String lon) {
        stlon = lon;
        stlat = lat;

        Log.i("yang", "getLocation: " + stlon);
    }

    /**
     * Only entries with pay equal to 0 are appended, so paid rooms never enter the pager from this
     * list.
     */
    @Override
    public void getColumnLivingList(ColumnListBean bean) {
        for (int i = 0; i < bean.getData().getList().size(); i++) {
            if (bean.getData().getList().get(i).getPay() == 0) {
                if (bean.getData().getList().get(i).getPay() == 0) {
                    InnerLiveBean item = new InnerLiveBean();
                    item.pullUrl = bean.getData().getList().get(i).getPullUrl();
                    item.livingId = bean.getData().getList().get(i).getLivingid();
                    item.achorId = bean.getData().getList().get(i).getUuid();
                    item.coverLive = bean.getData().getList().get(i).getCoverUrl();
                    item.isLive = bean.getData().getList().get(i).isReplay();
                    data.add(data.size(), item);
                }
            }
        }
        rootVPAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps entries with pay 0 whose pwdStatus is not "PWD". Calling equals on the literal means a
     * null status counts as not "PWD".
     */
    @Override
    public void getFellowLivingList(FellowListBean bean) {
        for (int i = 0; i < bean.getData().getList().size(); i++) {
            if (bean.getData().getList().get(i).getPay() == 0) {
                if (!"PWD".equals(bean.getData().getList().get(i).getPwdStatus())) {
                    if (bean.getData().getList().get(i).getPay() == 0) {
                        InnerLiveBean item = new InnerLiveBean();
                        item.pullUrl = bean.getData().getList().get(i).getPullUrl();
                        item.livingId = bean.getData().getList().get(i).getLivingid();
                        item.achorId = bean.getData().getList().get(i).getUuid();
                        item.coverLive = bean.getData().getList().get(i).getCoverUrl();
                        item.isLive = bean.getData().getList().get(i).isReplay();
                        data.add(data.size(), item);
                    }
                }
            }
        }
        rootVPAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps entries with pay 0 and pwdStatus other than "PWD". Status 0 maps to isLive false, and
     * every other status maps to true.
     */
    @Override
    public void getUserLivingList(UserLivingBean bean) {
        for (int i = 0; i < bean.getData().size(); i++) {
            if (bean.getData().get(i).getPay() == 0) {
                if (!bean.getData().get(i).getPwdStatus().equals("PWD")) {
                    InnerLiveBean item = new InnerLiveBean();
                    item.pullUrl = bean.getData().get(i).getPlayurl();
                    item.livingId = bean.getData().get(i).getVideoId();
                    item.achorId = bean.getData().get(i).getUuid();
                    item.coverLive = bean.getData().get(i).getCover();
                    if (bean.getData().get(i).getStatus() == 0) {
                        item.isLive = false;
                    } else {
                        item.isLive = true;
                    }
                    data.add(data.size(), item);
                }
            }
        }
        rootVPAdapter.notifyDataSetChanged();
    }

    /**
     * Every entry is treated as the logged-in user's own room: achorId comes from userId cast to
     * int, and isLive is always true.
     */
    @Override
    public void getUserPublishLivingList(PublishLivingBean bean) {
        for (int i = 0; i < bean.getData().size(); i++) {
            InnerLiveBean item = new InnerLiveBean();
            item.pullUrl = bean.getData().get(i).getUrl();
            item.livingId = bean.getData().get(i).getLivingId();
            item.achorId = (int) userId;
            item.isLive = true;
            item.coverLive = bean.getData().get(i).getCover();
            data.add(data.size(), item);
        }
        rootVPAdapter.notifyDataSetChanged();
    }

    /**
     * Appends only the followed rooms with pay 0. Other fields of the response are not read.
     */
    @Override
    public void getUserAttentionList(AttentionListBean bean) {
        for (int i = 0; i < bean.getData().getAttenLiving().size(); i++) {
            if (bean.getData().getAttenLiving().get(i).getPay() == 0) {
                InnerLiveBean item = new InnerLiveBean();
                item.pullUrl = bean.getData().getAttenLiving().get(i).getPullUrl();
                item.livingId = bean.getData().getAttenLiving().get(i).getLivingid();
                item.achorId = bean.getData().getAttenLiving().get(i).getUuid();
                item.isLive = bean.getData().getAttenLiving().get(i).isReplay();
                item.coverLive = bean.getData().getAttenLiving().get(i).getCoverUrl();
                data.add(data.size(), item);
            }
        }
        rootVPAdapter.notifyDataSetChanged();
    }

    /**
     * Same pay-0 filter as the followed list, applied to the recommendation response's living
     * list.
     */
    @Override
    public void getUserAttentionMoreList(MoreRecommendBean bean) {
        for (int i = 0; i < bean.getData().getLiving().size(); i++) {
            if (bean.getData().getLiving().get(i).getPay() == 0) {
                InnerLiveBean item = new InnerLiveBean();
                item.pullUrl = bean.getData().getLiving().get(i).getPullUrl();
                item.livingId = bean.getData().getLiving().get(i).getLivingid();
                item.achorId = bean.getData().getLiving().get(i).getUuid();
                item.isLive = bean.getData().getLiving().get(i).isReplay();
                item.coverLive = bean.getData().getLiving().get(i).getCoverUrl();
                data.add(data.size(), item);
            }
        }
        rootVPAdapter.notifyDataSetChanged();
    }

    /**
     * Appends nothing when the response has one entry or fewer. Otherwise it skips entries whose
     * livingId matches the intent's room or whose user is the anchor of data[0], so data must not
     * be empty. Example: with data[0].achorId 7, entries (room 5, user 7) and (room 9, user 3)
     * give one new page, for room 9.
     */
    @Override
    public void getNewHotList(LiveCutBean bean) {
        if (bean.getData().size() > 1) {
            for (int i = 0; i < bean.getData().size(); i++) {
                InnerLiveBean item = new InnerLiveBean();
                if (bean.getData().get(i).getLivingId() != livingId && data.get(0).achorId != bean.getData().get(i).getUserId()) {
                    item.pullUrl = bean.getData().get(i).getPullUrl();
                    item.livingId = bean.getData().get(i).getLivingId();
                    item.achorId = bean.getData().get(i).getUserId();
                    item.isLive = false;
                    item.coverLive = bean.getData().get(i).getImageUrl();
                    item.pay = bean.getData().get(i).getPay();
                    item.isRead = bean.getData().get(i).isSee();
                    item.pwdStatus = bean.getData().get(i).getPwdStatus();
                    data.add(data.size(), item);
                }
            }
        }
        rootVPAdapter.notifyDataSetChanged();
    }

    /**
     * Appends every entry without filtering, marked isLive false and carrying its pay, seen and
     * password status.
     */
    @Override
    public void getCareLiveList(LiveCutBean bean) {
        for (int i = 0; i < bean.getData().size(); i++) {
            InnerLiveBean item = new InnerLiveBean();
            item.pullUrl = bean.getData().get(i).getPullUrl();
            item.livingId = bean.getData().get(i).getLivingId();
            item.achorId = bean.getData().get(i).getUserId();
            item.isLive = false;
            item.coverLive = bean.getData().get(i).getImageUrl();
            item.pay = bean.getData().get(i).getPay();
            item.isRead = bean.getData().get(i).isSee();
            item.pwdStatus = bean.getData().get(i).getPwdStatus();
            data.add(data.size(), item);
        }
        rootVPAdapter.notifyDataSetChanged();
    }

    /**
     * Status 2 maps to isLive false and status 4 to true. Any other status leaves the value a new
     * InnerLiveBean holds.
     */
    @Override
    public void getSearchLiveList(NewSearchBean bean) {
        for (int i = 0; i < bean.data.list.size(); i++) {
            NewSearchBean.DataBean.ListBean item = bean.data.list.get(i);
            InnerLiveBean innerLiveBean = new InnerLiveBean();
            innerLiveBean.pullUrl = item.pullUrl;
            innerLiveBean.livingId = item.livingId;
            innerLiveBean.achorId = item.userId;
            if (item.status == 2) {
                innerLiveBean.isLive = false;
            } else if (item.status == 4) {
                innerLiveBean.isLive = true;
            }
            innerLiveBean.coverLive = item.imageUrl;
            innerLiveBean.pay = item.pay;
            innerLiveBean.isRead = item.see;
            innerLiveBean.pwdStatus = item.pwdStatus;

            data.add(data.size(), innerLiveBean);
        }
        rootVPAdapter.notifyDataSetChanged();
    }

    /**
     * The anchor comes from the achorId field set by the type 6 event, not from the response.
     * livingId is narrowed to int.
     */
    @Override
    public void getPersonalLiveList(UserPublishBean bean) {
        for (int i = 0; i < bean.getData().size(); i++) {
            UserPublishBean.UserPublish item = bean.getData().get(i);
            InnerLiveBean innerLiveBean = new InnerLiveBean();
            innerLiveBean.pullUrl = item.pullUrl;
            innerLiveBean.livingId = (int) item.getLivingId();
            innerLiveBean.achorId = achorId;
            if (item.getStatus() == 2) {
                innerLiveBean.isLive = false;
            } else if (item.getStatus() == 4) {
                innerLiveBean.isLive = true;
            }
            innerLiveBean.coverLive = item.getImageUrl();
            innerLiveBean.pay = item.getPay();
            innerLiveBean.isRead = item.see;
            innerLiveBean.pwdStatus = item.getPwdStatus();

            data.add(data.size(), innerLiveBean);
        }
        rootVPAdapter.notifyDataSetChanged();
    }

    /**
     * Cleared before each deliberate finish: back press, own room, join failure and a single-page
     * list.
     */
    boolean isShowDialog = true;

    /**
     * BackHandlerHelper gets the first chance to consume the press. Only when it returns false is
     * the flag cleared and the default back behaviour used.
     */
    @Override
    public void onBackPressed() {
        if (!BackHandlerHelper.handleBackPress(this)) {
            isShowDialog = false;
            super.onBackPressed();
        }
    }

    /**
     * Being sticky, the last posted LiveBean also reaches an activity that registers afterwards.
     * type is stored before branching, so even the finishing types 20 and 21 overwrite it. Types
     * 0, 2, 5, 6, 10, 11, 12, 22, 23 and 24 take the list, page and position from the event. The
     * other types build or select single items.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveLivingListMsg(LiveBean liveBean) {
        this.type = liveBean.type;
        // The list reference is replaced here. Position and page come from the sender so paging
        // continues from where it stopped.
        if (liveBean.type == 0) {
            pageNum = liveBean.pageNum;
            data = liveBean.data;
            position = liveBean.position;
            try {
                rootVPAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (liveBean.type == 1) {
            // Appends one room to whatever the list already holds and starts at position 0.
            position = 0;
            InnerLiveBean item = new InnerLiveBean();
            item.achorId = liveBean.achorId;
            item.isLive = liveBean.isLive;
            item.livingId = liveBean.livingId;
            item.pullUrl = liveBean.pullUrl;
            item.coverLive = liveBean.coverLive;
            item.isRead = liveBean.isRead;
            item.pwdStatus = liveBean.pswStatus;
            item.pay = liveBean.pay;
            data.add(item);
            try {
                rootVPAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (liveBean.type == 2) {
            pageNum = liveBean.pageNum;
            data = liveBean.data;
            position = liveBean.position;
            try {
                rootVPAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (liveBean.type == 4) {
            position = 0;
            InnerLiveBean item = new InnerLiveBean();
            item.achorId = liveBean.achorId;
            item.isLive = liveBean.isLive;
            Log.i("root", "receiveLivingListMsg: " + liveBean.isLive + liveBean.achorId);
            Log.i("root", "receiveLivingListMsg: " + liveBean.isLive + UiUtils.getUserId());

            // finish() only schedules the close. This handler keeps running, and the item is still
            // appended below.
            if (!liveBean.isLive && liveBean.achorId == UiUtils.getUserId()) {
                t("不能进入自己的直播间");
                isShowDialog = false;
                finish();
            }
            item.livingId = liveBean.livingId;
            item.pullUrl = liveBean.pullUrl;
            item.coverLive = liveBean.coverLive;
            data.add(item);
            try {
                rootVPAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (liveBean.type == 5) {
            pageNum = liveBean.pageNum;
            data = liveBean.data;
            position = liveBean.position;
            try {
                rootVPAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Log.i("yang", "receiveLivingListMsg: " + pageNum);
        } else if (liveBean.type == 6) {
            pageNum = liveBean.pageNum;
            data = liveBean.data;
            position = liveBean.position;
            achorId = liveBean.achorId;
            try {
                rootVPAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (liveBean.type == 7 || liveBean.type == 8 || liveBean.type == 9) {
            // The single room is marked seen. Types 8 and 9 clear the list first, so it becomes
            // the only page, while type 7 appends.
            position = 0;
            InnerLiveBean item = new InnerLiveBean();
            item.achorId = liveBean.achorId;
            item.isLive = liveBean.isLive;
            item.livingId = liveBean.livingId;
            item.pullUrl = liveBean.pullUrl;
            item.coverLive = liveBean.coverLive;
            item.isRead = true;
            if (liveBean.type == 8 || liveBean.type == 9) {
                data.clear();
            }
            data.add(item);
            try {
                rootVPAdapter.notifyDataSetChanged();

                // When the pager already shows page 0, mRoomId is 0 and the transformer will not
                // call loadVideoAndChatRoom again. This post is then what hands the new room to
                // the fragment.
                if (liveBean.type == 8 || liveBean.type == 9) {
                    LivingMsgEvent livingMsgEvent = new LivingMsgEvent(1, data.get(0).pullUrl, String.valueOf(data.get(0).livingId), data.get(0).achorId, data.get(0).isLive, data.get(0).coverLive);
                    livingMsgEvent.isRead = true;
                    EventBus.getDefault().post(livingMsgEvent);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (liveBean.type == 10) {
            pageNum = liveBean.pageNum;
            data = liveBean.data;
            position = liveBean.position;
            try {
                rootVPAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (liveBean.type == 11) {
            pageNum = liveBean.pageNum;
            data = liveBean.data;
            position = liveBean.position;
            try {
                rootVPAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (liveBean.type == 12) {
            pageNum = liveBean.pageNum;
            data = liveBean.data;
            position = liveBean.position;
            try {
                rootVPAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (liveBean.type == 20) {
            // Both join-failure types show a toast and close without touching the list.
            t("加入直播间失败");
            isShowDialog = false;
            finish();
        } else if (liveBean.type == 21) {
            t("加入直播间失败,您已被踢出直播间");
            isShowDialog = false;
            finish();
        } else if (liveBean.type == 22) {
            pageNum = liveBean.pageNum;
            position = liveBean.position;
            data = liveBean.data;
            try {
                rootVPAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (liveBean.type == 23) {
            pageNum = liveBean.pageNum;
            pageNum = liveBean.pageNum;
            data = liveBean.data;
            position = liveBean.position;
            try {
                rootVPAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (liveBean.type == 24) {
            pageNum = liveBean.pageNum;
            position = liveBean.position;
            searchWhat = liveBean.searchWhat;
            data = liveBean.data;
            try {
                rootVPAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (liveBean.type == 88) {
            // Clears and refills the existing list object instead of replacing it. The scan then
            // selects the item whose pullUrl equals the event's, and the last match wins. Example:
            // urls [a, b, c] with event url b give position 1 and setCurrentItem(1).
            pageNum = liveBean.pageNum;
            position = liveBean.position;
            data.clear();
            data.addAll(liveBean.data);
            try {
                rootVPAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            for (int i = 0; i < data.size(); i++) {
                InnerLiveBean item = data.get(i);
                Log.e("https", "  " + i + "==" + item.livingId);
                if (item.pullUrl.equals(liveBean.pullUrl)) {
                    position = i;
                    viewPager.setCurrentItem(i);
                    Log.e("https", " 设置的条目 " + i + "==" + item.livingId);
                }
            }

        } else if (liveBean.type == 25) {
            // Same single-room reset as types 8 and 9, plus goodsId, which later drives type 25
            // paging.
            position = 0;
            InnerLiveBean item = new InnerLiveBean();
            item.achorId = liveBean.achorId;
            item.isLive = liveBean.isLive;
            item.livingId = liveBean.livingId;
            item.pullUrl = liveBean.pullUrl;
            item.coverLive = liveBean.coverLive;
            item.isRead = true;
            goodsId = liveBean.goodsId;
            data.clear();
            data.add(item);
            try {
                rootVPAdapter.notifyDataSetChanged();

                LivingMsgEvent livingMsgEvent = new LivingMsgEvent(1, data.get(0).pullUrl, String.valueOf(data.get(0).livingId), data.get(0).achorId, data.get(0).isLive, data.get(0).coverLive);
                livingMsgEvent.isRead = true;
                EventBus.getDefault().post(livingMsgEvent);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * The static handle is cleared only while it still points here, so an instance created later
     * keeps its handle. The chat-room flag is reset and the home listener and dialog are shut
     * down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mFragmentManager.beginTransaction().remove(mRoomFragment);
        EventBus.getDefault().unregister(this);
        if (rootActivity == this) {
            rootActivity = null;
        }
        GoldLivingApp.isInChantRoom = false;
        if (homeListener != null) {
            homeListener.stopListen();
        }
        if (liveDialog != null && liveDialog.isShowing()) {
            liveDialog.dismissDialog();
        }
    }

    /**
     * Dismisses without clearing the field, unlike closeLiveDialog, so later isShowing checks
     * still see the dialog object.
     */
    public void colseLiveDialog() {
        if (liveDialog != null && liveDialog.isShowing()) {
            liveDialog.dismissDialog();
        }
    }

    /**
     * Any network type whose name is not "WIFI" shows a mobile-data toast. A LivingMsgEvent with
     * code 15 and fixed field values is then posted to the room's subscribers.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        Log.i("yang", "onNetworkConnected: ");
        try {
            super.onNetworkConnected(type);
            if (!type.name().equals("WIFI")) {
                t("您正在使用移动网络观看，请注意您的流量");
            }
            EventBus.getDefault().post(new LivingMsgEvent(15, "videoPath", "10", Long.parseLong("10"), true, "coverLive"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts code 16 with the same fixed fields after showing a disconnection toast.
     */
    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        t("小主，您的网络已断开连接");
        EventBus.getDefault().post(new LivingMsgEvent(16, "videoPath", "10", Long.parseLong("10"), true, "coverLive"));
    }

    /**
     * A single page finishes the activity. The last page wraps to the first, and any other page
     * advances by one. Example: with 5 pages, page 4 goes to 0 and page 2 goes to 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toNextPage(ToNextPage toNextPage) {
        int count;
        count = rootVPAdapter.getCount();
        if (count == 1) {
            isShowDialog = false;
            finish();
        } else {
            if (viewPager.getCurrentItem() == count - 1) {
                viewPager.setCurrentItem(0);
            } else {
                int currentIndex = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(currentIndex);
            }
        }
    }

    /**
     * Marks every item with the matching livingId as seen, so the flag is already set if that page
     * is loaded again. A null or empty list is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSeeLiveState(ChangeSeeLiveState changeSeeLiveState) {
        if (data != null && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                InnerLiveBean liveBean = data.get(i);
                if (liveBean.livingId == changeSeeLiveState.liveigId) {
                    liveBean.isRead = true;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickPayNow(ClickPayNow clickPayNow) {
        payNow = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toOtherActivity(LiveToOtherActivity liveToOtherActivity) {
        isToOtherActivity = true;
    }


    /**
     * Lets other components close the floating dialog through the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeLiveDialog(LiveCloseDialogEvent closeDialogEvent) {
        closeLiveDialog();
    }

    /**
     * Returning to the foreground removes any floating dialog started in onStop before the pager
     * takes over playback again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        closeLiveDialog();
        viewPager.setClickable(true);
        viewPager.performClick();
    }

    /**
     * Pull URL of the current page, captured in onStop and used by MiExToast and LiveDialog.
     */
    String mVideoPath = "";

    /**
     * When finishing, it only dismisses the dialog. Otherwise it acts only if isToOtherActivity
     * was set, resetting it at once so each event covers one stop. An out-of-range mCurrentItem or
     * one device brand ends here. On builds where Utils.getSystemBuild() equals TYPE_TOAST,
     * MiExToast plays the stream unless the device takes the permission path. Other builds always
     * take that path. Exceptions are swallowed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            if (liveDialog != null && liveDialog.isShowing()) {
                liveDialog.dismissDialog();
            }
            return;
        }
        if (isToOtherActivity) {
            isToOtherActivity = false;
            try {
                if (data.size() <= mCurrentItem) {
                    return;
                }
                mVideoPath = data.get(mCurrentItem).pullUrl;
                String brand = GoldLivingApp.getAppInstance().brand;
                // For this brand no overlay or dialog is started at all.
                if (brand.equals("Coolpad")) {
                    return;
                }
                if (Utils.getSystemBuild() == WindowManager.LayoutParams.TYPE_TOAST) {
                    if (mVideoPath != null) {
                        if (brand.equals("samsung")) {
                            checkShowDialog();
                            return;
                        }
                        if (!RomUtil.isMiui()) {
                            // Created only once. A later stop with miToast already set starts
                            // nothing new.
                            if (miToast == null) {
                                miToast = new MiExToast(this, mVideoPath, source);
                                miToast.setDuration(0);
                                miToast.show();
                                miToast.setPlayer();
                            }
                        } else {
                            checkShowDialog();
                        }
                    }
                } else {
                    checkShowDialog();
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Without overlay permission, two brands (one compared exactly, one after toUpperCase) get a
     * toast pointing to the system setting, and all others get the prompt dialog. With permission,
     * the floating LiveDialog plays mVideoPath.
     */
    private void checkShowDialog() {
        if (!SettingsCompat.canDrawOverlays(this)) {
            if (GoldLivingApp.getAppInstance().brand.equals("OPPO") || GoldLivingApp.getAppInstance().brand.toUpperCase().equals("VIVO")) {
                t("为了更好的体验，请前往手机管家->应用隐私打开悬浮窗权限");
                return;
            }
            checkCompatAlert();
        } else {
            showLiveDialog();
        }
    }

    /**
     * Built once and shown again on later calls, so its listeners keep referring to this activity.
     */
    AlertDialog checkCompatDialog;

    private void checkCompatAlert() {
        if (checkCompatDialog == null) {
            checkCompatDialog = new AlertDialog.Builder(this)
                    .setTitle("小波提示")
                    .setMessage("打开悬浮窗权限，获取更好的体验？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Hands the user to SettingsCompat.manageDrawOverlays. The permission
                            // is checked again on the next onStop.
                            SettingsCompat.manageDrawOverlays(mContext);
                        }
                    })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkCompatDialog.cancel();
                        }
                    })
                    .create();
            checkCompatDialog.setCanceledOnTouchOutside(true);
            checkCompatDialog.show();
        } else {
            checkCompatDialog.show();
        }
    }


    LiveDialog liveDialog;

    /**
     * With a non-null path, a new LiveDialog always replaces the field, even when one already
     * exists. Closing it from its own control dismisses the dialog and finishes the activity. It
     * is shown only if not already showing.
     */
    private void showLiveDialog() {
        if (mVideoPath != null) {
            liveDialog = new LiveDialog(this, mVideoPath, "live");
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
     * Dismisses and clears the field, so the isShowing checks in onStop and onDestroy find no
     * dialog. Repeated calls do nothing.
     */
    public void closeLiveDialog() {
        if (liveDialog != null) {
            liveDialog.dismissDialog();
            liveDialog = null;
        }
    }
}
