/*
 * Lists the user's notifications with pull-to-refresh and load-more. When there is nothing to
 * show, it shows an empty layout whose button posts a ToMain event. onViewCreated registers for
 * EventBus and requests page 1 with the user's token and id. Results return through the
 * IFindAdvance callbacks below. A RefreshMessage event repeats the request with whatever page and
 * flags are current. The adapter is attached to the list only once a non-empty result arrives.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.IFindAdvance;
import com.li.newhuangjinbo.mvp.adapter.NoticeAdapter;
import com.li.newhuangjinbo.mvp.event.RefreshMessage;
import com.li.newhuangjinbo.mvp.event.ToMain;
import com.li.newhuangjinbo.mvp.moudle.NotificationMoudle;
import com.li.newhuangjinbo.mvp.presenter.FindAdvancePressenter;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindAdvanceFragment extends LazyLoadFragment<FindAdvancePressenter> implements IFindAdvance, View.OnClickListener {

    @BindView(R.id.statusview)
    MultipleStatusView statusview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_tomain)
    TextView tv_toMain;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Refresh and load-more flags sent to the presenter; both are false for the first request.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    private int pageSize = 10;
    /**
     * 1-based page number: refresh sets it to 1, and each load-more adds one before requesting.
     */
    private int pageNum = 1;
    private NoticeAdapter noticeAdapter;

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public FindAdvancePressenter getPresenter() {
        return new FindAdvancePressenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_findadvance;
    }

    @Override
    public void lazeLoad() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, pairing one subscription with each
        // created view.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        noticeAdapter = new NoticeAdapter(mContext);
        // The first request uses page 1 with both flags false, before the refresh listener is
        // attached.
        mPresenter.getNotification(UiUtils.getToken(), UiUtils.getUserId(), pageSize, pageNum, isRefresh, isLoadMore);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isLoadMore = true;
                pageNum++;
                mPresenter.getNotification(UiUtils.getToken(), UiUtils.getUserId(), pageSize, pageNum, isRefresh, isLoadMore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                isLoadMore = false;
                pageNum = 1;
                mPresenter.getNotification(UiUtils.getToken(), UiUtils.getUserId(), pageSize, pageNum, isRefresh, isLoadMore);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(RefreshMessage refreshMessage) {
        // Repeats the last request state: after two load-mores it asks again for page 3 with
        // isLoadMore true.
        mPresenter.getNotification(UiUtils.getToken(), UiUtils.getUserId(), pageSize, pageNum, isRefresh, isLoadMore);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_tomain)
    @Override
    public void onClick(View view) {
        // Only the tv_tomain id is handled; posting ToMain leaves the response to whichever
        // subscriber receives it.
        switch (view.getId()) {
            case R.id.tv_tomain:
                ToMain toMain = new ToMain();
                EventBus.getDefault().post(toMain);
                break;
        }
    }

    @Override
    public void addMyData(List<NotificationMoudle.DataBean> noticeMoudles) {
        // An empty result shows the empty view.
        if (noticeMoudles.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.INVISIBLE);
            noticeAdapter.setData(noticeMoudles);
            // The adapter is attached here rather than in onViewCreated, so an empty first result
            // leaves the list without an adapter until data arrives.
            recyclerView.setAdapter(noticeAdapter);
        } else {
            recyclerView.setVisibility(View.INVISIBLE);
            // INVISIBLE keeps the list's layout space while the empty layout is shown.
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterRefresh(List<NotificationMoudle.DataBean> noticeMoudles) {
        // Returns once unbinding has cleared the views, for example when a response arrives after
        // the view was destroyed.
        if (refreshLayout == null) {
            return;
        }
        // addMyData switches between the list and the empty view and attaches the adapter; the
        // setData and notify that follow repeat the update on the same adapter.
        addMyData(noticeMoudles);
        noticeAdapter.setData(noticeMoudles);
        noticeAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    @Override
    public void afterLoadMore(List<NotificationMoudle.DataBean> noticeMoudles) {
        if (refreshLayout == null) {
            return;
        }
        // Unlike afterRefresh, this leaves the visibility of the list and the empty view
        // unchanged.
        noticeAdapter.setData(noticeMoudles);
        noticeAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void finishRefresh() {
        // The null check covers calls that arrive after the views were unbound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }
}
