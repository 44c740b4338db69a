/*
 * Shows a paged, vertically scrolling list of live entries through a PasswordAdapter inside a
 * LazyLoadFragment. lazeLoad calls autoRefresh, whose onRefresh callback resets pageNum to 1 and
 * asks the presenter for a page. Pulling past the end of the list instead increments pageNum and
 * asks for the next page. The presenter answers through addData, refreshComplete or
 * loadMoreComplete. These share the list and pageNum fields with the listener and stop the
 * matching refresh-layout indicator.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.ILiveColunmFragment;
import com.li.newhuangjinbo.mvp.adapter.PasswordAdapter;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;
import com.li.newhuangjinbo.mvp.presenter.LiveColunmFagmentPresenter;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class LiveColunmFragment extends LazyLoadFragment<LiveColunmFagmentPresenter> implements ILiveColunmFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    private PasswordAdapter passwordAdapter;
    /**
     * pageSize is sent unchanged with every request. pageNum is the 1-based page last requested,
     * so a refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private List<HotLiveBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Passed to the adapter on every setData call, together with the current page number.
     */
    private String type = "lanmu";
    private boolean isRefresh;
    private boolean isLoadMore;


    @Override
    public int getLayoutId() {
        return R.layout.loveapplyfragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Auto load-more fires onLoadmore when the list reaches its end, without the user having
        // to pull.
        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                isLoadMore = true;
                // Incremented before the request so the presenter receives the page after the last
                // one loaded.
                ++pageNum;
                mPresenter.getDataFromNet(pageSize, pageNum, UiUtils.getToken(), isLoadMore, isRefresh, UiUtils.getUserId());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = false;
                isLoadMore = false;
                // Reset so that the first load-more after a refresh asks for page 2.
                pageNum = 1;
                mPresenter.getDataFromNet(pageSize, pageNum, UiUtils.getToken(), isLoadMore, isRefresh, UiUtils.getUserId());
            }
        });
    }

    @Override
    public LiveColunmFagmentPresenter getPresenter() {
        return new LiveColunmFagmentPresenter(this);
    }

    @Override
    public void showEmptyView() {
        MultipleStatusView statusView = multipleStatusView;
    }

    @Override
    public void showErrorView() {
        MultipleStatusView statusView = multipleStatusView;
        if (statusView != null) {
            statusView.showError();
        }
    }

    @Override
    public void lazeLoad() {
        // The first fetch goes through the same onRefresh path as a manual pull, so pageNum starts
        // at 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void addData(HotLiveBean hotLiveBean) {
        Log.e("htt", "现在改成了加密直播");
        if (passwordAdapter == null) {
            passwordAdapter = new PasswordAdapter(mContext);

        }
        // Empties the old list object before the field is pointed at the list from the response.
        // That new list becomes the one loadMoreComplete appends to.
        list.clear();
        list = hotLiveBean.getData().getList();
        passwordAdapter.setData(list, pageNum, type);
        // The adapter is attached again on every call, so the first response also installs it on
        // the RecyclerView.
        recyclerview.setAdapter(passwordAdapter);
        passwordAdapter.notifyDataSetChanged();
        //完成刷新逻辑(停止刷新)
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void refreshComplete(List<HotLiveBean.DataBean.ListBean> list) {
        if (passwordAdapter == null) {
            passwordAdapter = new PasswordAdapter(mContext);
        }
        // Passes the given list straight to the adapter without storing it in this.list. A later
        // load-more therefore appends to whatever list addData last stored.
        passwordAdapter.setData(list, pageNum, type);
    }

    @Override
    public void loadMoreComplete(List<HotLiveBean.DataBean.ListBean> list) {
        if (passwordAdapter == null) {
            passwordAdapter = new PasswordAdapter(mContext);

        }
        // Appends the new page to the accumulated list and sends the whole list to the adapter, so
        // 10 rows after page 1 become 20 after page 2.
        this.list.addAll(list);
        passwordAdapter.setData(this.list, pageNum, type);
        passwordAdapter.notifyDataSetChanged();
        //完成刷新逻辑(停止刷新)
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }
}
