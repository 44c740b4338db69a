/*
 * Shows a paged list of actor search results, each item inset slightly, and keeps it in step with
 * search events and pull gestures. The query text arrives through a SearchEvery event posted on
 * the EventBus, the first load runs when the lazy-load hook fires, and swipes on the
 * SmartRefreshLayout either reload page one or request the next page. Each request goes through
 * addSubscription, which runs it on an IO thread and delivers the result on the main thread. The
 * isRefresh and isLoadMore flags and pageNum are shared between the swipe listeners and the
 * response callbacks, and decide whether a page replaces or extends the list.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.CustomDialog;
import com.li.newhuangjinbo.mvp.adapter.ActSearchAdapter;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.event.AttentionButtonShow;
import com.li.newhuangjinbo.mvp.event.SearchEvery;
import com.li.newhuangjinbo.mvp.moudle.NewSearchBean;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.DimenUtils;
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

public class SearchActorFragment extends LazyLoadFragment<BasePresenter> implements View.OnClickListener {


    /**
     * 刷新数据
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ActSearchAdapter actSearchAdapter;
    private CompositeSubscription mCompositeSubscription;
    private int pageSize=10;
    /**
     * One-based page index. Load-more advances it, while refresh and a new search set it back to
     * 1.
     */
    private int pageNum=1;
    /**
     * Set together with isLoadMore by the swipe listeners, so at most one of the two is true. Both
     * stay false until the first swipe.
     */
    private boolean isRefresh;
    private String nameOrId="";
    private boolean isLoadMore;
    /**
     * Rows handed to the adapter. A refresh or an unflagged result replaces it with the fetched
     * page, and load-more appends to it.
     */
    private List<NewSearchBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.search_actor;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so each view lifetime registers this
        // fragment once.
        EventBus.getDefault().register(this);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshlayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every item 2dp of inset on the left and right and 1dp on the top and
                // bottom.
                outRect.set(DimenUtils.dp2px(2), DimenUtils.dp2px(1), DimenUtils.dp2px(2), DimenUtils.dp2px(1));

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        actSearchAdapter = new ActSearchAdapter(getContext());
        recyclerView.setAdapter(actSearchAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadMore=true;
                isRefresh=false;
                // The page is advanced before the request. After pages 1 and 2 are shown, pageNum
                // becomes 3 and page 3 is fetched.
                pageNum+=1;
                searchActor(nameOrId);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isLoadMore=false;
                isRefresh=true;
                pageNum=1;
                searchActor(nameOrId);

            }
        });


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearch(SearchEvery every) {
        // A new query starts again from page 1 with an emptied list. The flags are left as the
        // last swipe set them, so onSuccess takes whichever branch they select.
        pageNum=1;
        list.clear();
        actSearchAdapter.notifyDataSetChanged();
        nameOrId=every.nameOrId;
        searchActor(nameOrId);
    }

    @Override
    public void lazeLoad() {
        searchActor(nameOrId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    CustomDialog customDialog;

    @Override
    public void showCustomDiaolog() {
        customDialog = new CustomDialog(getContext(), R.style.loaddialog);
        customDialog.show();
    }

    @Override
    public void dismissCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

     public void searchActor(String nameOrId) {
         // The query goes out with the token, page size, current page, the query text, the user id
         // and the type "actor". pageNum is read now, so it must be updated before this call.
         addSubscription(ApiClient.retrofit().create(ApiService.class).searchAchor(UiUtils.getToken(), pageSize, pageNum, nameOrId, UiUtils.getUserId(), "actor"), new ApiMyCallBack<NewSearchBean>() {
             @Override
             public void onSuccess(NewSearchBean newSearchBean) {
                 // On refresh, the fetched page replaces the list and the refresh indicator is
                 // stopped.
                 if (isRefresh) {
                     list=newSearchBean.data.list;
                     actSearchAdapter.setData(list);
                     actSearchAdapter.notifyDataSetChanged();
                     refreshLayout.finishRefresh();
                 }
                 // On load-more, the page is appended to the rows already shown and the load-more
                 // indicator is stopped.
                 if (isLoadMore) {
                     list.addAll(newSearchBean.data.list);
                     actSearchAdapter.setData(list);
                     actSearchAdapter.notifyDataSetChanged();
                     refreshLayout.finishLoadmore();
                 }
                 // Covers the lazy load and searches made before any swipe. The list is replaced,
                 // and no indicator needs stopping.
                 if (!isRefresh&&!isLoadMore) {
                     list=newSearchBean.data.list;
                     actSearchAdapter.setData(list);
                     actSearchAdapter.notifyDataSetChanged();
                 }

             }



             @Override
             public void onFinish() {

             }

             @Override
             public void onNetError(String msg) {
                 // A failed load-more takes the page back, so the next attempt asks for the same
                 // page again. For example, if page 3 fails, pageNum returns to 2 and the next
                 // swipe requests 3.
                 if (isLoadMore && pageNum > 1) {
                     pageNum -= 1;
                 }
                 // Both finish calls run, because the failure path does not check which indicator
                 // is active.
                 refreshLayout.finishRefresh();
                 refreshLayout.finishLoadmore();
             }
         });
    }


    public void addSubscription(Observable observable, Subscriber subscriber) {
        // The container is created lazily, and again after onUnsubscribe has discarded it.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }


    //取消网络请求
    public void onUnsubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onUnsubscribe();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Passes the event to the adapter when one exists. The log lines only trace whether the
     * adapter was present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterLahei(AttentionButtonShow show){
        Log.e("https","11111111111111111111111111");
        if (actSearchAdapter!=null){
            Log.e("https","2222222222222222222222");

            actSearchAdapter.afterLahei();
        }

    }
}
