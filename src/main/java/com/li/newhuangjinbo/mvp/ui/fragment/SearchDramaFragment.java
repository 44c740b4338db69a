/*
 * Shows a paged list of micro-drama search results with an inline video player in each row,
 * reloads it on search events and pull gestures, and reports plays to the server. The query text
 * comes from a SearchEvery event, and swipes on the SmartRefreshLayout either reload page one or
 * request the next page. The isRefresh and isLoadMore flags and pageNum decide whether a response
 * replaces or extends the list. Every request, search or play count, goes through addSubscription,
 * which works on an IO thread, hands results to the main thread and holds each subscription so
 * onDestroyView can cancel them. Players whose rows scroll out of the list are stopped unless they
 * are in full screen.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.adapter.SearchDramaAdapter;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.event.SearchEvery;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.NewSearchBean;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A request starts only from a search event or a swipe, because the lazy-load hook does nothing.
 */
public class SearchDramaFragment extends LazyLoadFragment<BasePresenter> {


    /**
     * 刷新数据
     */
    SmartRefreshLayout smartRefreshLayout;

    RecyclerView recyclerView;

    SearchDramaAdapter squareMicroDramaAdapter;
    private CompositeSubscription mCompositeSubscription;
    /**
     * The swipe listeners set the two flags as a pair, so at most one is true. Both are false
     * until the first swipe.
     */
    boolean isRefresh;
    boolean isLoadMore;
    private int pageSize=10;
    /**
     * One-based page index. Load-more advances it, refresh and search reset it, and a failed
     * load-more takes it back.
     */
    private int pageNum=1;
    private String nameOrId="";
    private List<NewSearchBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public void lazeLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            // Visibility changes are only logged here. They do not trigger loading.
            Log.e("78979878", "setUserVisibleHint: " + isVisibleToUser);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_drama;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here is undone in onDestroyView, so each view lifetime registers this
        // fragment once.
        EventBus.getDefault().register(this);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshlayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        squareMicroDramaAdapter = new SearchDramaAdapter(mContext);
        recyclerView.setAdapter(squareMicroDramaAdapter);
        squareMicroDramaAdapter.setOnVedioPlayListner(new SearchDramaAdapter.OnVedioPlayListner() {
            @Override
            public void OnVedioPlay(int videoId, int playType) {
                //点击播放次数加一
                addPlayTime(videoId, 1);
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                IjkVideoView ijkPlayer = (IjkVideoView) view.findViewById(R.id.player);
                // Rows leaving the window stop their player, so video does not keep playing off
                // screen. A player in full screen is spared, because its row can scroll away while
                // the video is still on view.
                if (ijkPlayer != null && !ijkPlayer.isFullScreen()) {
                    ijkPlayer.stopPlayback();
                }
            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadMore=true;
                isRefresh=false;
                // The page is advanced before the request. Once two pages are shown, page 3 is
                // requested.
                pageNum+=1;
                searchDrama(nameOrId);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isLoadMore=false;
                isRefresh=true;
                pageNum=1;
                searchDrama(nameOrId);

            }
        });


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearch(SearchEvery every) {
        pageNum=1;
        // A new query starts from page 1 with an emptied list. The flags keep their last swipe
        // values, so onSuccess takes the branch those values select.
        list.clear();
        squareMicroDramaAdapter.notifyDataSetChanged();
        nameOrId=every.nameOrId;
        searchDrama(nameOrId);
    }

    public void searchDrama(String nameOrId) {
        // The query goes out with the token, size, page, query text, user id and the type
        // "microdrama". This is the same endpoint the actor search uses.
        addSubscription(ApiClient.retrofit().create(ApiService.class).searchAchor(UiUtils.getToken(), pageSize, pageNum, nameOrId, UiUtils.getUserId(), "microdrama"), new ApiMyCallBack<NewSearchBean>() {
            @Override
            public void onSuccess(NewSearchBean newSearchBean) {
                // On refresh, the fetched page replaces the list and the refresh indicator is
                // stopped.
                if (isRefresh) {
                    list= newSearchBean.data.list;
                    squareMicroDramaAdapter.setData(list,-1);
                    squareMicroDramaAdapter.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                }
                // On load-more, the page is appended to the rows already shown and the load-more
                // indicator is stopped.
                if (isLoadMore) {
                    list.addAll(newSearchBean.data.list);
                    squareMicroDramaAdapter.setData(list,-1);
                    squareMicroDramaAdapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadmore();
                }
                // Covers searches made before any swipe. The list is replaced, and no indicator
                // needs stopping.
                if (!isLoadMore&&!isRefresh) {
                    list=newSearchBean.data.list;
                    squareMicroDramaAdapter.setData(list,-1);
                    squareMicroDramaAdapter.notifyDataSetChanged();
                }

            }



            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String msg) {
                // A failed load-more takes the page back, so the next swipe retries the same page.
                // For example, if page 4 fails, pageNum returns to 3.
                if (isLoadMore && pageNum > 1) {
                    pageNum -= 1;
                }
                // Both indicators are finished, because the failure path does not track which one
                // is running.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();

            }
        });
    }

    public void addPlayTime(int videoId, int playType) {
        // Sends the video id and play type with fixed numeric arguments. Success is only logged,
        // and a failure is ignored.
        addSubscription(ApiClient.retrofit().create(ApiService.class).addDramaTimes(UiUtils.getToken(), UiUtils.getUserId(), videoId, playType, 1503387257169L, 1503387257170L, 1l), new ApiMyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                Log.e("htt", "==============播放次数增加");

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String msg) {

            }
        });
    }

    public void addSubscription(Observable observable, Subscriber subscriber) {
        // The container is created on first use, and again after onUnsubscribe has discarded it.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        // subscribeOn moves the network work onto an IO thread. observeOn runs the callbacks on
        // the main thread, where they update views.
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    //取消网络请求
    public void onUnsubscribe() {
        // Once a CompositeSubscription is unsubscribed, RxJava 1 cancels anything added to it
        // later. Setting the field to null makes the next addSubscription build a fresh container.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled when the view goes, so their callbacks cannot reach the
        // released views.
        onUnsubscribe();
        EventBus.getDefault().unregister(this);
    }
}
