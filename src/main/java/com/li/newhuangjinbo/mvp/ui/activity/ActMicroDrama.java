/*
 * Shows a vertical, paged list of micro-drama items. onCreate asks the presenter for page 1.
 * Pull-to-refresh resets to page 1, and load-more moves to the next page. The presenter answers
 * through addData, refreshComplete and loadMoreComplete, which fill or notify the shared adapter
 * and stop the refresh spinner. The activity is registered on EventBus from onCreate until
 * onDestroy, and two main-thread subscribers update a single item's follow flag or the adapter's
 * save state.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mvp.Iview.ISquareMicroDrama;
import com.li.newhuangjinbo.mvp.adapter.SquareMicroDramaAdapter;
import com.li.newhuangjinbo.mvp.event.ActMicroDramaEvent;
import com.li.newhuangjinbo.mvp.moudle.RefreshSaveState;
import com.li.newhuangjinbo.mvp.moudle.WeiJuBean;
import com.li.newhuangjinbo.mvp.presenter.SquareMicroDramaPresenter;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActMicroDrama extends MvpBaseActivity<SquareMicroDramaPresenter> implements ISquareMicroDrama {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created lazily by whichever presenter callback runs first, so every callback null-checks it
     * before use.
     */
    private SquareMicroDramaAdapter squareMicroDramaAdapter;
    /**
     * Each request asks for page pageNumber at pageSize items; pageNumber starts at 1 and goes 1,
     * 2, 3 as the user loads more.
     */
    private int pageSize = 10;
    private int pageNumber = 1;
    private int type = 0;
    /**
     * Sent with every request: refresh is (true, false), load-more is (false, true) and the first
     * load is (false, false).
     */
    private boolean isRefresh, isLoadMore;
    /**
     * All requests in this class go through this instance.
     */
    private SquareMicroDramaPresenter mPresenter = new SquareMicroDramaPresenter(this);
    /**
     * Replaced wholesale by addData; updateList indexes into it by the position carried in an
     * event.
     */
    private List<WeiJuBean.DataBean.ListBean> mList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("影视");
        intiRecyclerView();
        // Falls back to 0 when the launching intent carries no "type" extra.
        type = getIntent().getIntExtra("type", 0);
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods only
        // receive events while the activity exists.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isLoadMore = true;
                // Advanced before the request, so the first load-more after the initial load asks
                // for page 2.
                pageNumber++;

                mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), pageSize, pageNumber, isRefresh, isLoadMore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                isLoadMore = false;
                // Back to the first page so the refreshed list starts from the top.
                pageNumber = 1;
                mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), pageSize, pageNumber, isRefresh, isLoadMore);
            }
        });
        // Initial load: page 1 with both flags false, which marks it as neither a refresh nor a
        // load-more.
        isRefresh = false;
        isLoadMore = false;
        mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), pageSize, pageNumber, isRefresh, isLoadMore);

    }

    private void intiRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_micro_drama;
    }

    @Override
    protected void setData() {

    }

    @Override
    public SquareMicroDramaPresenter creatPresenter() {
        return new SquareMicroDramaPresenter(this);
    }


    @Override
    public void showEmptyView() {
        dismissCustomDialog();
        if (multipleStatusView != null)
            multipleStatusView.showEmpty();
    }

    @Override
    public void showErrorView() {
        dismissCustomDialog();
        if (multipleStatusView != null)
            multipleStatusView.showError();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void addData(WeiJuBean data) {
        dismissCustomDialog();
        // multipleStatusView comes from the base class; it is switched from the loading or empty
        // state to the list.
        multipleStatusView.showContent();
        if (squareMicroDramaAdapter == null) {
            squareMicroDramaAdapter = new SquareMicroDramaAdapter(mContext);
        }
        // The list is replaced by the returned page rather than appended to.
        mList = data.getData().getList();
        squareMicroDramaAdapter.setData((List) mList, -1);
        // The adapter is attached again on every call, so the RecyclerView rebinds to the new
        // data.
        recyclerview.setAdapter(squareMicroDramaAdapter);
    }

    @Override
    public void refreshComplete(List<WeiJuBean.DataBean.ListBean> mList) {
        if (squareMicroDramaAdapter == null) {
            squareMicroDramaAdapter = new SquareMicroDramaAdapter(mContext);
        }
        // Redraws from the adapter's existing data, then ends the pull-to-refresh animation.
        squareMicroDramaAdapter.notifyDataSetChanged();
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
        dismissCustomDialog();
    }

    @Override
    public void loadMoreComplete(List<WeiJuBean.DataBean.ListBean> mList) {
        if (squareMicroDramaAdapter == null) {
            squareMicroDramaAdapter = new SquareMicroDramaAdapter(mContext);
        }
        // Same as refresh, but ends the load-more animation instead.
        squareMicroDramaAdapter.notifyDataSetChanged();

        if (refreshLayout != null)
            refreshLayout.finishLoadmore();
        dismissCustomDialog();
    }


    public void dissmissProgressBar() {
        dismissCustomDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(ActMicroDramaEvent event) {
        // Updates the item at the event's position in place and writes it back to the same slot.
        WeiJuBean.DataBean.ListBean bean = mList.get(event.getPosition());
        bean.setFollow(event.isSave());
        mList.set(event.getPosition(),bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    //刷新微剧收藏状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSaveState(RefreshSaveState message) {
        // Forwards the saved flag to the adapter; nothing happens if no data has arrived yet and
        // the adapter doesn't exist.
        if (message.isSave) {
            if (squareMicroDramaAdapter != null) {
                squareMicroDramaAdapter.changeSaveState(true);
            }
        } else {

            if (squareMicroDramaAdapter != null) {
                squareMicroDramaAdapter.changeSaveState(false);
            }
        }
    }


}
