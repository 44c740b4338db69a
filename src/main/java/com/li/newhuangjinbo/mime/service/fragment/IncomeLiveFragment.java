/*
 * Shows the live-stream income records as a paged list inside a SmartRefreshLayout that supports
 * pull-to-refresh and load-more. Views are bound in onCreateView, then onViewCreated asks the
 * presenter for page 1 of flow type 2. getData builds the layout manager and adapter, fills them
 * and installs the refresh and load-more listener. afterRefresh and afterLoadMore then pass new
 * lists to that same adapter. The page counter and the isRefresh/isLoadMore pair are shared state
 * sent with every request, and an empty-list placeholder is shown or hidden from the list size.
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
import com.li.newhuangjinbo.mime.service.adapter.InComeLiveAdapter;
import com.li.newhuangjinbo.mime.service.entity.MoneyFlowListBean;
import com.li.newhuangjinbo.mime.service.presenter.IncomeLivePresenter;
import com.li.newhuangjinbo.mime.service.view.IIncomeLive;
import com.li.newhuangjinbo.util.RecycleViewOnBottomListener.ScrollLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * 功能描述：收益显示之直播页面
 */
public class IncomeLiveFragment extends LazyLoadFragment<IncomeLivePresenter> implements IIncomeLive {
    /**
     * Set in onCreateView and released in onDestroyView; unbinding a second time throws
     * IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.income_live_ry)
    RecyclerView incomeLiveRy;
    //用于刷新包含RecyclerView的布局
    @BindView(R.id.income_live_ref)
    SmartRefreshLayout incomeLiveRef;
    //布局对象
    @BindView(R.id.income_live_null)
    RelativeLayout incomeLiveNull;

    /**
     * A new instance is made on each getData call, and it stays null until getData first runs, so
     * afterRefresh and afterLoadMore rely on getData having come first.
     */
    private InComeLiveAdapter adapter;

    /**
     * Filled in initData, which must run before getData because the layout manager and adapter are
     * both built from it.
     */
    private Context context;

    /**
     * Page number sent with each request. It starts at 1, goes up by one per load-more and goes
     * back to 1 on refresh: after the first load, two load-mores ask for pages 2 and 3, then a
     * refresh asks for page 1 again.
     */
    private int page = 1;
    public int pageSize = 10;

    /**
     * Both flags start false, so the first request is neither a refresh nor a load-more; the
     * listener sets exactly one of them before each later request.
     */
    public boolean isRefresh;
    public boolean isLoadMore;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, so the views exist by the time results come
        // back.
        initData();

    }

    private void initData() {
        context = getActivity();
        //1 视频 2 直播
        mPresenter.userMoneyFlowList(2, page, pageSize, isRefresh, isLoadMore);
    }

    @Override
    public IncomeLivePresenter getPresenter() {
        return new IncomeLivePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_live;
    }

    /**
     * Left empty because the first load is started from onViewCreated instead.
     */
    @Override
    public void lazeLoad() {

    }

    @Override
    public void getData(List<MoneyFlowListBean.DataBean> dataBeans) {
        //结束下拉刷新和上拉加载的显示
        if (incomeLiveRef != null) {
            // incomeLiveRef is null once onDestroyView has cleared the bindings; stopping both
            // indicators covers whichever gesture started the request.
            incomeLiveRef.finishLoadmore();
            incomeLiveRef.finishRefresh();
        }
        // A fresh layout manager and adapter are made on every call, so rows held by the previous
        // adapter are dropped and only dataBeans is shown.
        ScrollLinearLayoutManager scrollLinearLayoutManager = new ScrollLinearLayoutManager(context);
        scrollLinearLayoutManager.setScrollEnabled(false);
        incomeLiveRy.setLayoutManager(scrollLinearLayoutManager);
        adapter = new InComeLiveAdapter(context);
        incomeLiveRy.setAdapter(adapter);
        adapter.setAdapterData(dataBeans);
        adapter.notifyDataSetChanged();
        // Load-more is enabled here, once a first list has arrived, and the listener below is
        // installed again on every getData call.
        incomeLiveRef.setEnableLoadmore(true);
        //下拉刷新和加载更多
        incomeLiveRef.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isLoadMore = true;
                page += 1;
                mPresenter.userMoneyFlowList(2, page, pageSize, isRefresh, isLoadMore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                isLoadMore = false;
                page = 1;
                mPresenter.userMoneyFlowList(2, page, pageSize, isRefresh, isLoadMore);

            }


        });
        if (dataBeans.size() == 0) {
            incomeLiveNull.setVisibility(View.VISIBLE);
        } else {
            incomeLiveNull.setVisibility(View.GONE);
        }


    }

    @Override
    public void afterRefresh(List<MoneyFlowListBean.DataBean> dataBeans) {
        if (dataBeans.size() == 0) {
            incomeLiveNull.setVisibility(View.VISIBLE);
        } else {
            incomeLiveNull.setVisibility(View.GONE);
        }
        adapter.setAdapterData(dataBeans);
        adapter.notifyDataSetChanged();
        incomeLiveRef.finishRefresh();

    }

    @Override
    public void afterLoadMore(List<MoneyFlowListBean.DataBean> dataBeans) {
        // Leaves the empty placeholder as it is, so it keeps the state set by the last getData or
        // afterRefresh.
        adapter.setAdapterData(dataBeans);
        adapter.notifyDataSetChanged();
        incomeLiveRef.finishLoadmore();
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
        // Stops both indicators so that neither spinner keeps running after a failed request.
        incomeLiveRef.finishLoadmore();
        incomeLiveRef.finishRefresh();

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the three annotated view fields from the inflated view; the returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView; from then on the bound view fields are null.
        unbinder.unbind();
    }
}
