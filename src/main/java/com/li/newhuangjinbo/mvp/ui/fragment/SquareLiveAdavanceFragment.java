/*
 * Shows a paged list of live advance entries through a LiveAdvancePresenter. The fragment requests
 * page 1 when its view is created. After that it requests again on pull-to-refresh, which resets
 * the page to 1, and on load-more, which increments it; each request carries the two mode flags.
 * The presenter reports back through the ILiveAdvance callbacks: addData creates and attaches the
 * adapter, while refreshComplete and loadMoreComplete hand the adapter new data and end the
 * matching indicator. Both completion callbacks use the adapter made by addData, so addData has to
 * run before either of them.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.ILiveAdvance;
import com.li.newhuangjinbo.mvp.adapter.LiveAdavanceAdapter;
import com.li.newhuangjinbo.mvp.moudle.LiveAdavanceBean;
import com.li.newhuangjinbo.mvp.presenter.LiveAdvancePresenter;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class SquareLiveAdavanceFragment extends LazyLoadFragment<LiveAdvancePresenter> implements ILiveAdvance {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    /**
     * Number of entries requested per page, sent unchanged with every request.
     */
    private int pageSize = 10;
    /**
     * 1-based page index: after two load-more gestures it is 3, and a refresh sets it back to 1.
     */
    private int pageNum = 1;
    /**
     * Both flags start false, so the first request is sent with neither the refresh nor the
     * load-more mode set.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    private LiveAdavanceAdapter liveAdavanceAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.live_advance;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        // Runs after initRecyclerView, so the list already has its layout manager and refresh
        // listener when the first request goes out.
        mPresenter.getDataFromNet(UiUtils.getToken(), pageNum, pageSize, isRefresh, isLoadMore);
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshlayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                isLoadMore = true;
                // The page advances before the request, so the first load-more asks for page 2.
                pageNum++;
                mPresenter.getDataFromNet(UiUtils.getToken(), pageNum, pageSize, isRefresh, isLoadMore);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                isLoadMore = false;
                // Refresh restarts from the first page, whatever page load-more had reached.
                pageNum = 1;
                mPresenter.getDataFromNet(UiUtils.getToken(), pageNum, pageSize, isRefresh, isLoadMore);
            }
        });
    }

    @Override
    public void lazeLoad() {

    }

    @Override
    public LiveAdvancePresenter getPresenter() {
        // The presenter is built with this fragment as its view, so its results come back through
        // the callbacks below.
        return new LiveAdvancePresenter(this);
    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void addData(List<LiveAdavanceBean.DataBean> data) {
        // A new adapter is created and attached on every call, replacing any earlier one.
        liveAdavanceAdapter = new LiveAdavanceAdapter(mContext);
        liveAdavanceAdapter.setData(data);
        recyclerview.setAdapter(liveAdavanceAdapter);
    }

    @Override
    public void refreshComplete(List<LiveAdavanceBean.DataBean> dataBeans) {
        // Requires the adapter made in addData; if a refresh finishes before addData has run,
        // liveAdavanceAdapter is still null here.
        liveAdavanceAdapter.setData(dataBeans);
        liveAdavanceAdapter.notifyDataSetChanged();
        refreshlayout.finishRefresh();
    }

    @Override
    public void loadMoreComplete(List<LiveAdavanceBean.DataBean> dataBeans) {
        // Same precondition as refreshComplete; finishLoadmore then ends the load-more state of
        // the refresh layout.
        liveAdavanceAdapter.setData(dataBeans);
        liveAdavanceAdapter.notifyDataSetChanged();
        refreshlayout.finishLoadmore();
    }
}
