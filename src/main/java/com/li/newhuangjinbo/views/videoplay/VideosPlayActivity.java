/*
 * Shows a vertically paged list of videos and moves one shared room layout, holding a single
 * fragment, into whichever page comes to rest. The video list, paging and filter values arrive
 * once through a sticky EventBus event, which refills the list the adapter already holds and jumps
 * to the chosen position. A page transformer watches each page's offset: pages pushed above the
 * screen lose the room, and the page settling at offset 0 gets it through loadVideoAndChatRoom,
 * which updates the fragment with that page's data.
 */
package com.li.newhuangjinbo.views.videoplay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpNoToolbarBaseActivity;
import com.li.newhuangjinbo.mvp.VerticalViewPager;
import com.li.newhuangjinbo.mvp.adapter.VideoPlayAdapter;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.VisionCommentMoudle;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.videoplay.adapter.VideosPlayAdapter;
import com.li.newhuangjinbo.views.videoplay.presenter.VideosPlayPresenter;
import com.li.newhuangjinbo.widget.GradientTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.feeeei.circleseekbar.CircleSeekBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideosPlayActivity extends MvpNoToolbarBaseActivity<VideosPlayPresenter> {
    @BindView(R.id.videos_play_pager)
    VerticalViewPager videosPlayPager;
    private Dialog redPackageDialog, goldGifDialog, shareDialog, grabRedSucDialog, grabFailDialog;
    private TextView tv_percent, tv_name, tv_uname, tvCommentNum, tvConfirm, tv_redDes, tv_count, tv_bottomCount;
    private EditText etComment;
    private ImageView iv_portrait, iv_icon, iv_code;
    private RelativeLayout rl_seek;
    private CircleSeekBar circleSeekBar;
    private int redPackageId;
    private int currentPosition, cityId, achorId, viewId;
    /**
     * Shared with the pager adapter; receiveData refills it in place, so the adapter sees new data
     * without being rebuilt.
     */
    private List<WeiShiBean.DataBean> videoLists = new ArrayList<>();
    private VideoPlayAdapter.ViewHolder viewHolder;
    private FragmentManager mFragmentManager;
    private FrameLayout mFragmentContainer;
    private RelativeLayout mRoomContainer;
    private InputMethodManager inputMethodManager;
    long toUserId;
    private GradientTextView tvName;
    private ImageView iv_toShop;
    private boolean isLiving;
    private TextView tvTitle;
    private String shareUrl, portraitUrl, videoImageUrl, videoPlayUrl, userName, videoCoverImg;
    private int commentId, videoUserId;
    private int musicType;
    private long musicViewId;
    private long videoViewId;
    private SmartRefreshLayout refreshList;
    private RecyclerView commentList;
    private int pageNum, pageSize;
    private long videoAuthorId;
    private String videoUserName, videoName, videoTitle, videoUrl;
    private long videoId;
    public int type;
    private boolean isStore;
    private int storeId;
    private AlertDialog commentDialog;
    private int mCurrentItem;

    private VideoPlayAdapter mShortVideoListAdapter;

    private volatile boolean mShouldPlay = true;

    private int mCurrentPosition = -1;
    private int compageSize = 10;
    private int compageNum = 1;

    boolean mInit;
    List<VisionCommentMoudle.DataBean.CommentBean> commentListData = new ArrayList<>();

    private Boolean isReplay = false;

    private Bitmap qrCode;
    private AlertDialog qCodeDialog;
    private String downLoadUrl;

    public static boolean isShowAct = false;
    VideosPlayAdapter adapter;

    private float x1 = 0;
    private float x2 = 0;

    /**
     * Defaults stay in place unless a type 1 event with a non-empty list supplies the range.
     */
    private long minVideoId=1,maxVideoId=100;

    private List<Long> idss=new ArrayList<>();

    private String fileName="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_play);
        ButterKnife.bind(this);
        // Inflated without a parent so the transformer can attach it to one page after another.
        mRoomContainer = (RelativeLayout) View.inflate(this, R.layout.layout_room_continer, null);
        mFragmentContainer = (FrameLayout) mRoomContainer.findViewById(R.id.fragment_container);
        mFragmentManager = getSupportFragmentManager();

        //设置Adapter
        adapter = new VideosPlayAdapter(videoLists);

        videosPlayPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The position reported while scrolling is the page at the top edge, so
                // mCurrentItem follows the user's drag.
                mCurrentItem = position;
            }

            @Override
            public void onPageSelected(int position) {

                super.onPageSelected(position);
            }
        });

        videosPlayPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Each page is a view group whose view id is compared with page indexes below, so
                // its id is treated as its position.
                ViewGroup viewGroup = (ViewGroup) page;
                // A negative offset means the page is moving off above the screen; at -0.3 that
                // page loses the room unless it is still the current item.
                if (position < 0) {
                    //向上滑动
                    if (viewGroup.getId() != mCurrentItem) {
                        View child = viewGroup.findViewById(R.id.room_container);
                        if (child != null && child.getParent() != null && child.getParent() instanceof ViewGroup) {
                            ((ViewGroup) child.getParent()).removeView(child);                      //移除直播间
                        }
                    }
                }
                if (viewGroup.getId() == mCurrentItem) {
                    // The room is loaded only once the page rests at exactly offset 0 and differs
                    // from mRoomId, so repeated transform calls on a settled page do nothing.
                    if (position == 0) {
                        if (mCurrentItem != mRoomId) {
                            //移除已经显示的直播间
                            if (mRoomContainer.getParent() != null && mRoomContainer.getParent() instanceof ViewGroup) {
                                ((ViewGroup) mRoomContainer.getParent()).removeView(mRoomContainer);
                            }
                            loadVideoAndChatRoom(viewGroup, mCurrentItem);               //添加直播间
                        }
                    }
                }
            }
        });


        // The list is still empty at this point; receiveData repeats setCurrentItem once data
        // arrives.
        videosPlayPager.setAdapter(adapter);
        videosPlayPager.setCurrentItem(currentPosition);
        // Registering comes last because a sticky event is delivered during registration and needs
        // the adapter and pager already set up.
        EventBus.getDefault().register(this);

    }

    private void loadVideoAndChatRoom(ViewGroup container, int position) {
        // The fragment is added only on the first load and reused after; commitAllowingStateLoss
        // lets the commit go through even after state has been saved.
        if (!mInit) {
            mFragmentManager.beginTransaction().add(mFragmentContainer.getId(), videosPlayFragment).commitAllowingStateLoss();
            mInit = true;
        }
        WeiShiBean.DataBean dataBean = videoLists.get(position);

        // Android throws when a view that already has a parent is added, so the transformer
        // detaches the room from its earlier page before this call.
        container.addView(mRoomContainer);
        // Posting runs the update on a later pass of the main thread, after this transform call
        // has returned.
        container.post(new Runnable() {
            @Override
            public void run() {
                videosPlayFragment.update(dataBean);
            }
        });
        // Recording the loaded position stops the transformer from loading the same page again.
        mRoomId = position;
    }

    /**
     * -1 matches no page, so the first page to settle always loads the room.
     */
    int mRoomId = -1;

    VideosPlayFragment videosPlayFragment = VideosPlayFragment.newInstance();


    @Override
    public VideosPlayPresenter creatPresenter() {
        return new VideosPlayPresenter();
    }

    int position;

    private UiUtils uiUtils;

    /**
     * Cleared after the first event, so any later event of this type is ignored while this
     * activity lives.
     */
    private boolean isReceived = true;


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveData(VisionEvents visionEvents) {
        if (isReceived) {
            pageNum = visionEvents.pagenum;
            pageSize = visionEvents.pagesize;
            type = visionEvents.type;
            Log.i("yang", "receiveData: "+type);
            currentPosition = visionEvents.currentposition;
            videoLists.clear();
            videoLists.addAll(visionEvents.datalist);
            cityId = visionEvents.cityId;
            achorId = visionEvents.achorId;
            viewId = visionEvents.viewid;
            toUserId = visionEvents.toUserid;
            excludeId = visionEvents.excludeId;
            nameorid = visionEvents.nameorid;
            // For type 1 the first entry's min, max and idss carry the values for the whole list;
            // the size check keeps the read off an empty list.
            if (type == 1&&visionEvents.datalist.size() > 0) {
                minVideoId = visionEvents.datalist.get(0).min;
                maxVideoId = visionEvents.datalist.get(0).max;
                // idss is then pointed at the event's list, so the clear only empties the list
                // held before.
                idss.clear();
                idss=visionEvents.datalist.get(0).idss;
            }
            if (type == 14) {
                musicType = visionEvents.musicType;
                musicViewId = visionEvents.musicViewId;
            }
            isReceived = false;
            // Notifying before setCurrentItem lets the pager know the new page count, as jumping
            // to currentposition 7 needs at least 8 pages.
            adapter.notifyDataSetChanged();
            videosPlayPager.setCurrentItem(currentPosition);

        }
    }

    private String cityName = "";
    /**
     * Keeps -1 until an event supplies a value.
     */
    private String excludeId = "-1";

    private String nameorid = "";


}
