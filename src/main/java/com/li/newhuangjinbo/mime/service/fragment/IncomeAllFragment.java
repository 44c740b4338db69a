/*
 * Shows the full income flow list (type 0) in a pull-to-refresh RecyclerView, loaded page by page
 * through IncomeAllPresenter. onViewCreated requests page 1. The presenter answers through getData
 * the first time, afterRefresh after a pull-down and afterLoadMore after a pull-up. The page
 * counter and the isRefresh and isLoadMore flags are shared by the listener and every request, and
 * each request passes both flags along with the page. ButterKnife binds the views in onCreateView
 * and clears them in onDestroyView.
 */
package com.li.newhuangjinbo.mime.service.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mime.service.adapter.InComeAllAdapter;
import com.li.newhuangjinbo.mime.service.entity.MoneyFlowListBean;
import com.li.newhuangjinbo.mime.service.presenter.IncomeAllPresenter;
import com.li.newhuangjinbo.mime.service.view.IIncomeAll;
import com.li.newhuangjinbo.util.RecycleViewOnBottomListener.ScrollLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * 功能描述：收益显示之全部页面
 */
public class IncomeAllFragment extends LazyLoadFragment<IncomeAllPresenter> implements IIncomeAll {
    Unbinder unbinder;
    @BindView(R.id.income_all_ry)
    RecyclerView incomeAllRy;
    //用于刷新包含RecyclerView的布局
    @BindView(R.id.income_all_ref)
    SmartRefreshLayout incomeAllRef;
    //布局对象
    @BindView(R.id.income_all_null)
    RelativeLayout incomeAllNull;

    private InComeAllAdapter adapter;

    private Context context;

    /**
     * Starts at 1. onRefresh resets it to 1 and onLoadmore adds 1 before requesting, so after two
     * pull-ups the request asks for page 3.
     */
    private int page = 1;
    public int pageSize = 10;

    /**
     * Both are false for the first request, and the listener sets exactly one of them to true
     * before each later request.
     */
    public boolean isRefresh;
    public boolean isLoadMore;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();

    }

    /**
     * context must be set before the presenter answers, because getData uses it to build the
     * layout manager and the adapter.
     */
    private void initData() {
        context = getActivity();
        //0 全部 1 视频 2 直播
        mPresenter.userMoneyFlowList(0, page, pageSize, isRefresh, isLoadMore);
    }

    @Override
    public IncomeAllPresenter getPresenter() {
        return new IncomeAllPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_all;
    }

    @Override
    public void lazeLoad() {

    }

    @Override
    public void getData(List<MoneyFlowListBean.DataBean> dataBeans) {
        //结束下拉刷新和上拉加载的显示
        if (incomeAllRef != null) {
            incomeAllRef.finishLoadmore();
            incomeAllRef.finishRefresh();
        }
        // Each getData call builds a new layout manager and adapter, replacing any earlier ones,
        // and turns scrolling off on the manager.
        ScrollLinearLayoutManager scrollLinearLayoutManager = new ScrollLinearLayoutManager(context);
        scrollLinearLayoutManager.setScrollEnabled(false);
        incomeAllRy.setLayoutManager(scrollLinearLayoutManager);
        adapter = new InComeAllAdapter(context);
        incomeAllRy.setAdapter(adapter);
        adapter.setAdapterData(dataBeans);
        adapter.notifyDataSetChanged();
        incomeAllRef.setEnableLoadmore(true);
        //下拉刷新和加载更多
        incomeAllRef.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isLoadMore = true;
                page += 1;
                mPresenter.userMoneyFlowList(0, page, pageSize, isRefresh, isLoadMore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                isLoadMore = false;
                // Resetting to 1 means the next pull-up fetches page 2 again.
                page = 1;
                mPresenter.userMoneyFlowList(0, page, pageSize, isRefresh, isLoadMore);

            }


        });
        // dataBeans must not be null here. An empty list shows the empty placeholder and a
        // non-empty one hides it.
        if (dataBeans.size() == 0) {
            incomeAllNull.setVisibility(View.VISIBLE);
        } else {
            incomeAllNull.setVisibility(View.GONE);
        }


    }

    @Override
    public void afterRefresh(List<MoneyFlowListBean.DataBean> dataBeans) {
        // Unlike getData, this keeps the existing adapter and only replaces its data, so getData
        // must have run first or adapter is null.
        if (dataBeans.size() == 0) {
            incomeAllNull.setVisibility(View.VISIBLE);
        } else {
            incomeAllNull.setVisibility(View.GONE);
        }
        adapter.setAdapterData(dataBeans);
        adapter.notifyDataSetChanged();
        incomeAllRef.finishRefresh();

    }

    @Override
    public void afterLoadMore(List<MoneyFlowListBean.DataBean> dataBeans) {
        // Unlike afterRefresh, this leaves the empty placeholder as it was.
        adapter.setAdapterData(dataBeans);
        adapter.notifyDataSetChanged();
        incomeAllRef.finishLoadmore();
    }

    @Override
    public void error(String s) {
        t(s);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {
        incomeAllRef.finishLoadmore();
        incomeAllRef.finishRefresh();

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here, before onViewCreated, means the @BindView fields are set by the time
        // initData sends its request.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so the callbacks that use them must not run after this
        // point; only getData checks incomeAllRef for null.
        unbinder.unbind();
    }
}
