/*
 * Shows a paged, two-column staggered list fetched through FragmentVisionPresenter, with
 * pull-to-refresh and load-more from a SmartRefreshLayout. The first lazy load has both mode flags
 * false, so the presenter routes its answer to addData, which attaches the adapter. Later
 * refreshes and load-mores come back through refreshComplete and loadMoreComplete. Each response
 * carries a transmit entry whose min, max and id list replace the fragment's fields and are sent
 * with the next request, so each request depends on the previous response. A failed request comes
 * back through showErrorView, which ends both refresh animations.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.IFragmentVison;
import com.li.newhuangjinbo.mvp.adapter.NewVisionAdapter;
import com.li.newhuangjinbo.mvp.moudle.NewVsionBean;
import com.li.newhuangjinbo.mvp.moudle.WeishiAdBean;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentVision extends LazyLoadFragment<FragmentVisionPresenter> implements IFragmentVison {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.activity_act_vision)
    RelativeLayout activityActVision;

    /**
     * pageNumber is 1-based. Refresh resets it to 1, and load-more raises it before the request.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * type is never changed here and is only passed through to the adapter.
     */
    private int type = 1;
    private NewVisionAdapter vesionAdapter;
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * totalPage is only written, in addData, from the first page's total.
     */
    private int totalPage = 1;


    /**
     * diss, min and max are sent with every refresh and load-more, and are replaced by the values
     * in each response's first transmit entry.
     */
    private List<Long> diss = new ArrayList<>();
    private int max = 100;
    private int min = 1;


    @Override
    public int getLayoutId() {
        return R.layout.fragmentvision;
    }

    @Override
    public FragmentVisionPresenter getPresenter() {
        return new FragmentVisionPresenter(this);
    }

    @Override
    public void lazeLoad() {
        // The first load passes the literal bounds 10 and 100 instead of the min and max fields.
        // Both flags are false unless a refresh or load-more ran first, so the presenter answers
        // through addData.
        mPresenter.getNewVision(UiUtils.getToken(), pageSize, pageNumber, isRefresh, isLoadMore, 10, 100, diss);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (isLoadMore && pageNumber > 1) {
            pageNumber--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One id is seeded into diss before any request, so it goes out with the first load.
        diss.add(80L);
        initRecyclerView();
        // The adapter is created here but is attached to the RecyclerView only in addData.
        vesionAdapter = new NewVisionAdapter(mContext);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isLoadMore = true;
                // For example, a failing request for page 3 leaves pageNumber at 2 after
                // showErrorView.
                pageNumber++;
                mPresenter.getNewVision(UiUtils.getToken(), pageSize, pageNumber, isRefresh, isLoadMore, min, max, diss);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                isLoadMore = false;
                // Refresh restarts at page 1 but keeps the current min, max and diss rather than
                // resetting them.
                pageNumber = 1;
                mPresenter.getNewVision(UiUtils.getToken(), pageSize, pageNumber, isRefresh, isLoadMore, min, max, diss);
            }
        });
    }


    private void initRecyclerView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The offset depends on the parity of the laid-out position: position 2 gets 1px
                // left and top, and position 3 gets 1px top and right.
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                // 1px gaps between the two columns, none for the first item
                if (position > 0) {
                    if (position % 2 == 0) {
                        outRect.set(1, 1, 0, 0);
                    } else {
                        outRect.set(0, 1, 1, 0);
                    }
                }
            }
        });
    }

    @Override
    public void addData(NewVsionBean newVsionBean) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            Log.e("htt", "----------------------停止刷新");
        }
        // Only the first transmit entry is read, and an empty transmit list throws
        // IndexOutOfBoundsException here.
        NewVsionBean.DataBean.TransmitBean transmitBean = newVsionBean.getData().getTransmit().get(0);
        max = transmitBean.getMax();
        min = transmitBean.getMin();
        diss = transmitBean.getIdss();
        if (vesionAdapter == null)
            vesionAdapter = new NewVisionAdapter(mContext);
        vesionAdapter.setData(newVsionBean.getData().getResult(), pageNumber, pageSize, type, max, min, diss);
        // Setting the adapter on every call makes the RecyclerView rebind from scratch with the
        // new data.
        if (recyclerview != null)
            recyclerview.setAdapter(vesionAdapter);
        if (pageNumber == 1 && !newVsionBean.getData().getResult().isEmpty()) {
            int total = newVsionBean.getData().getResult().get(0).getTotal();
            // Integer division by the literal 10 rather than pageSize, so a total of 25 gives 2.
            totalPage = total / 10;
        }
    }


    @Override
    public void refreshComplete(List<NewVsionBean.DataBean.ResultBean> result, NewVsionBean.DataBean.TransmitBean transmit) {
        // The adapter is normally the one created in onViewCreated. notifyDataSetChanged redraws
        // with the presenter's refreshed list.
        if (vesionAdapter == null) vesionAdapter = new NewVisionAdapter(mContext);
        max = transmit.getMax();
        min = transmit.getMin();
        diss = transmit.getIdss();
        vesionAdapter.setData(result, pageNumber, pageSize, type, max, min, diss);
        vesionAdapter.notifyDataSetChanged();
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreComplete(List<NewVsionBean.DataBean.ResultBean> result, NewVsionBean.DataBean.TransmitBean transmit) {
        if (vesionAdapter == null) vesionAdapter = new NewVisionAdapter(mContext);
        max = transmit.getMax();
        min = transmit.getMin();
        diss = transmit.getIdss();
        // result is the presenter's accumulated list, earlier pages plus this one, so setData gets
        // the full list and not just the new page.
        vesionAdapter.setData(result, pageNumber, pageSize, type, max, min, diss);
        vesionAdapter.notifyDataSetChanged();
        if (refreshLayout != null)
            refreshLayout.finishLoadmore();
    }

    @Override
    public void afterGetWeishiAd(WeishiAdBean bean) {
        // setAd runs before the follow-up request, using the adapter created in onViewCreated. The
        // request reuses the current page and mode flags.
        vesionAdapter.setAd(bean);
        mPresenter.getDataFromNet(UiUtils.getToken(), pageSize, pageNumber, isRefresh, isLoadMore);
    }
}
