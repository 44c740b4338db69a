/*
 * Paged two-column grid of short videos driven by SquareVisionFragmentPresenter. onCreate shows a
 * loading state, sets up the grid and asks for page 1. Pull-to-refresh and load-more then ask
 * again, passing the page number and two flags that say which gesture started the request. The
 * presenter answers through the ISquareVision callbacks: addData for the first load, and
 * refreshComplete or loadMoreComplete for the gestures. Each callback hands the rows to one lazily
 * created VesionAdapter, and the gesture callbacks close the matching indicator.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mvp.Iview.ISquareVision;
import com.li.newhuangjinbo.mvp.adapter.VesionAdapter;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.presenter.SquareVisionFragmentPresenter;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class ActVision extends MvpBaseActivity<SquareVisionFragmentPresenter> implements ISquareVision {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private VesionAdapter vesionAdapter;
    /**
     * Page to request next; it starts at 1 and is reset to 1 on refresh.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Both flags are false on the first request; exactly one is true for a request started by a
     * gesture.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Read from the launching intent's "type" extra with a default of 0, and passed unchanged to
     * the adapter on every setData.
     */
    private int type=0;
    private int totalPage=1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("小视频");
        type=getIntent().getIntExtra("type",0);
        multipleStatusView.showLoading();//显示loading
        initRecyclerView();
        mPresenter.getDataFromNet(UiUtils.getToken(),pageSize,pageNumber,isRefresh,isLoadMore);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isLoadMore = true;
                // The counter is raised before the request, so the request asks for the following
                // page, e.g. 2 after the first load.
                pageNumber++;
                mPresenter.getDataFromNet(UiUtils.getToken(), pageSize, pageNumber, isRefresh, isLoadMore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                isLoadMore = false;
                pageNumber = 1;
                mPresenter.getDataFromNet(UiUtils.getToken(), pageSize, pageNumber, isRefresh, isLoadMore);
            }
        });
    }

    private void initRecyclerView() {
        StaggeredGridLayoutManager manager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) view.getLayoutParams();
                int position=layoutParams.getViewLayoutPosition();
                // Position parity picks the side: even positions get a 1px right gap and odd ones
                // a 1px left gap, and both get a 1px top gap, giving 2px between an even and an
                // odd item placed side by side.
                if (position %2 == 0) {
                    outRect.set(0, 1, 1, 0);
                } else {
                    outRect.set(1, 1, 0, 0);
                }
            }
        });

    }

    @Override
    protected void addListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_vision;
    }

    @Override
    public SquareVisionFragmentPresenter creatPresenter() {
        return new SquareVisionFragmentPresenter(this);
    }

    @Override
    public void showEmptyView() {
        if (multipleStatusView != null) {
            multipleStatusView.showEmpty();
        }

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
    public void addData(WeiShiBean bean) {
        multipleStatusView.showContent();
        if (vesionAdapter == null) {
            vesionAdapter = new VesionAdapter(mContext);
        }
        vesionAdapter.setData(bean.getData(),pageNumber,pageSize,type,0);
        recyclerview.setAdapter(vesionAdapter);
        if (pageNumber==1){
            // totalPage is the total read from the first row, integer-divided by 10; for example,
            // a total of 25 gives 2.
            totalPage=bean.getData().get(0).total/10;
            Log.e("htt","总页数=="+totalPage);
        }
    }

    @Override
    public void refreshComplete(List<WeiShiBean.DataBean> data) {
        if (vesionAdapter == null) {
            vesionAdapter = new VesionAdapter(mContext);
        }
        vesionAdapter.setData(data,pageNumber,pageSize,type,0);
        // notifyDataSetChanged makes the list redraw with the rows just given to setData.
        vesionAdapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void loadMoreComplete(List<WeiShiBean.DataBean> data) {
        if (vesionAdapter == null) {
            vesionAdapter = new VesionAdapter(mContext);
        }
        vesionAdapter.setData(data,pageNumber,pageSize,type,0);
        vesionAdapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            // finishLoadmore stops the load-more indicator that the gesture started; a refresh
            // ends through finishRefresh instead.
            refreshLayout.finishLoadmore();
        }

    }

    @Override
    protected void setData() {

    }

}
