/*
 * Shows city cloud-vision items in a two-column grid for the city named by the latest
 * LocationEvent. The event stores the city id and requests page one, and the presenter's answer
 * arrives at addData, which fills the adapter and attaches it to the grid. refreshComplete and
 * loadMoreComplete fill that same adapter and end the refresh layout's animation. Pull-to-refresh
 * and load-more reuse the stored city id with page one or the next page.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.ICityVisionFragment;
import com.li.newhuangjinbo.mvp.adapter.VesionAdapter;
import com.li.newhuangjinbo.mvp.event.LocationEvent;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.presenter.CityVisionFragmentPresenter;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市云视
 */
public class CityVisionFragment extends LazyLoadFragment<CityVisionFragmentPresenter> implements ICityVisionFragment {
    /**
     * Page index starting at 1. Refresh and city change reset it, and load-more raises it by one;
     * the adapter also receives it with each data set.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Fixed value passed to the adapter with every data set.
     */
    private int type = 2;
    private boolean isRefresh;
    private boolean isLoadMore;
    private int totalPage = 1;
    private VesionAdapter vesionAdapter;
    Unbinder unbinder;
    /**
     * City id from the latest LocationEvent; it is 0 until one arrives.
     */
    private int cityid = 0;

    @Override
    public int getLayoutId() {
        return R.layout.city_vision;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        // Registered here and unregistered in onDestroyView, so getCityId runs only while the view
        // exists.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                isLoadMore = true;
                // Advances before the request, so the first load-more after page 1 asks for page 2
                // of the same cityid.
                pageNumber++;
                mPresenter.getDataFromNet(UiUtils.getToken(), pageSize, pageNumber, isRefresh, isLoadMore,cityid);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                isLoadMore = false;
                pageNumber = 1;
                // A refresh restarts at page 1 within the stored cityid.
                mPresenter.getDataFromNet(UiUtils.getToken(), pageSize, pageNumber, isRefresh, isLoadMore,cityid);
            }
        });
    }

    @Override
    public void lazeLoad() {
    }

    private void initRecyclerView() {
        // Two columns, so even positions sit in the left column and odd positions in the right;
        // the decoration below relies on this.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The side is chosen by layout position. Position 4 is on the left and gets a 1px
                // right gap, and position 5 is on the right and gets a 1px left gap. Neighbours
                // end up 2px apart with no gap at the outer edges, and every item gets 1px at the
                // top.
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                if (position % 2 == 0) {
                    //左边的
                    outRect.set(0,1,1,0);
                }else {
                    //右边的
                    outRect.set(1,1,0,0);
                }
            }
        });
    }

    @Override
    public CityVisionFragmentPresenter getPresenter() {
        return new CityVisionFragmentPresenter(this);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void addData(WeiShiBean weishiBean) {
        // The adapter is created once and reused by all three data callbacks.
        if (vesionAdapter == null) {
            vesionAdapter = new VesionAdapter(mContext);
        }
        // Each call passes the current page, page size, type and city id along with the items.
        vesionAdapter.setData(weishiBean.getData(), pageNumber, pageSize, type,cityid);
        // Only this method attaches the adapter to the grid, so refresh and load-more results show
        // only after addData has run once.
        recyclerview.setAdapter(vesionAdapter);
    }

    @Override
    public void refreshComplete(List<WeiShiBean.DataBean> dataBeans) {
        if (vesionAdapter == null) {
            vesionAdapter = new VesionAdapter(mContext);
        }
        vesionAdapter.setData(dataBeans, pageNumber, pageSize, type,cityid);
        vesionAdapter.notifyDataSetChanged();
        // The null check covers a result that arrives after the bound layout is gone.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void loadMoreComplete(List<WeiShiBean.DataBean> dataBeans) {
        if (vesionAdapter == null) {
            vesionAdapter = new VesionAdapter(mContext);
        }
        vesionAdapter.setData(dataBeans,pageNumber,pageSize,type,cityid);
        vesionAdapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCityId(LocationEvent locationEvent) {
        // The city id is kept so later refresh and load-more requests stay in this city; the
        // request starts again from the first page.
        cityid = locationEvent.cityId;
        pageNumber = 1;
        isRefresh = false;
        isLoadMore = false;
        mPresenter.getDataFromNet(UiUtils.getToken(), pageSize, pageNumber, isRefresh, isLoadMore,cityid);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so location events stop once the view is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
