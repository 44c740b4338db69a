/*
 * Shows store search results in a vertical list, paged page by page. A SearchEvery event from the
 * EventBus stores the query, resets pageNo and calls searchStore. Pull-to-refresh repeats the
 * stored query from page 1, and load-more repeats it with the next page. Requests go through
 * addSubscription on an io thread and report back on the main thread. There onSuccess replaces or
 * extends list by the isRefresh and isLoadMore flags and passes it to MyAdapter. Tapping a row
 * opens StoreH5Activity with that store's id.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.event.SearchEvery;
import com.li.newhuangjinbo.mvp.moudle.NewSearchBean;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.store.activity.StoreH5Activity;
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

public class SearchStoreFragment extends LazyLoadFragment<BasePresenter> {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    public int pageNo = 1;//当前页（起始页为1）
    public int pageSize = 10;//每页条数(默认为10)
    MyAdapter myAdapter;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Set by the refresh and load-more callbacks and read by onSuccess. getSearch leaves both
     * unchanged, so before any gesture both are false and a search result replaces the list.
     */
    public boolean isRefresh;
    public boolean isLoadMore;
    /**
     * A search or refresh swaps in the server's list object, and load more appends to it. After
     * setData, adapterList is this same object, so changes to one show in the other.
     */
    private List<NewSearchBean.DataBean.ListBean> list = new ArrayList<>();
    List<NewSearchBean.DataBean.ListBean> adapterList = new ArrayList<>();
    /**
     * Stays null until the first SearchEvery event, so a refresh or load more before then sends
     * null as the query.
     */
    private String nameOrId;

    @Override
    public int getLayoutId() {
        return R.layout.search_store;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshlayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
        // One dp on every side of each row, so neighbouring rows are 2 dp apart.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(DimenUtils.dp2px(1), DimenUtils.dp2px(1), DimenUtils.dp2px(1), DimenUtils.dp2px(1));
            }
        });


        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isLoadMore = true;
                // Advanced before the request and stepped back by onNetError if that request
                // fails.
                pageNo++;
                searchStore(nameOrId);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                isLoadMore = false;
                pageNo = 1;
                searchStore(nameOrId);

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearch(SearchEvery searchEvery) {
        // Paging restarts at 1 and the list is emptied at once. Once results have been shown,
        // adapterList is this same object, so the visible rows clear before the new page arrives.
        pageNo = 1;
        list.clear();
        myAdapter.notifyDataSetChanged();
        nameOrId = searchEvery.nameOrId;
        searchStore(nameOrId);
    }

    /**
     * Sends the same search request with the type "store", using pageSize and pageNo. Results are
     * handled on the main thread by the callback below.
     */
    public void searchStore(String nameOrId) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).searchAchor(UiUtils.getToken(), pageSize, pageNo, nameOrId, UiUtils.getUserId(), "store"), new ApiMyCallBack<NewSearchBean>() {
            @Override
            public void onSuccess(NewSearchBean newSearchBean) {
                // Refresh replaces the list and closes the header, load more appends and closes
                // the footer, and with neither flag set the result replaces the list. Example:
                // page 1 plus one load-more page of 10 each give 20 rows.
                if (isRefresh) {
                    list = newSearchBean.data.list;
                    myAdapter.setData(list);
                    myAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                }

                if (isLoadMore) {
                    list.addAll(newSearchBean.data.list);
                    myAdapter.setData(list);
                    myAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadmore();
                }

                if (!isLoadMore && !isRefresh) {
                    list = newSearchBean.data.list;
                    myAdapter.setData(list);
                    myAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNetError(String e) {
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                // The page goes back only after a failed load more, and never below 1. Example: if
                // pageNo 3 fails it returns to 2, so the next load more asks for page 3 again.
                if (isLoadMore && pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Creates the CompositeSubscription on first use, and again after onUnsubscribe has dropped
     * it. Work runs on an io thread, and callbacks arrive on the main thread, where the views may
     * be touched.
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
            // An unsubscribed RxJava CompositeSubscription would also cancel later additions, so
            // it is set to null and rebuilt on the next request.
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first keeps late callbacks away from the destroyed views. Unregistering pairs
        // with the register call in onViewCreated.
        onUnsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; searchStore calls ApiClient directly.
        return null;
    }

    @Override
    public void lazeLoad() {

    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Built once per adapter and set as the background of every row's rl_root, so all rows
         * share this one drawable instance.
         */
        GradientDrawable gradientDrawable = UiUtils.setTextView(Color.parseColor("#ffffff"), 7);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = View.inflate(getContext(), R.layout.search_store_item, null);
            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            final NewSearchBean.DataBean.ListBean listBean = adapterList.get(position);
            myViewHolder.tv_shopName.setText(listBean.storeName);
            ImageLoader.loadCircleImage(listBean.imageUrl, myViewHolder.iv_portrait);
            // A new listener is set on each bind, so a recycled row opens the store it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, StoreH5Activity.class);
                    // If putExtra throws, storeId is sent as 0 instead.
                    try {

                        intent.putExtra("storeId", listBean.storeId);
                    } catch (Exception e) {
                        intent.putExtra("storeId", 0);
                    }
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapterList.size();
        }

        public void setData(List<NewSearchBean.DataBean.ListBean> list) {
            // Keeps the passed reference, so the caller must call notifyDataSetChanged for the
            // list to redraw.
            adapterList = list;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_portrait;
            TextView tv_shopName;
            ImageView iv_toShop;
            RelativeLayout rl_root;

            public MyViewHolder(View itemView) {
                super(itemView);
                iv_portrait = (ImageView) itemView.findViewById(R.id.iv_portrait);
                tv_shopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
                iv_toShop = (ImageView) itemView.findViewById(R.id.iv_toshop);
                rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
                rl_root.setBackgroundDrawable(gradientDrawable);
            }
        }
    }
}
