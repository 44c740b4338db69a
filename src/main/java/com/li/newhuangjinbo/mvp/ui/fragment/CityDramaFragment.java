/*
 * Shows a vertical, paged list of city short-drama videos for the city named by a LocationEvent,
 * and keeps list items in step with follow, like and save events. A LocationEvent sets cityId and
 * asks the presenter for page one. The presenter answers through addData, refreshComplete or
 * loadMoreComplete, and each of these hands its list to the shared adapter and to mList.
 * Pull-to-refresh and load-more first release the current video player, then ask for page one or
 * the next page of the same city. Registration with EventBus in onViewCreated is paired with
 * unregistration in onDestroyView, so events arrive only while the view exists.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.ICityDramaFragment;
import com.li.newhuangjinbo.mvp.MyJiaoZiStander;
import com.li.newhuangjinbo.mvp.adapter.SquareMicroDramaAdapter;
import com.li.newhuangjinbo.mvp.event.ActMicroDramaEvent;
import com.li.newhuangjinbo.mvp.event.ChangeClickZanState;
import com.li.newhuangjinbo.mvp.event.DramaStateChange;
import com.li.newhuangjinbo.mvp.event.LocationEvent;
import com.li.newhuangjinbo.mvp.event.RealeasePlayer;
import com.li.newhuangjinbo.mvp.moudle.RefreshSaveState;
import com.li.newhuangjinbo.mvp.moudle.WeiJuBean;
import com.li.newhuangjinbo.mvp.presenter.CityDramaFragmentPresenter;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市微剧
 */
public class CityDramaFragment extends LazyLoadFragment<CityDramaFragmentPresenter> implements ICityDramaFragment {
    /**
     * Number of items asked for per page; it is sent with every presenter request.
     */
    private int pageSize = 10;
    /**
     * Page index starting at 1. Refresh and city change reset it to 1, and each load-more raises
     * it by one, so two load-mores after the first load ask for pages 2 and then 3.
     */
    private int pageNumber = 1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Sent to the presenter with each request: refresh sets only isRefresh, load-more sets only
     * isLoadMore, and a city change clears both.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    private SquareMicroDramaAdapter squareMicroDramaAdapter;
    /**
     * Read from the hosting activity's intent extra "type" in onViewCreated; it stays 0 when that
     * extra is absent.
     */
    private int type = 0;
    /**
     * Holds the list last delivered by addData, refreshComplete or loadMoreComplete; updateList
     * edits its entries by position.
     */
    private List<WeiJuBean.DataBean.ListBean> mList = new ArrayList<>();
    Unbinder unbinder;
    /**
     * City id from the latest LocationEvent. It is 0 until one arrives and is reused by every
     * refresh and load-more request.
     */
    private int cityId = 0;

    /**
     * Set through the adapter's start callback to the player that most recently began playing.
     */
    public MyJiaoZiStander jcVideoPlayerStandard;
    private LinearLayoutManager linearLayoutManager;
    int firstVisible = 0;  //当前第一个可见云视频的位置
    int visibleCount = 0;  //当前可见视频的数量
    int totalCount = 0;  //Item的总数量
    public boolean isPlay;
    /**
     * Compared with the tag carried by like and save events, so only events that carry 100 change
     * this fragment's adapter.
     */
    private int tag = 100;


    @Override
    public int getLayoutId() {
        return R.layout.city_drama;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intiRecyclerView();
        type = getActivity().getIntent().getIntExtra("type", 0);
        // Registered here and unregistered in onDestroyView, so the handlers below run only while
        // the bound views they use exist.
        EventBus.getDefault().register(this);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Releases the shared player held by VideoViewManager before the next page is
                // requested.
                VideoViewManager.instance().releaseVideoPlayer();
                isRefresh = false;
                isLoadMore = true;
                // Moves to the next page before the request is sent; after the first load (page
                // 1), load-more asks for page 2.
                pageNumber++;
                mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), pageSize, pageNumber, isRefresh, isLoadMore, cityId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                VideoViewManager.instance().releaseVideoPlayer();
                isRefresh = true;
                isLoadMore = false;
                // A refresh restarts at page 1 within the current cityId.
                pageNumber = 1;
                mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), pageSize, pageNumber, isRefresh, isLoadMore, cityId);
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void intiRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When an item leaves the window, its player view is stopped unless it is in full
                // screen, because stopping it then would end the video being watched. Items
                // without a player view give null and are skipped.
                IjkVideoView playerView = (IjkVideoView) view.findViewById(R.id.player);
                if (playerView != null && !playerView.isFullScreen()) {
                    playerView.stopPlayback();
                }
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                // Only a change of the first visible position updates the counts; scrolling within
                // the same first item returns early.
                if (firstVisible == firstVisiblePosition)
                    return;
                firstVisible = firstVisiblePosition;
                // Both ends are inclusive, so first position 3 and last position 5 give a count of
                // 3.
                visibleCount = lastVisiblePosition - firstVisiblePosition + 1;
                totalCount = recyclerView.getAdapter().getItemCount();
            }

        });
    }

    @Override
    public void lazeLoad() {
    }


    @Override
    public CityDramaFragmentPresenter getPresenter() {
        return new CityDramaFragmentPresenter(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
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

    @Override
    public void showEmptyView() {

    }

    @Override
    public void addData(final WeiJuBean weiJuBean) {
        // The adapter is created once and reused, while its listeners and data are set again on
        // every call.
        if (squareMicroDramaAdapter == null) {
            squareMicroDramaAdapter = new SquareMicroDramaAdapter(mContext);
        }
        squareMicroDramaAdapter.setOnVedioPlayListner(new SquareMicroDramaAdapter.OnVedioPlayListner() {
            @Override
            public void autoPlay() {

            }

            @Override
            public void OnVedioPlay(int position, int playTime) {
                // Passes the item position and the reported playing time to the presenter.
                mPresenter.addPlayTime(position, playTime);
            }
        });
        mList = weiJuBean.getData().getList();
        squareMicroDramaAdapter.setData((List) mList, -1);
        // Only this method attaches the adapter to the RecyclerView. refreshComplete and
        // loadMoreComplete only set data and notify, so their results show only after addData has
        // run once.
        recyclerview.setAdapter(squareMicroDramaAdapter);
        //视频的播放监听
        squareMicroDramaAdapter.setStartOrPauseListner(new SquareMicroDramaAdapter.StartOrPauseListner() {
            @Override
            public void start(MyJiaoZiStander videoPlayer) {
                jcVideoPlayerStandard = videoPlayer;
            }
        });
    }

    @Override
    public void refreshComplete(List<WeiJuBean.DataBean.ListBean> listBeans) {
        if (squareMicroDramaAdapter == null) {
            squareMicroDramaAdapter = new SquareMicroDramaAdapter(mContext);
        }
        // Hands over the refreshed list and ends the refresh animation; the null check covers
        // callbacks arriving after the layout is gone.
        mList = listBeans;
        squareMicroDramaAdapter.setData((List) listBeans, -1);
        squareMicroDramaAdapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void loadMoreComplete(List<WeiJuBean.DataBean.ListBean> listBeans) {
        if (squareMicroDramaAdapter == null) {
            squareMicroDramaAdapter = new SquareMicroDramaAdapter(mContext);
        }
        // mList and the adapter take the delivered list as given; this method appends nothing.
        mList = listBeans;
        squareMicroDramaAdapter.setData((List) listBeans, -1);
        squareMicroDramaAdapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * 接收关注状态变化之后的刷新消息
     *
     * @param actMicroDramaEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(ActMicroDramaEvent actMicroDramaEvent) {
        // The event position must lie within mList; that list is the one most recently set by
        // addData, refreshComplete or loadMoreComplete.
        WeiJuBean.DataBean.ListBean listBean = mList.get(actMicroDramaEvent.getPosition());
        listBean.setFollow(actMicroDramaEvent.isSave());

        // The entry stored back is the same object that setFollow just changed, so the list keeps
        // its size and order.
        mList.set(actMicroDramaEvent.getPosition(), listBean);
    }

    /**
     * 接受城市id进行数据请求
     *
     * @param locationEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCityId(LocationEvent locationEvent) {
        cityId = locationEvent.cityId;
        // The request starts again from the first page with the initial flags, so a city change
        // after paging loads the new city from its beginning.
        pageNumber = 1;
        isRefresh = false;
        isLoadMore = false;
        mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), pageSize, pageNumber, isRefresh, isLoadMore, cityId);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void realesePlayer(RealeasePlayer realeasePlayer) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeZanState(ChangeClickZanState changeClickZanState) {
        // Like events that carry another tag are ignored. A matching event turns the adapter's
        // like state on or off, and nothing happens while the adapter does not exist yet.
        if (changeClickZanState.tag == tag) {
            if (changeClickZanState.isZan) {
                //更改为已经点赞的状态
                if (squareMicroDramaAdapter != null)
                    squareMicroDramaAdapter.changeClickState(true);
            } else {
                if (squareMicroDramaAdapter != null) {
                    //更改为未点赞的状态
                    squareMicroDramaAdapter.changeClickState(false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSaveState(RefreshSaveState refreshSaveState) {
        // Same pattern as the like handler, for the save state: only tag 100 counts, and there is
        // no effect before the adapter exists.
        if (refreshSaveState.tag == tag) {
            if (refreshSaveState.isSave) {
                //更改为已经收藏的状态
                if (squareMicroDramaAdapter != null)
                    squareMicroDramaAdapter.changeSaveState(true);
            } else {
                if (squareMicroDramaAdapter != null) {
                    //更改为未收藏的状态
                    squareMicroDramaAdapter.changeSaveState(false);
                }
            }
        }
    }

    /**
     * @param dramaStateChange 刷新状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSaveOrClickState(DramaStateChange dramaStateChange) {
        // With code 0, isWhich is passed on as the adapter's like state (true or false) once the
        // adapter exists; any other code reaches branches that change nothing.
        if (dramaStateChange.code == 0) {
            if (squareMicroDramaAdapter == null) {
                return;
            }
            if (dramaStateChange.isWhich) {
                squareMicroDramaAdapter.changeClickState(true);
            } else {
                squareMicroDramaAdapter.changeClickState(false);
            }
        } else {
            if (dramaStateChange.isWhich) {

            } else {
            }
        }
    }
}
