/*
 * Shows a vertical feed of short-drama video items, loaded page by page through the presenter,
 * with pull-to-refresh, two scroll-based load-more triggers and chained auto-play of the next
 * item. onViewCreated wires the list, the listeners and the home-key listener, then requests page
 * 1. Results come back through the IDramaFragment callbacks, most of which clear isLoadingData so
 * scrolling can ask for the next page. playPosition is set when the adapter reports a play. The
 * delayed runnable and the idle-scroll handler share it to scroll to the following item and start
 * it. EventBus messages push like and save state into the adapter.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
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
import com.li.newhuangjinbo.mvp.HomeListener;
import com.li.newhuangjinbo.mvp.Iview.IDramaFragment;
import com.li.newhuangjinbo.mvp.adapter.SquareMicroDramaAdapter;
import com.li.newhuangjinbo.mvp.event.ChangeClickZanState;
import com.li.newhuangjinbo.mvp.event.DramaStateChange;
import com.li.newhuangjinbo.mvp.event.RealeasePlayer;
import com.li.newhuangjinbo.mvp.moudle.NewWeiJuBean;
import com.li.newhuangjinbo.mvp.moudle.RefreshSaveState;
import com.li.newhuangjinbo.mvp.presenter.DramaFragmentPresenter;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.RecycleViewOnBottomListener.OnRcvScrollListener;
import com.li.newhuangjinbo.util.RecyclerViewManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DramaFragment extends LazyLoadFragment<DramaFragmentPresenter> implements IDramaFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page size and 1-based page number sent with every list request; refresh resets pageNum to 1,
     * and each load-more path adds one before requesting.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Flags passed to the presenter to tell a refresh from a load-more; both are false for the
     * first load.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Adapter position of the first visible item, updated in onScrolled and compared against the
     * item count when scrolling stops.
     */
    int firstVisible = 0;
    int visibleCount = 0;
    int totalCount = 0;
    private SquareMicroDramaAdapter squareMicroDramaAdapter;
    /**
     * Index of the item whose video last started, found by dramaid and partId; auto-play moves on
     * to playPosition + 1.
     */
    int playPosition = 0;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set to 1 when the home-key listener reports a home press.
     */
    int isHome = 0;
    /**
     * Guards the scroll-based load-more triggers so only one of them requests at a time; the data,
     * empty, no-network and error callbacks clear it.
     */
    private boolean isLoadingData = false;
    /**
     * Set by the delayed runnable and cleared once the next item's thumbnail has been clicked
     * after scrolling settles.
     */
    private boolean isAutoPlay = false;
    private Handler handler = new Handler();
    /**
     * Must be set through setTagId before onViewCreated, because the first request there reads it.
     * Otherwise it is 0.
     */
    private int tagId;
    HomeListener homeListener;
    /**
     * Identifies this feed in like and save events; it is -1 until setTag is called.
     */
    private int tag = -1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so each created view holds one
        // subscription; EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 1dp on the left and right of each item and nothing above or below.
                outRect.set(DimenUtils.dp2px(1), 0, DimenUtils.dp2px(1), 0);
            }
        });
        squareMicroDramaAdapter = new SquareMicroDramaAdapter(mContext);
        recyclerview.setAdapter(squareMicroDramaAdapter);
        squareMicroDramaAdapter.setOnVedioPlayListner(new SquareMicroDramaAdapter.OnVedioPlayListner() {
            @Override
            public void OnVedioPlay(int dramaid, int partId) {
                // Reports the play, then looks up the item's index. If several items share the
                // dramaid and partId, the last one wins. With no match, playPosition keeps its
                // previous value.
                mPresenter.addPlayTime(dramaid, partId);
                List<NewWeiJuBean.DataBean> list = squareMicroDramaAdapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getDramaid() == dramaid && list.get(i).getPartId() == partId) {
                        playPosition = i;
                    }
                }
            }

            @Override
            public void autoPlay() {

                // Waits 200 ms before running the runnable, which scrolls to the next item.
                handler.postDelayed(runnable, 200);
            }
        });
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Releases the shared player before the list is requested again, so no video keeps
                // playing while items change.
                VideoViewManager.instance().releaseVideoPlayer();
                isLoadMore = true;
                isRefresh = false;
                pageNum++;
                mPresenter.getDramaList(tagId, pageSize, pageNum, isRefresh, isLoadMore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                VideoViewManager.instance().releaseVideoPlayer();

                isRefresh = true;
                isLoadMore = false;
                // A refresh restarts from the first page; after three pages, pageNum goes from 3
                // back to 1.
                pageNum = 1;
                mPresenter.getDramaList(tagId, pageSize, pageNum, isRefresh, isLoadMore);
            }
        });


        recyclerview.setOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                // The check-and-set keeps this trigger and the idle-scroll trigger below from both
                // requesting the next page.
                if (!isLoadingData) {
                    isLoadingData = true;
                    isLoadMore = true;
                    isRefresh = false;
                    pageNum++;
                    mPresenter.getDramaList(tagId, pageSize, pageNum, isRefresh, isLoadMore);
                }
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Loads the next page when the first visible item is within the last five.
                        // With 20 items, firstVisible 16 triggers it because 16 > 15, while 15
                        // does not.
                        if (firstVisible > squareMicroDramaAdapter.getItemCount() - 5 && !isLoadingData) {
                            isLoadingData = true;
                            isLoadMore = true;
                            isRefresh = false;
                            pageNum++;
                            mPresenter.getDramaList(tagId, pageSize, pageNum, isRefresh, isLoadMore);
                        }

                        // Completes auto-play: after the runnable's smooth scroll settles, clicks
                        // the thumbnail of the item after playPosition to start it. If that view
                        // is not laid out yet, isAutoPlay stays true and the next idle state tries
                        // again.
                        if (isAutoPlay) {
                            View viewByPosition = linearLayoutManager.findViewByPosition(playPosition + 1);
                            if (viewByPosition != null) {
                                viewByPosition.findViewById(R.id.thumb).performClick();
                                isAutoPlay = false;
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Skips the update while the first visible position is unchanged, so the fields
                // change only when a new item reaches the top.
                if (firstVisible == firstVisibleItemPosition) {
                    return;
                }
                firstVisible = firstVisibleItemPosition;
                visibleCount = lastVisibleItemPosition - firstVisibleItemPosition + 1;
                totalCount = recyclerView.getAdapter().getItemCount();
            }
        });
        // 子项离开窗口时停止播放。
        // 注意，全屏播放中的播放器不停止。
        recyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Items without a player view give null and are ignored.
                IjkVideoView iv = view.findViewById(R.id.player);
                if (iv != null && !iv.isFullScreen()) {
                    iv.stopPlayback();
                }
            }
        });
        // First request for page 1 with both flags false.
        mPresenter.getDramaList(tagId, pageSize, pageNum, false, false);
        // Stops a listener left from an earlier view of this fragment before a new one is created.
        if (homeListener != null) {
            homeListener.stopListen();
        }
        homeListener = new HomeListener(getActivity());
        homeListener.setInterface(new HomeListener.KeyFun() {
            @Override
            public void home() {
                isHome = 1;
            }

            @Override
            public void longHome() {

            }

            @Override
            public void recent() {

            }


        });
        homeListener.startListen();
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }


    @Override
    public void showLoadingView() {
    }

    /**
     * Marks auto-play as pending and smooth-scrolls to the item after playPosition; the idle
     * branch of the scroll listener then starts it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isAutoPlay = true;
            RecyclerViewManager.smoothMoveToPosition(recyclerview, playPosition + 1);
        }
    };

    /**
     * Ends both the refresh and the load-more animation, because the failed request may have been
     * either.
     */
    @Override
    public void showErrorView() {
        isLoadingData = false;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void showEmptyView() {
        isLoadingData = false;

    }


    @Override
    public void showNoNetView() {
        isLoadingData = false;

    }


    @Override
    public DramaFragmentPresenter getPresenter() {
        return new DramaFragmentPresenter(this);
    }

    @Override
    public void lazeLoad() {

        // Requests with the current page and flags, so it repeats whatever request state the
        // fragment last had.
        mPresenter.getDramaList(tagId, pageSize, pageNum, isRefresh, isLoadMore);

    }


    @Override
    public void getDramaData(List<NewWeiJuBean.DataBean> list) {
        // Closes the loading dialog, then hands the list and this feed's tag to the adapter.
        dismissCustomDialog();
        isLoadingData = false;
        squareMicroDramaAdapter.setData(list, tag);


        squareMicroDramaAdapter.notifyDataSetChanged();

    }

    @Override
    public void afterRefresh(List<NewWeiJuBean.DataBean> list) {
        isLoadingData = false;
        squareMicroDramaAdapter.setData(list, tag);


        squareMicroDramaAdapter.notifyDataSetChanged();
        // Stops the pull-to-refresh animation only after the adapter holds the new data.
        refreshLayout.finishRefresh();
    }

    @Override
    public void afterLoadMore(List<NewWeiJuBean.DataBean> list) {
        isLoadingData = false;
        squareMicroDramaAdapter.setData(list, tag);
        squareMicroDramaAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void error(String msg) {
        isLoadingData = false;
        t(msg);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSaveOrClickState(DramaStateChange stateChange) {
        // For code 0, isWhich is passed to the adapter as the click state with no tag check.
        if (stateChange.code == 0) {
            if (stateChange.isWhich) {
                squareMicroDramaAdapter.changeClickState(true);
            } else {
                squareMicroDramaAdapter.changeClickState(false);
            }
        } else {
            boolean isWhich = stateChange.isWhich;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeZanState(ChangeClickZanState zanState){
        // Only events carrying this fragment's tag apply; an event for any other tag value is
        // ignored.
        if (zanState.tag==tag){
            if (zanState.isZan){
                if (squareMicroDramaAdapter!=null) {
                    squareMicroDramaAdapter.changeClickState(true);
                }
            }else{
                if (squareMicroDramaAdapter!=null) {
                    squareMicroDramaAdapter.changeClickState(false);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSaveState(RefreshSaveState saveState) {
        // As with likes, a save event changes the adapter only when its tag equals this fragment's
        // tag.
        if (tag == saveState.tag) {
            if (saveState.isSave) {
                if (squareMicroDramaAdapter != null) {
                    squareMicroDramaAdapter.changeSaveState(true);
                }
            } else {
                if (squareMicroDramaAdapter != null) {
                    squareMicroDramaAdapter.changeSaveState(false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void realesePlayer(RealeasePlayer realeasePlayer) {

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
    public void onDestroy() {
        super.onDestroy();
        // Stops the home-key listener started in onViewCreated.
        homeListener.stopListen();
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.drama_fragment;
    }
}
