/*
 * Shows a vertical, paged list of micro-drama videos for one category id, loaded through
 * CollectDramaPresenter, which answers through getDramaData, afterRefresh, afterLoadMore or error.
 * Pull-to-refresh resets pageNum to 1, while pull-up and reaching the list bottom advance it, and
 * the isRefresh/isLoadMore pair is passed along with every request. isLoadingData holds back
 * further bottom-triggered requests until afterRefresh, afterLoadMore or error clears it. EventBus
 * registration in onViewCreated and removal in onDestroyView bracket the event handlers, and
 * changeZanState and refreshSaveState act only when the event's tag equals this fragment's tag.
 */
package com.li.newhuangjinbo.mime.service.fragment;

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
import com.li.newhuangjinbo.mime.service.entity.MicVedioBean;
import com.li.newhuangjinbo.mime.service.presenter.CollectDramaPresenter;
import com.li.newhuangjinbo.mvp.Iview.IDramaCollectFragment;
import com.li.newhuangjinbo.mvp.adapter.CollectMicroDramaAdapter;
import com.li.newhuangjinbo.mvp.event.ChangeClickZanState;
import com.li.newhuangjinbo.mvp.event.DramaStateChange;
import com.li.newhuangjinbo.mvp.event.RealeasePlayer;
import com.li.newhuangjinbo.mvp.moudle.RefreshSaveState;
import com.li.newhuangjinbo.util.RecycleViewOnBottomListener.OnRcvScrollListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicJuFragment extends LazyLoadFragment<CollectDramaPresenter> implements IDramaCollectFragment{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.empty_view)
    View empty_view;
    /**
     * Ten items per request; pageNum is 1-based and goes back to 1 on every refresh.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Scroll counters filled in by the onScrolled listener; for example first visible 3 and last
     * visible 5 give visibleCount 3.
     */
    int firstVisible=0;
    int visibleCount=0;
    int totalCount=0;
    private int tagId;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set to true only by the last bottom-of-list listener and cleared by afterRefresh,
     * afterLoadMore and error; while true, reaching the bottom requests nothing.
     */
    private boolean isLoadingData=false;
    private CollectMicroDramaAdapter squareMicroDramaAdapter;
    /**
     * Stays -1 until setTag is called; it is passed to the adapter with every setData and compared
     * with the tag of incoming like and save events.
     */
    private int tag=-1;
    private boolean isRefresh,isLoadMore;
    /**
     * Stores the category id that every getDramaList call in this fragment sends.
     */
    public void getTagId(int tagId){
        this.tagId=tagId;
    }
    @Override
    public int getLayoutId() {
        return R.layout.drama_fragment;
    }
    @Override
    public void showLoadingView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the handlers run only while the
        // view exists.
        EventBus.getDefault().register(this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);//设置分类recyclerview 为竖直滑动
        squareMicroDramaAdapter=new CollectMicroDramaAdapter(mContext);
        // Each play reported by the adapter goes to the presenter's addPlayTime with a fixed count
        // of 1; the type argument is not used.
        squareMicroDramaAdapter.setOnVedioPlayListner(new CollectMicroDramaAdapter.OnVedioPlayListner() {
            @Override
            public void OnVedioPlay(int viewId, int type) {
                mPresenter.addPlayTime(viewId,1);
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Stops the current video through the shared VideoViewManager before the next page
                // is requested.
                VideoViewManager.instance().releaseVideoPlayer();
                MicJuFragment.this.isLoadMore=true;
                MicJuFragment.this.isRefresh=false;
               // Advances to the next page, for example from 1 to 2, and requests it as a
               // load-more.
               pageNum=++pageNum;
               mPresenter.getDramaList(tagId,pageSize,pageNum,isRefresh,isLoadMore);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                VideoViewManager.instance().releaseVideoPlayer();
                MicJuFragment.this.isRefresh=true;
                MicJuFragment.this.isLoadMore=false;
                // A refresh always restarts at page 1, so the following load-more asks for page 2.
                MicJuFragment.this.pageNum=1;
                mPresenter.getDramaList(tagId,pageSize,pageNum,isRefresh,isLoadMore);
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
                //获取第一个可见view的位置
                int nextfirstvisible = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisible=linearLayoutManager.findLastVisibleItemPosition();
                if (firstVisible == nextfirstvisible) {
                    return;
                }
                firstVisible=nextfirstvisible;
                visibleCount=lastVisible-nextfirstvisible+1;
                totalCount=recyclerView.getAdapter().getItemCount();

            }
        });
        recyclerview.setOnScrollListener(new OnRcvScrollListener(){
            @Override
            public void onBottom() {
                super.onBottom();
                if (!isLoadingData){
                    MicJuFragment.this.isRefresh=false;
                    MicJuFragment.this.isLoadMore=true;
                    pageNum=++pageNum;
                    mPresenter.getDramaList(tagId,pageSize,pageNum,isRefresh,isLoadMore);
                }
            }
        });
        recyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // A row that leaves the screen has its player stopped, unless that player is in
                // full screen.
                IjkVideoView ijkVideoView = view.findViewById(R.id.player);
                if (ijkVideoView != null&&!ijkVideoView.isFullScreen()){
                    ijkVideoView.stopPlayback();
                }
            }
        });
        recyclerview.setAdapter(squareMicroDramaAdapter);
        // Marks loading before the request, so repeated bottom events during one request do not
        // add pages; pageNum rises by one per request.
        recyclerview.setOnScrollListener(new OnRcvScrollListener(){
            @Override
            public void onBottom() {
                super.onBottom();
                if (!isLoadingData){
                    MicJuFragment.this.isLoadMore=true;
                    MicJuFragment.this.isRefresh=false;
                    isLoadingData=true;
                    pageNum++;
                    mPresenter.getDramaList(tagId,pageSize,pageNum,isRefresh,isLoadMore);
                }
            }
        });
        // Triggers onRefresh above on creation, which loads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public CollectDramaPresenter getPresenter() {
        return new CollectDramaPresenter(this);
    }

    @Override
    public void lazeLoad() {
        // Requests with whatever page and flags are current; before any refresh these are page 1
        // with both flags false.
        mPresenter.getDramaList(tagId,pageSize,pageNum,isRefresh,isLoadMore);
    }

    @Override
    public void getDramaData(List<MicVedioBean.DataBean> recommendHotTvdata) {
        // Hands the list to the adapter without calling notifyDataSetChanged, unlike afterRefresh
        // and afterLoadMore.
        squareMicroDramaAdapter.setData(recommendHotTvdata,tag);
    }

    @Override
    public void afterRefresh(List<MicVedioBean.DataBean> data) {
        // An empty result shows empty_view; any data hides it again.
        if (data.size()< 1){
            empty_view.setVisibility(View.VISIBLE);
        }else{
            empty_view.setVisibility(View.GONE);
        }
        squareMicroDramaAdapter.setData(data,tag);
        squareMicroDramaAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        isLoadingData=false;
    }

    @Override
    public void afterLoadMore(List<MicVedioBean.DataBean> data) {
        // The received list is passed to setData as is, the same way as on refresh, and
        // finishLoadmore ends the footer animation.
        squareMicroDramaAdapter.setData(data,tag);
        squareMicroDramaAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadmore();
        isLoadingData=false;
    }

    @Override
    public void error(String errorMsg) {
        t(errorMsg);
        // Clears isLoadingData so the next bottom scroll can request again.
        isLoadingData=false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    /**
     * 改变收藏，点赞的效果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSaveOrClickState(DramaStateChange stateChange) {
        // Code 0 switches the adapter's like state to isWhich; unlike the handlers below, this one
        // does not compare tags.
        if (stateChange.code == 0) {
            if (stateChange.isWhich) {
                squareMicroDramaAdapter.changeClickState(true);
            } else {
                squareMicroDramaAdapter.changeClickState(false);
            }
        } else if (stateChange.code == 1) {
            if (stateChange.isWhich) {

            } else {

            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void realesePlayer(RealeasePlayer realeasePlayer) {
    }
    /**
     * Stores the tag that changeZanState and refreshSaveState compare with each event and that
     * setData passes to the adapter.
     */
    public void setTag(int tag){
        this.tag=tag;
    }
    /**
     * 改变收藏，点赞的效果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeZanState(ChangeClickZanState state) {
        // Events for another tag are ignored; the null checks skip the call when no adapter has
        // been created yet.
        if (state.tag == tag) {
            if (state.isZan) {
                if(squareMicroDramaAdapter!=null)
                    squareMicroDramaAdapter.changeClickState(true);
            } else {
                if(squareMicroDramaAdapter!=null)
                    squareMicroDramaAdapter.changeClickState(false);
            }
        }
    }
    /**
     * 改变收藏的状态,微剧分类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSaveState(RefreshSaveState saveState) {
        // Same tag filter as changeZanState, applied to the adapter's save state instead of its
        // like state.
        if (tag == saveState.tag) {
            if (saveState.isSave) {
                if(squareMicroDramaAdapter!=null)
                    squareMicroDramaAdapter.changeSaveState(true);
            } else {
                if(squareMicroDramaAdapter!=null)
                    squareMicroDramaAdapter.changeSaveState(false);
            }
        }
    }
}
