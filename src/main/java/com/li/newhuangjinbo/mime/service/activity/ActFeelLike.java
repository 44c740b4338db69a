/*
 * Shows a paged list of suggested people fetched from the server, with pull-to-refresh and
 * load-more. Every resume reloads page 1 and attaches the adapter to the list; refresh replaces
 * the items and load-more appends to them. The page number and the data list live in fields, while
 * each request carries its own copies of the refresh and load-more flags, so a response is handled
 * in the mode it was sent in.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivity;
import com.li.newhuangjinbo.mvp.adapter.FeelLikeAdapter;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.FeelLikeModle;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActFeelLike extends BaseActivity {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    RefreshLayout refreshLayout;
    private FeelLikeAdapter adapter;
    private List<FeelLikeModle.DataBean> data;
    private boolean isRefresh, isLoadMore;
    /**
     * pageNum is the last page requested: load-more advances it before sending, and a failed
     * load-more steps it back.
     */
    private int pageSize = 10, pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_feel_like;
    }

    @Override
    protected void addListeners() {

    }

    @Override
    protected void setData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("可能感兴趣的人");
        // Binding has to come before initRecyclerView, which reads the bound views.
        ButterKnife.bind(this);
        initRecyclerView();
    }

    /**
     * Reloads on every resume from page 1 with both flags cleared, so the initial-load branch
     * runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        isRefresh = false;
        isLoadMore = false;
        getData(pageNum, pageSize, isRefresh, isLoadMore);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The adapter is built here but is handed to the RecyclerView only by the initial-load
        // branch of getData.
        adapter = new FeelLikeAdapter(mContext);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                isRefresh = false;
                pageNum++;
                getData(pageNum, pageSize, isRefresh, isLoadMore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                isLoadMore = false;
                pageNum = 1;
                getData(pageNum, pageSize, isRefresh, isLoadMore);
            }
        });
    }

    /**
     * The request runs on the IO scheduler and its result arrives on the main thread, so the
     * callback can touch views directly. The final isRefresh and isLoadMore parameters hide the
     * fields, so a later pull does not change how this response is treated.
     */
    public void getData(int pageNo, int pageSize, final boolean isRefresh, final boolean isLoadMore) {
        ApiClient.retrofit().create(ApiService.class).feelLike(UiUtils.getToken(), UiUtils.getUserId(), pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<FeelLikeModle>() {
                    @Override
                    public void onSuccess(FeelLikeModle modle) {
                        if (isRefresh) {
                            data = modle.getData();
                            adapter.setData(data);
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        }
                        // Appends the new page to the current list, creating one if none exists
                        // yet; a null page leaves the list unchanged but still ends the load-more
                        // animation.
                        if (isLoadMore) {
                            if (modle.getData() != null) {
                                if (data == null) {
                                    data = new ArrayList<>();
                                }
                                data.addAll(modle.getData());
                            }
                            adapter.setData(data);
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        }
                        // Neither flag set means the onResume load: the list is replaced and the
                        // adapter attached to the RecyclerView.
                        if (!isLoadMore && !isRefresh) {
                            data = modle.getData();
                            adapter.setData(data);
                            recyclerView.setAdapter(adapter);
                        }

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        }
                        if (isLoadMore) {
                            // Undoes the increment from onLoadmore, so the next load-more asks for
                            // the same page again; for example, if page 3 fails, pageNum goes back
                            // to 2 and the next pull requests 3 again.
                            pageNum--;
                            refreshLayout.finishLoadmore();
                        }
                    }
                });

    }
}
