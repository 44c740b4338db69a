/*
 * Shows hot live entries in a two-column staggered grid with paging, plus a red-packet overlay
 * that is visible only while the grid is scrolled to its top. onViewCreated wires the views, shows
 * a dialog and asks the presenter for page 1 and for the ad. Results come back through getHotData,
 * refreshComplete, loadMoreComplete, showAd or onNetError. Each data callback stores the excludId
 * it receives, and that value is sent with the next getHotLive request along with pageNo. More
 * pages are requested either by the refresh layout's load-more or by a bottom-of-list scroll
 * listener, and only the latter is guarded by isLoadingData.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.ILiveSmallImage;
import com.li.newhuangjinbo.mvp.adapter.NewHotLiveAdapter;
import com.li.newhuangjinbo.mvp.moudle.NewHotBean;
import com.li.newhuangjinbo.mvp.presenter.LiveSmallImagePresenter;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.RecycleViewOnBottomListener.OnRcvScrollListener;
import com.li.newhuangjinbo.views.shop.ShopWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

public class LiveSmallImageFragment extends LazyLoadFragment<LiveSmallImagePresenter> implements ILiveSmallImage, View.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.statusview)
    MultipleStatusView statusview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.hongbao_img)
    ImageView hongbaoImg;
    @BindView(R.id.hognbao_lay)
    RelativeLayout hognbaoLay;
    public boolean isRefresh;
    public boolean isLoadMore;
    private NewHotLiveAdapter newHotLiveAdapter;
    /**
     * The 1-based page of the last request. A refresh resets it to 1, and every load-more path
     * increments it before requesting.
     */
    public int pageNo = 1;
    /**
     * Starts as "-1" for the first request and is replaced by the value each data callback
     * receives.
     */
    public String excludId = "-1";
    /**
     * Set when the bottom-of-list listener requests a page, and cleared by loadMoreComplete or
     * onNetError. Reaching the bottom again while that request is pending therefore sends nothing.
     */
    private boolean isLoadingData = false;
    /**
     * Stays empty until showAd receives an image. While it is empty, updateAdState does nothing,
     * so the overlay never appears without an ad.
     */
    private String adImg = "";


    @Override
    public int getLayoutId() {
        return R.layout.live_small_image;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                isLoadMore = true;
                ++pageNo;
                mPresenter.getHotLive(pageNo, excludId, isRefresh, isLoadMore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                isLoadMore = false;
                pageNo = 1;
                mPresenter.getHotLive(pageNo, excludId, isRefresh, isLoadMore);
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast relies on initRecyclerView having installed a
                // StaggeredGridLayoutManager first.
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int[] spans = new int[manager.getSpanCount()];
                for (int i = 0; i < spans.length; i++) {
                    Log.e("LiveSmallImageFragment", "first" + spans[i]);
                }
                // Returns one position per span: the first item fully visible in that column.
                int[] res = manager.findFirstCompletelyVisibleItemPositions(spans);
                for (int i = 0; i < res.length; i++) {
                    Log.e("LiveSmallImageFragment", "res" + res[i]);
                }
                // At the top, res might be {0, 1}, so res[0] is 0 and the overlay shows. After
                // scrolling down it might be {4, 5}, and the overlay hides.
                if (res.length > 0) {
                    if (res[0] == 0) {
                        updateAdState(true);
                    } else {
                        updateAdState(false);
                    }
                }
            }
        });
        // Created here, after the listeners, so the data callbacks can call setData on it without
        // a null check.
        newHotLiveAdapter = new NewHotLiveAdapter(getContext());
        recyclerview.setAdapter(newHotLiveAdapter);

        // The dialog is dismissed by getHotData or onNetError.
        showCustomDiaolog();
        // Both flags are still false here, unlike any refresh or load-more request.
        mPresenter.getHotLive(pageNo, excludId, isRefresh, isLoadMore);
        // The ad check runs independently of the list request. showAd only acts on a non-empty
        // image.
        mPresenter.checkAd(token);
    }

    private void initRecyclerView() {
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling, items keep the column they were laid out in. The listener below
        // recomputes span assignment at each scroll-state change.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerview.setLayoutManager(manager);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                manager.invalidateSpanAssignments();//避免滚动切换gap
            }
        });
        // setOnScrollListener sets RecyclerView's single legacy listener, which is kept apart from
        // the ones added with addOnScrollListener. All of these scroll listeners still fire.
        recyclerview.setOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                // Ignores bottom hits while a previous bottom-triggered request is still pending.
                if (!isLoadingData) {
                    isLoadingData = true;
                    isRefresh = false;
                    isLoadMore = true;
                    ++pageNo;
                    mPresenter.getHotLive(pageNo, excludId, isRefresh, isLoadMore);
                }
            }
        });

        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds half a dp on every side, so neighbouring cells end up 1dp apart and the
                // outer edge gets 0.5dp.
                outRect.set(DimenUtils.dp2px(0.5), DimenUtils.dp2px(0.5), DimenUtils.dp2px(0.5), DimenUtils.dp2px(0.5));
            }
        });
    }

    @Override
    public void lazeLoad() {

    }

    @OnClick({R.id.hognbao_lay,})
    public void onclick(View v) {
        Intent intent = new Intent();
        // Only the red-packet layout is bound to this handler. It opens the shop web view with a
        // fixed page address under the "url" extra.
        if (v.getId() == R.id.hognbao_lay) {
            intent.setClass(mContext, ShopWebViewActivity.class);
            intent.putExtra("url", "http://h5.shop.example/try/dist/red_package.html?a=1");
            startActivity(intent);
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {
        if (statusview != null) {
            statusview.showEmpty();
        }
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public LiveSmallImagePresenter getPresenter() {
        return new LiveSmallImagePresenter(this);
    }

    @Override
    public void onClick(View v) {

    }

    public void updateAdState(boolean isTop) {
        // With no ad image, the overlay is left as it is whatever the scroll position.
        if (TextUtils.isEmpty(adImg)) {
            return;
        }
        if (isTop) {
            hognbaoLay.setVisibility(View.VISIBLE);
        } else {
            hognbaoLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAd(String img) {
        if (TextUtils.isEmpty(img)) {
            return;
        }
        // Stored before the image loads so that updateAdState can show and hide the overlay from
        // then on.
        adImg = img;
        try {
            GlideApp.with(this).load(img).into(hongbaoImg);
            hognbaoLay.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void getHotData(String excludId, ArrayList<NewHotBean.AttentionData> list) {
        this.excludId = excludId;
        // The adapter is given the list, the current pageNo and the new excludId. How pages are
        // merged is left to NewHotLiveAdapter.
        newHotLiveAdapter.setData(list, pageNo, this.excludId);
        newHotLiveAdapter.notifyDataSetChanged();
        dismissCustomDialog();


    }

    @Override
    public void showNoNetView() {

    }
    @Override
    public void refreshComplete(String excludId, ArrayList<NewHotBean.AttentionData> list) {
        this.excludId = excludId;
        newHotLiveAdapter.setData(list, pageNo, this.excludId);
        newHotLiveAdapter.notifyDataSetChanged();
        // Stops the pull-to-refresh indicator started by onRefresh.
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreComplete(String excludId, ArrayList<NewHotBean.AttentionData> list) {
        this.excludId = excludId;
        newHotLiveAdapter.setData(list, pageNo, this.excludId);
        newHotLiveAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadmore();
        // Re-opens the bottom-of-list trigger for the next page.
        isLoadingData = false;
    }

    @Override
    public void onNetError() {
        // Once the views are unbound, the null check skips the message, the dialog and the
        // indicators. isLoadingData is still cleared, so paging can resume.
        if (refreshLayout != null) {
            t("网络错误");
            dismissCustomDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
        isLoadingData = false;
    }
}
