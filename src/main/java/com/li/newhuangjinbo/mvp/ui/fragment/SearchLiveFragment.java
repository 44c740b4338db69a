/*
 * Shows live-room search results in a two-column grid, loaded page by page. A SearchEvery event
 * from the EventBus carries the query, resets paging and starts searchLive. Pull-to-refresh reuses
 * the stored query from page 1, and load-more reuses it with the next page. Each request runs
 * through addSubscription on an io thread and reports back on the main thread. There onSuccess
 * replaces or extends list according to the isRefresh and isLoadMore flags and hands the list to
 * MyAdapter. Tapping a cell posts a sticky LiveBean built from the loaded items and opens
 * RootActivity.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.event.SearchEvery;
import com.li.newhuangjinbo.mvp.moudle.InnerLiveBean;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.mvp.moudle.NewSearchBean;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.ImageLoader;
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

public class SearchLiveFragment extends LazyLoadFragment<BasePresenter> {
    /**
     * pageSize is sent as the page length of every request. pageNum is the 1-based page last
     * requested.
     */
    public int pageSize = 10;
    public int pageNum = 1;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MyAdapter myAdapter;
    private CompositeSubscription mCompositeSubscription;
    /**
     * isRefresh and isLoadMore record which gesture started the request in flight. onSuccess reads
     * them to choose between replacing and appending the results.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Holds the results shown so far, and a fresh search or a refresh swaps in the server's list
     * object. After setData, adapterList points to this same object, so clearing or appending to
     * one changes the other.
     */
    private List<NewSearchBean.DataBean.ListBean> list = new ArrayList<>();
    List<NewSearchBean.DataBean.ListBean> adapterList = new ArrayList<>();
    /**
     * Keeps the last searched text so that refresh and load more repeat the same query. It stays
     * empty until a SearchEvery event arrives.
     */
    String nameOrId = "";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so this view receives SearchEvery
        // events only while it exists.
        EventBus.getDefault().register(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshlayout);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Half a dp on every side of each cell gives a 1 dp line between neighbouring cells, e.g.
        // 0.5 + 0.5 between the two columns.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(DimenUtils.dp2px(0.5), DimenUtils.dp2px(0.5), DimenUtils.dp2px(0.5), DimenUtils.dp2px(0.5));
            }
        });
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isLoadMore = true;
                // The page number advances before the request, and onNetError steps it back if the
                // request fails. Example: with pages 1 and 2 loaded, pageNum becomes 3, and a
                // failure returns it to 2, so the next pull asks for page 3 again.
                pageNum++;
                searchLive(nameOrId);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                isLoadMore = false;
                // Refresh restarts at page 1, and onSuccess then replaces the whole list instead
                // of appending to it.
                pageNum = 1;
                searchLive(nameOrId);

            }
        });

    }


    /**
     * Runs on the main thread because it clears the list and starts a request. The query is stored
     * so that refresh and load more reuse it. isLoadMore is cleared here so that onSuccess
     * replaces the list instead of appending to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearch(SearchEvery searchEvery) {
        pageNum = 1;
        isLoadMore = false;
        // Once a result has been shown, adapterList is this same object, so the grid empties at
        // once while the new search is in flight.
        list.clear();
        myAdapter.notifyDataSetChanged();
        nameOrId = searchEvery.nameOrId;
        searchLive(nameOrId);
    }

    /**
     * Requests one page of results of type "living" for the given text, with the current pageSize
     * and pageNum and the user's token and id. The answer reaches the callback below on the main
     * thread.
     */
    public void searchLive(String nameOrId) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).searchAchor(UiUtils.getToken(), pageSize, pageNum, nameOrId, UiUtils.getUserId(), "living"), new ApiMyCallBack<NewSearchBean>() {
            @Override
            public void onSuccess(NewSearchBean newSearchBean) {
                // There are three cases by flag. Refresh replaces the list and closes the header.
                // Load more appends the page and closes the footer. With neither flag set, the
                // result replaces the list and the layout is left alone. Example: after page 1 and
                // one load-more page of 10 each, list holds 20 items.
                if (isRefresh) {
                    list = newSearchBean.data.list;
                    myAdapter.setData(list);
                    myAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                }

                if (isLoadMore) {
                    // Appends into the list object the adapter already holds, then sets it again
                    // so that adapterList and list stay the same object.
                    list.addAll(newSearchBean.data.list);
                    myAdapter.setData(list);
                    myAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadmore();
                }

                if (!isLoadMore && !isRefresh) {
                    list = newSearchBean.data.list;
                    for (int i = 0; i < list.size(); i++) {
                        // Each title of the new page is written to the error log under the tag
                        // "https".
                        Log.e("https", list.get(i).title);
                    }
                    myAdapter.setData(list);
                    myAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNetError(String e) {
                if (isLoadMore) {
                    pageNum--;
                }
                // Both indicators are closed whatever the gesture was, so neither the header nor
                // the footer keeps spinning after a failure.
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Creates the CompositeSubscription on first use, and again after onUnsubscribe has set it to
     * null. The request runs on an io thread, and its callbacks arrive on the main thread, where
     * they can touch the views.
     */
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }

        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void onUnsubscribe() {
        //取消订阅
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            // An RxJava CompositeSubscription that has been unsubscribed also cancels anything
            // added to it later. For that reason it is dropped here, and addSubscription builds a
            // fresh one.
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled before the view goes away, so no callback touches
        // refreshLayout or the adapter afterwards. Unregistering pairs with the register call in
        // onViewCreated, which EventBus would reject as a second registration if the view were
        // created again while still registered.
        onUnsubscribe();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Binds adapterList to cells inflated from attentionliveitem. setData points adapterList at
     * the fragment's list, and the caller must call notifyDataSetChanged after setData.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(mContext, R.layout.attentionliveitem, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final NewSearchBean.DataBean.ListBean listBean = adapterList.get(position);
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            ImageLoader.loadCircleImage(listBean.userImageUrl, myViewHolder.iv_portrait);
            GlideApp.with(mContext).load(listBean.imageUrl).error(R.drawable.place_lives).centerCrop().into(myViewHolder.iv_conver);
            myViewHolder.tv_des.setText(listBean.title);
            myViewHolder.tv_userName.setText(listBean.userName);
            // The play icon and the time text are hidden on every bind, so a recycled cell never
            // shows them.
            myViewHolder.iv_play.setVisibility(View.INVISIBLE);
            myViewHolder.tv_times.setVisibility(View.INVISIBLE);
            // Status 2 shows the live icon and status 4 shows the playback icon. Any other value
            // clears the icon.
            if (listBean.status == 2) {
                myViewHolder.iv_liveOn.setImageResource(R.drawable.liveon);
            } else if (listBean.status == 4) {
                myViewHolder.iv_liveOn.setImageResource(R.drawable.playback);
            } else {
                myViewHolder.iv_liveOn.setImageDrawable(null);
            }

            // The pay check below always sets tv_fufei's final visibility. The visibility set here
            // therefore lasts only for iv_jiami.
            if (listBean.pwdStatus == 1) {
                myViewHolder.tv_fufei.setVisibility(View.INVISIBLE);
                myViewHolder.iv_jiami.setVisibility(View.INVISIBLE);
            } else {
                myViewHolder.iv_jiami.setVisibility(View.VISIBLE);
            }

            //0表示免费,非0表示付费
            if (listBean.pay == 0) {
                myViewHolder.tv_fufei.setVisibility(View.INVISIBLE);
            } else {
                myViewHolder.tv_fufei.setVisibility(View.VISIBLE);
                myViewHolder.tv_fufei.setText(listBean.pay + "");
            }

            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies every loaded result, not just the tapped one, and position marks
                    // which one was tapped. pageNum and searchWhat carry the current search.
                    // Status 2 sets isLive false and status 4 sets it true, and any other status
                    // leaves the InnerLiveBean default.
                    LiveBean liveBean = new LiveBean();
                    ArrayList<InnerLiveBean> innerLiveBeanList = new ArrayList<InnerLiveBean>();
                    for (int i = 0; i < adapterList.size(); i++) {
                        NewSearchBean.DataBean.ListBean listBean1 = adapterList.get(i);
                        InnerLiveBean innerLiveBean = new InnerLiveBean();
                        innerLiveBean.achorId = listBean1.userId;
                        innerLiveBean.livingId = listBean1.livingId;
                        innerLiveBean.pullUrl = listBean1.pullUrl;
                        if (listBean1.status == 2) {
                            innerLiveBean.isLive = false;
                        } else if (listBean1.status == 4) {
                            innerLiveBean.isLive = true;
                        }
                        innerLiveBean.coverLive = listBean1.imageUrl;
                        innerLiveBean.pwdStatus = listBean1.pwdStatus;
                        innerLiveBean.pay = listBean1.pay;
                        innerLiveBean.isRead = listBean1.see;
                        innerLiveBeanList.add(innerLiveBean);
                    }
                    liveBean.data = innerLiveBeanList;
                    liveBean.position = position;
                    liveBean.pageSize = 10;
                    liveBean.pageNum=pageNum;
                    liveBean.searchWhat=nameOrId;
                    liveBean.type = 24;
                    // Posted sticky before the activity starts, so a subscriber that registers
                    // afterwards still receives this LiveBean.
                    EventBus.getDefault().postSticky(liveBean);
                    Intent intent = new Intent(mContext, RootActivity.class);
                    mContext.startActivity(intent);
                }
            });


        }

        @Override
        public int getItemCount() {
            return adapterList.size();
        }

        /**
         * Keeps the passed reference itself, so later changes to that list show in the grid after
         * notifyDataSetChanged.
         */
        public void setData(List<NewSearchBean.DataBean.ListBean> list) {
            adapterList = list;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_conver;
            TextView tv_des;
            TextView tv_times;
            TextView tv_userName;
            ImageView iv_portrait;
            ImageView iv_jiami;
            TextView tv_fufei;
            ImageView iv_play;
            ImageView iv_liveOn;

            public MyViewHolder(View itemView) {
                super(itemView);
                iv_conver = (ImageView) itemView.findViewById(R.id.iv_cover);
                tv_des = (TextView) itemView.findViewById(R.id.tv_des);
                tv_times = (TextView) itemView.findViewById(R.id.tv_times);
                tv_userName = (TextView) itemView.findViewById(R.id.tv_username);
                iv_portrait = (ImageView) itemView.findViewById(R.id.iv_portrait);
                iv_jiami = (ImageView) itemView.findViewById(R.id.jiami);
                tv_fufei = (TextView) itemView.findViewById(R.id.tv_fufei);
                iv_liveOn = (ImageView) itemView.findViewById(R.id.iv_liveon);
                iv_play = (ImageView) itemView.findViewById(R.id.iv_play);
            }
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; requests go straight through ApiClient in searchLive.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_live;
    }

    @Override
    public void lazeLoad() {

    }
}
