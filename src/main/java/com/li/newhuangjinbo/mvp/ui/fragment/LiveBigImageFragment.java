/*
 * Shows live rooms in a list with pull-to-refresh and automatic load-more, filtered by sex, anchor
 * type, city and type id. Filter choices arrive as SelectMoudle events over EventBus; each resets
 * to page 1, shows a dialog and fetches again. The presenter answers through addData, which
 * replaces the list, or loadMoreComplete, which appends to it. The fragment is registered with
 * EventBus only while its view exists.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.ILiveBigImage;
import com.li.newhuangjinbo.mvp.adapter.HotFragmentAdapter;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;
import com.li.newhuangjinbo.mvp.moudle.SelectMoudle;
import com.li.newhuangjinbo.mvp.presenter.LiveBigImagePresenter;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveBigImageFragment extends LazyLoadFragment<LiveBigImagePresenter> implements ILiveBigImage, View.OnClickListener {


    Unbinder unbinder;
    @BindView(R.id.statusview)
    MultipleStatusView statusview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int type;
    private int pageSize = 10;
    private int pageNumer = 1;
    private boolean isRefresh;
    private boolean isLoadMore;
    private HotFragmentAdapter hotFragmentAdapter;
    /**
     * Filter values sent with every request; getSelect replaces all four.
     */
    private String sex = "";
    private String actortype = "";
    private String cityid = "";
    private String typeId = "";
    /**
     * Items shown so far; addData replaces it and loadMoreComplete appends to it.
     */
    private List<HotLiveBean.DataBean.ListBean> list = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.live_big_image;
    }

    @Override
    public void lazeLoad() {

        Log.e("htt", "大图可见");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so a recreated view relies on that pairing.
        EventBus.getDefault().register(this);

        refreshLayout.setEnableLoadmore(true);
        // Content stops taking touches while a refresh is running.
        refreshLayout.setDisableContentWhenRefresh(true);
        // Load-more starts by itself when the list is scrolled to its end, calling onLoadmore.
        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isLoadMore = true;
                // Advances before the request, e.g. from 1 to 2, so page 2 is fetched after page
                // 1.
                pageNumer++;
                mPresenter.getDataFromNet(pageNumer, pageSize, UiUtils.getToken(), sex, actortype, cityid, typeId, isRefresh, isLoadMore, UiUtils.getUserId());

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down refresh sends both flags false, the same as a filter change, with
                // the page reset to 1.
                isRefresh = false;
                isLoadMore = false;
                pageNumer = 1;
                mPresenter.getDataFromNet(pageNumer, pageSize, UiUtils.getToken(), sex, actortype, cityid, typeId, isRefresh, isLoadMore, UiUtils.getUserId());

            }
        });
        // Starts a refresh at once, so the first fetch comes from onRefresh and not from lazeLoad.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreatSuccess() {
        super.onCreatSuccess();
        // The layout manager is set once the base class reports that creation succeeded.
        initRecyclerView();
    }


    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

    }


    @Override
    public LiveBigImagePresenter getPresenter() {
        return new LiveBigImagePresenter(this);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {
        if (statusview != null) {
            statusview.showError();
        }
    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {
        if (statusview != null) {
            statusview.showEmpty();
        }
    }


    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void addData(HotLiveBean hotLiveBean) {
        // Closes the dialog that getSelect opens before a filtered fetch.
        dismissCustomDialog();
        if (hotFragmentAdapter == null) {
            hotFragmentAdapter = new HotFragmentAdapter(mContext);
        }
        list.clear();
        // The field now refers to the response's own list, so later load-more pages are added into
        // that list.
        list = hotLiveBean.getData().getList();
        hotFragmentAdapter.setData(list, pageNumer);
        // The adapter is attached here, so the list only becomes visible after the first addData.
        recyclerview.setAdapter(hotFragmentAdapter);
        hotFragmentAdapter.notifyDataSetChanged();
        // Ends the refresh started by autoRefresh or a pull-down.
        refreshLayout.finishRefresh();

    }


    @Override
    public void refreshComplete(List<HotLiveBean.DataBean.ListBean> list) {
        if (hotFragmentAdapter == null) {
            hotFragmentAdapter = new HotFragmentAdapter(mContext);
        }
        hotFragmentAdapter.setData(list, pageNumer);


    }

    @Override
    public void loadMoreComplete(List<HotLiveBean.DataBean.ListBean> list) {
        if (hotFragmentAdapter == null) {
            hotFragmentAdapter = new HotFragmentAdapter(mContext);
        }
        // Appends the new page, e.g. 10 items shown plus 10 loaded gives 20 handed to the adapter
        // with pageNumer 2.
        this.list.addAll(list);
        hotFragmentAdapter.setData(this.list, pageNumer);
        hotFragmentAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadmore();

    }

    /**
     * Delivered on the main thread, so the dialog and the request can be started directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelect(SelectMoudle selectMoudle) {
        sex = selectMoudle.sex;
        actortype = selectMoudle.anchortype;
        cityid = selectMoudle.cityId;
        typeId = selectMoudle.typeid;
        // Resetting the page makes the next load-more ask for page 2 of the new filter.
        pageNumer = 1;
        showCustomDiaolog();
        // The literals match page 1 and pageSize, with both flags false as in onRefresh.
        mPresenter.getDataFromNet(1, 10, UiUtils.getToken(), sex, actortype, cityid, typeId, false, false, UiUtils.getUserId());
    }

    @Override
    public void onClick(View view) {

    }
}
