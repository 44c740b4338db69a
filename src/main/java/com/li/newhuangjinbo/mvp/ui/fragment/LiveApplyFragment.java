/*
 * Lists the current user's live applications, ten per page, in a pull-to-refresh list. The first
 * fetch is sent when the lazy load fires; pulling down resets to page 1 and pulling up requests
 * the next page. The presenter answers through addData, refreshComplete or loadMoreComplete, or
 * switches the status view to empty or error. The page number and the two mode flags are shared
 * between the listener and these callbacks.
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
import com.li.newhuangjinbo.mvp.Iview.ILiveApply;
import com.li.newhuangjinbo.mvp.adapter.LiveApplyAdapter;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;
import com.li.newhuangjinbo.mvp.presenter.LiveApplyPresenter;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class LiveApplyFragment extends LazyLoadFragment<LiveApplyPresenter> implements ILiveApply {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Sent with each request so the presenter can tell a pull-down refresh from a load-more; both
     * stay false on the first load.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Passed to the adapter with every data set.
     */
    private String type = "apply";
    private LiveApplyAdapter liveApplyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.loveapplyfragment;
    }

    @Override
    public void lazeLoad() {
        // First request: page 1 with both flags false, so it counts as neither a refresh nor a
        // load-more.
        mPresenter.getDataFromNet(UiUtils.getToken(), pageSize, pageNum, isRefresh, isLoadMore, UiUtils.getUserId());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isLoadMore = true;
                // The page advances before the request, e.g. from 1 to 2, so the request asks for
                // the page after the one shown.
                pageNum++;
                mPresenter.getDataFromNet(UiUtils.getToken(), pageSize, pageNum, isRefresh, isLoadMore, UiUtils.getUserId());
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                isLoadMore = false;
                // A refresh always restarts from page 1.
                pageNum = 1;
                mPresenter.getDataFromNet(UiUtils.getToken(), pageSize, pageNum, isRefresh, isLoadMore, UiUtils.getUserId());

            }
        });
    }

    @Override
    public LiveApplyPresenter getPresenter() {
        return new LiveApplyPresenter(this);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {
        if (multipleStatusView != null) {
            multipleStatusView.showError();
        }
    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {
        if (multipleStatusView != null) {
            multipleStatusView.showEmpty();
        }
    }

    @Override
    public void addData(HotLiveBean hotLiveBean) {
        // Each call builds a new adapter and attaches it, replacing any earlier one.
        liveApplyAdapter = new LiveApplyAdapter(mContext);
        List<HotLiveBean.DataBean.ListBean> list = hotLiveBean.getData().getList();
        // The adapter gets the current page number and the apply type along with the list.
        liveApplyAdapter.setData(list, pageNum,type);
        recyclerview.setAdapter(liveApplyAdapter);
    }

    @Override
    public void refreshComplete(List<HotLiveBean.DataBean.ListBean> list) {
        // An adapter created here is attached to the RecyclerView, as in addData.
        if(liveApplyAdapter == null){
            liveApplyAdapter = new LiveApplyAdapter(mContext);
            recyclerview.setAdapter(liveApplyAdapter);
        }
        liveApplyAdapter.setData(list, pageNum,type);
        liveApplyAdapter.notifyDataSetChanged();
        // The list replaces the empty view that a first load without lives left shown.
        if (multipleStatusView != null) {
            multipleStatusView.showContent();
        }
        // Ends the pull-down refresh animation once the data is in place.
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreComplete(List<HotLiveBean.DataBean.ListBean> list) {
        if(liveApplyAdapter == null){
            liveApplyAdapter = new LiveApplyAdapter(mContext);
        }
        // pageNum has already advanced in onLoadmore, so the adapter is told which page this list
        // is.
        liveApplyAdapter.setData(list, pageNum,type);
        liveApplyAdapter.notifyDataSetChanged();
        // Ends the load-more animation.
        refreshLayout.finishLoadmore();
    }
}
