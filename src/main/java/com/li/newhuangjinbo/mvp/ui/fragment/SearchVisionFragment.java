/*
 * Shows search results of the "microview" type in a two-column grid, paged by pull-to-refresh and
 * load-more. A search starts when a SearchEvery event arrives on the EventBus: getSearch resets
 * paging, stores the query in nameOrId and calls searchVision. searchVision runs the request on an
 * io thread and delivers the result on the main thread. The isRefresh and isLoadMore flags, set by
 * the refresh layout's listener, decide whether onSuccess replaces or appends the list. EventBus
 * registration in onViewCreated is undone in onDestroyView, which also cancels pending requests.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.adapter.SearchVisionAdapter;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.event.SearchEvery;
import com.li.newhuangjinbo.mvp.moudle.NewSearchBean;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;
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

public class SearchVisionFragment extends LazyLoadFragment<BasePresenter> implements View.OnClickListener {

    RecyclerView recyclerView;
    RefreshLayout refreshLayout;
    SearchVisionAdapter searchVisionAdapter;
    private CompositeSubscription mCompositeSubscription;
    /**
     * At most one of isRefresh and isLoadMore is true, because the refresh listener always sets
     * them as a pair. Both stay false until the first pull, so onSuccess takes its plain replace
     * branch until then.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    private int pageSize = 10;
    /**
     * One-based page sent with each request. Load-more raises it before requesting and onNetError
     * lowers it again, so a failed load of page 3 leaves it at 2 and the next load-more retries
     * page 3.
     */
    private int pageNum = 1;
    /**
     * Query from the last SearchEvery; refresh and load-more reuse it, so they repeat the current
     * search.
     */
    public  String nameOrId="";
    /**
     * onSuccess may replace this reference with the response's own list, and later load-more calls
     * then append to that list.
     */
    private List<NewSearchBean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * Empty, so nothing loads when the page becomes visible; results arrive only through
     * getSearch.
     */
    @Override
    public void lazeLoad() {

    }
    /**
     * Registers with EventBus only once the views exist, because getSearch touches the adapter.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshlayout);
       recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(layoutManager);
        searchVisionAdapter = new SearchVisionAdapter(getContext());
        recyclerView.setAdapter(searchVisionAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets 0.5dp on each side, so two neighbouring cells end up 1dp apart.
                outRect.set(DimenUtils.dp2px(0.5), DimenUtils.dp2px(0.5), DimenUtils.dp2px(0.5), DimenUtils.dp2px(0.5));
            }
        });
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isLoadMore = true;
                pageNum++;
                searchVision(nameOrId);
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                isLoadMore = false;
                // Refresh always restarts from the first page, and onSuccess then replaces the
                // list instead of appending.
                pageNum = 1;
                searchVision(nameOrId);
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

   @Override
    public int getLayoutId() {
        return R.layout.search_vision;
    }


    /**
     * Starts a new search: page back to 1, grid emptied at once so old results vanish while
     * loading, and a dialog shown that onSuccess or onNetError dismisses. The flags are left as
     * they are, so the branch onSuccess takes follows the last refresh or load-more gesture.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearch(SearchEvery every) {
        pageNum = 1;
        list.clear();
        searchVisionAdapter.notifyDataSetChanged();
        nameOrId = every.nameOrId;
        showCustomDiaolog();
        searchVision(nameOrId);
        searchVisionAdapter.setNameorid(nameOrId);
    }
    public  void  searchVision(String name){
        addSubscription(ApiClient.retrofit().create(ApiService.class).
                searchAchor(UiUtils.getToken(),pageSize,pageNum, name,  UiUtils.getUserId(),"microview") , new ApiMyCallBack<NewSearchBean>() {
            @Override
            public void onSuccess(NewSearchBean searchBean) {
                if (isRefresh) {
                    list = searchBean.data.list;
                    searchVisionAdapter.setData(list,pageNum);
                    searchVisionAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                }
                // Example: after two load-mores pageNum is 3, so with pageSize 10 the request asks
                // for items 21 to 30, and this branch appends them after the first 20.
                if (isLoadMore) {
                    list.addAll(searchBean.data.list);
                   searchVisionAdapter.setData(list,pageNum);
                   searchVisionAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadmore();
                }
                if (!isRefresh && !isLoadMore) {
                    list = searchBean.data.list;
                    searchVisionAdapter.setData(list,pageNum);
                    searchVisionAdapter.notifyDataSetChanged();
                }
                dismissCustomDialog();
            }
            @Override
            public void onFinish() {

            }
            @Override
            public void onNetError(String msg) {
                // The pageNum > 1 guard keeps the rollback from going below 1. Both finish calls
                // are made because this callback does not know which animation is running.
                dismissCustomDialog();
                if (isLoadMore && pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }
        });
    }
    @Override
    public void onClick(View v) {

    }
    /**
     * The composite is created on first use and collects every request, so onUnsubscribe can
     * cancel them all at once.
     */
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void onUnsubscribe() {
        // clear() cancels pending requests and keeps this CompositeSubscription usable for later
        // ones.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
        }
    }
    /**
     * Pending requests are cancelled before unregistering, so their callbacks do not run after the
     * view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onUnsubscribe();
        EventBus.getDefault().unregister(this);
    }
}
