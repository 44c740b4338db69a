/*
 * Drives a store list screen. setData builds the list, wires pull-to-refresh, load-more and item
 * clicks, attaches the anonymous IStoreView to StorePresenter and issues the first requests; the
 * presenter then reports back through that view's callbacks. Shared fields hold the paging state,
 * the chosen category and the latest store and icon lists, and on success the callbacks push these
 * lists into one adapter. categoryName picks the request: empty or "全部" uses the unfiltered store
 * list, and anything else filters by categoryid. onDestroy stops the presenter that setData
 * started.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.IconHintView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.store.activity.MoreGoosActivity;
import com.li.newhuangjinbo.store.activity.StoreH5Activity;
import com.li.newhuangjinbo.store.adapter.StoreHolderRvAdapter;
import com.li.newhuangjinbo.store.bean.StoreBean;
import com.li.newhuangjinbo.store.bean.StoreTypeBean;
import com.li.newhuangjinbo.store.iview.IStoreView;
import com.li.newhuangjinbo.store.presenter.StorePresenter;
import com.li.newhuangjinbo.util.LogUtil;
import com.li.newhuangjinbo.util.Tools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends BaseFragment {
    @BindView(R.id.iv_store_che)
    ImageView iv_store_che;
    @BindView(R.id.iv_store_search)
    ImageView iv_store_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recy_store)
    RecyclerView recy_store;
    @BindView(R.id.rl_store_search)
    RelativeLayout rl_store_search;
    @BindView(R.id.rl_store_che)
    RelativeLayout rl_store_che;
    /**
     * Images for the carousel; RollViewAdapter shows one page per entry, so with the single entry
     * here getCount returns 1.
     */
    private int[] imgs = {R.mipmap.img1};
    private StoreHolderRvAdapter mAdapter;
    StorePresenter storePresenter = new StorePresenter(mContext);
    private boolean isrefresh;
    private boolean isloadmore;
    /**
     * 1-based page index. Refresh and category changes reset it to 1, load-more increments it
     * before requesting, and onError steps it back if that load-more fails.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    /**
     * Category icons from the latest type response; every store-list success handler passes this
     * same list to the adapter again, so the icons survive a reload of the store rows.
     */
    List<StoreTypeBean.DataBean> icondata = new ArrayList<>();
    /**
     * -1 together with an empty categoryName means no category has been chosen; the type-item
     * listener overwrites both.
     */
    int categoryid = -1;
    String categoryName = "";
    /**
     * Current store rows; refreshes and category changes replace them entirely, and onLoadMore
     * extends them.
     */
    private List<StoreBean.DataBean> data = new ArrayList<>();
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with storePresenter.onCreate() in setData.
        storePresenter.onStop();
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Does all of the setup. The adapter is created here, but it is attached to recy_store only
     * when a success callback calls setAdapter.
     */
    @Override
    protected void setData() {
        LogUtil.e("TAGD", "onLoadmore   categoryid== " + categoryid);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recy_store.setLayoutManager(linearLayoutManager);
        mAdapter = new StoreHolderRvAdapter(mContext);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                LogUtil.e("TAGD", "onLoadmore   categoryid== " + categoryid);
                isrefresh = false;
                isloadmore = true;
                // Incremented before the request. If the request fails, onError steps it back, so
                // the retry asks for the same page: page 3 fails, pageNumber returns to 2, and the
                // next load-more requests 3 again.
                pageNumber++;
                // This is the same category test used in onRefresh and at the end of setData, so
                // paging stays within whichever list is showing.
                if (!categoryName.equals("全部") && !categoryName.equals("")) {//分类类型加载更多
                    LogUtil.e("TAGD", "分类型onLoadmore  categoryid===" + categoryid);
                    LogUtil.e("TAGD", "分类型onLoadmore  categoryName===" + categoryName);
                    storePresenter.getStoreTypeList(token, userId, categoryid, pageNumber, pageSize, isrefresh, isloadmore);//加载更多
                } else {//全部加载更多
                    storePresenter.getstoreList(token, userId, pageNumber, pageSize, isrefresh, isloadmore);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtil.e("TAGD", "onRefresh   categoryid ==" + categoryid);
                LogUtil.e("TAGD", "onRefresh   categoryName ==" + categoryName);
                isrefresh = true;
                isloadmore = false;
                pageNumber = 1;
                if (!categoryName.equals("全部") && !categoryName.equals("")) {
                    LogUtil.e("TAGD", "分类型onRefresh  categoryid===" + categoryid);
                    LogUtil.e("TAGD", "分类型onRefresh  categoryName===" + categoryName);
                    storePresenter.getStoreTypeList(token, userId, categoryid, pageNumber, pageSize, isrefresh, isloadmore);//分类型刷新
                } else {
                    // Only the unfiltered refresh also reloads the category icons; a filtered
                    // refresh keeps the current ones.
                    storePresenter.getStoreType(token, isrefresh);//图标刷新
                    storePresenter.getstoreList(token, userId, pageNumber, pageSize, isrefresh, isloadmore);//刷新
                }

            }
        });
        mAdapter.setOnitemclickListener(new StoreHolderRvAdapter.OnitemclickListener() {
            @Override
            public void onItemClickListener(String storeUrl, int storeId) {
                Intent intent = new Intent(mContext,StoreH5Activity.class);
                intent.putExtra("storeUrl","https://www.baidu.com/");
                intent.putExtra("storeId",storeId);
                startActivity(intent);
            }
        });
        mAdapter.setOnTypeItemClickListene(new StoreHolderRvAdapter.OnTypeItemClickListener() {
            @Override
            public void setOnclickListner(int categoryId, String CategoryName) {
                // Restarts paging at page 1 with neither refresh nor load-more flagged, then
                // stores the chosen category so later refreshes and load-mores stay on it.
                showCustomDiaolog();
                isrefresh = false;
                isloadmore = false;
                pageNumber = 1;
                categoryid = categoryId;
                categoryName = CategoryName;
                LogUtil.e("TAGD", "分类型list  categoryId===" + categoryid);
                LogUtil.e("TAGD", "分类型list  categoryName===" + categoryName);
                LogUtil.e("TAGD", "pageNumber====" + pageNumber);
                LogUtil.e("TAGD", "pageSize====" + pageSize);
                LogUtil.e("TAGD", "isrefresh====" + isrefresh);
                LogUtil.e("TAGD", "isloadmore====" + isloadmore);
                // Choosing "全部" calls the overload without a category id. Later refreshes then
                // take the unfiltered getstoreList branch, because the name passes the same test.
                if (categoryName.equals("全部")) {
                    storePresenter.getStoreTypeList(token, userId, pageNumber, pageSize, isrefresh, isloadmore);//分类类型
                } else {
                    storePresenter.getStoreTypeList(token, userId, categoryid, pageNumber, pageSize, isrefresh, isloadmore);//分类类型
                }
            }
        });
        // The presenter is started and given iStoreView before any of the requests below are
        // issued.
        storePresenter.onCreate();
        storePresenter.attachView(iStoreView);
        // false marks this first icon load as not being a refresh.
        storePresenter.getStoreType(token, false);//ICON
        LogUtil.e("TAGD", "setData  categoryName===" + categoryName);
        // On first entry categoryName is still empty, so the unfiltered list is requested; the
        // category branch applies only when setData runs with a category already chosen.
        if (categoryName.equals("全部") || categoryName.equals("")) {
            LogUtil.e("TAGD", "全部");
            storePresenter.getstoreList(token, userId, 1, pageSize, false, false);//全部
        } else {
            LogUtil.e("TAGD", "分类");
            storePresenter.getStoreTypeList(token, userId, categoryid, 1, pageSize, false, false);//分类
        }

    }

    @Override
    public void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        dismissCustomDialog();
    }

    /**
     * These are the callbacks the presenter uses to deliver results. The success handlers copy the
     * response list into data and hand both data and icondata to the same adapter.
     */
    IStoreView iStoreView = new IStoreView() {
        @Override
        public void onSuccess(StoreBean mStoreBean) {
            // Only errCode 0 updates the list.
            if (mStoreBean.getErrCode() == 0) {
                if (mStoreBean != null && mStoreBean.getData() != null) {
                    dismissCustomDialog();
                    // The clear empties the previous list object before data is pointed at the
                    // response's own list, which later load-more pages append to.
                    data.clear();
                    data = mStoreBean.getData();
                    int dataSize = data.size();
                    mAdapter.setData(data);
                    mAdapter.setIconData(icondata);
                    LogUtil.e("TAGD", "onSuccess () mAdapter.getItemCount()=====" + mAdapter.getItemCount());
                    recy_store.setAdapter(mAdapter);
                }
            }
        }

        @Override
        public void onError(String message) {
            LogUtil.e("TAGD", message);
            dismissCustomDialog();
            Tools.showToast("无法连接服务，请稍后重试");
            // Closes whichever animation is running. A refresh stops its spinner; a failed
            // load-more closes the footer and rolls pageNumber back by one.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (isloadmore) {
                isloadmore = false;
                pageNumber--;
                refreshLayout.finishLoadmore();
            }
        }

        @Override
        public void onTypeSuccess(StoreTypeBean mStoreTypeBean, boolean isRefresh) {
            if (mStoreTypeBean.getErrCode() == 0) {
                dismissCustomDialog();
                // icondata is replaced rather than merged, and the adapter is set on recy_store
                // again with the new icons.
                icondata.clear();
                icondata = mStoreTypeBean.getData();
                mAdapter.setIconData(icondata);
                recy_store.setAdapter(mAdapter);
            }

        }

        @Override
        public void onTypeListSuccess(StoreBean mStoreBean) {
            LogUtil.e("TAGD", "onTypeListSuccess---mStoreBean.getErrCode()" + mStoreBean.getErrCode());
            if (mStoreBean.getErrCode() == 0) {
                // A null list keeps the old rows, but the dialog below is still dismissed.
                if (mStoreBean.getData() != null) {
                    data.clear();
                    data = mStoreBean.getData();
                    LogUtil.e("TAGD", "onTypeListSuccess分类data.size()===" + data.size());
                    // The guard is needed because get(0) on an empty result would throw.
                    if (data.size() != 0) {
                        LogUtil.e("TAGD", "onTypeListSuccess分类mStoreBean.getData().get(0).getStoreId()===" + mStoreBean.getData().get(0).getStoreId());
                    }
                    // The adapter is only notified here, not set again, so this relies on an
                    // earlier callback having attached it to recy_store.
                    mAdapter.setData(data);//分类
                    mAdapter.setIconData(icondata);
                    mAdapter.notifyDataSetChanged();
                }
                dismissCustomDialog();
            }
        }

        @Override
        public void onRefreshComplete(StoreBean mStoreBean) {
            // The refresh spinner is finished even when data is null or errCode is non-zero.
            if (mStoreBean.getErrCode() == 0) {
                if (mStoreBean.getData() != null) {
                    data.clear();
                    data = mStoreBean.getData();

                    LogUtil.e("TAGD", "onRefreshComplete 刷新  data.size()===" + data.size());
                    mAdapter.setData(data);//刷新
                    mAdapter.setIconData(icondata);
                    LogUtil.e("TAGD", "onRefreshComplete () mAdapter.getItemCount()=====" + mAdapter.getItemCount());
                    LogUtil.e("TAGD", "onRefreshComplete () icondata.size()=====" + icondata.size());
                    recy_store.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }

            dismissCustomDialog();
        }

        @Override
        public void onLoadMore(StoreBean mStoreBean) {
            LogUtil.e("TAGD", "我是加载更多监听dataBeen.getErrCode()===" + mStoreBean.getErrCode());
            if (mStoreBean.getErrCode() == 0) {
                if (mStoreBean.getData() != null) {
                    // Appends the new page to data; a null page still refreshes the adapter and
                    // closes the footer.
                    data.addAll(mStoreBean.getData());
                }

                mAdapter.setData(data);//刷新
                mAdapter.setIconData(icondata);
                mAdapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                }
                dismissCustomDialog();
            }
        }

        // Only the dialog is dismissed; the list keeps its previous rows.
        @Override
        public void showEmptyView() {
            dismissCustomDialog();
        }
    };

    @Override
    protected void addListeners() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.store_fragment;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * 设置轮播图
     */
    private void addHeader1() {
        //轮播图
        View header = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_header, null, false);
        // The carousel header uses two drawables as its page indicators, and its pages come from
        // RollViewAdapter over imgs.
        RollPagerView rollPagerView = header.findViewById(R.id.vp_roll);
        //设置提示
        rollPagerView.setHintView(new IconHintView(mContext, R.drawable.viewpager4, R.drawable.viewpager3));
        rollPagerView.setAdapter(new RollViewAdapter());
    }

    /**
     * Builds one full-size, center-cropped ImageView per entry in imgs. position indexes imgs
     * directly, so it must stay below getCount().
     */
    public class RollViewAdapter extends StaticPagerAdapter {

        @Override
        public View getView(ViewGroup container, int position) {

            ImageView imageView = new ImageView(container.getContext());
            imageView.setImageResource(imgs[position]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public int getCount() {
            return imgs.length;
        }
    }

    private void addHeader2() {

        View header = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_header1, null, false);
        // Gives the inner RecyclerView of this header a five-column grid.
        RecyclerView recy_header1 = header.findViewById(R.id.recy_header1);
        recy_header1.setLayoutManager(new GridLayoutManager(mContext, 5));
    }

    private void addHeader3() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_header2, null, false);
    }

    private void addHeader4() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_header3, null, false);
    }

    /**
     * 根据您的购买记录为您推荐
     */
    private void addHeader5() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_header4, null, false);
        // banyuajiao and tv_more use the same ids across several header layouts. In this one the
        // title is set and the more link opens MoreGoosActivity.
        TextView banyuajiao = view.findViewById(R.id.banyuajiao);
        TextView tv_more = view.findViewById(R.id.tv_more);
        banyuajiao.setText("根据您的购买记录为您推荐");
        //查看更多
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, MoreGoosActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 特惠专区
     */
    private void addHeader6() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_header5, null, false);
        TextView banyuajiao = view.findViewById(R.id.banyuajiao);
        TextView tv_more = view.findViewById(R.id.tv_more);
        banyuajiao.setText("特惠专区");
    }

    private void addHeader7() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_header2, null, false);
    }

    /**
     * 你可能感兴趣的 title
     */
    private void addHeader8() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_header7, null, false);
        // Same title and more id pair as the other headers, but only the title text is set.
        TextView banyuajiao = view.findViewById(R.id.banyuajiao);
        TextView tv_more = view.findViewById(R.id.tv_more);
        banyuajiao.setText("你可能感兴趣的");
    }

}
