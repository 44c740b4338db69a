/*
 * Shows a list of stores with a row of category icons. It pages through store data with
 * StorePresenter, and the results come back to the anonymous IStoreView in iStoreView. setData
 * wires up pull-to-refresh and load-more, store clicks that open StoreH5Activity, and category
 * clicks. It then attaches the view and requests the categories and the first page. The shared
 * fields pageNumber, isrefresh, isloadmore, categoryid and categoryName decide which presenter
 * call is made. onSuccess, onTypeListSuccess and onRefreshComplete replace the list, while
 * onLoadMore adds to it. A categoryName of "" or "全部" means the list is not filtered by category.
 */
package com.li.newhuangjinbo.views.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpNoToolbarBaseActivity;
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

public class ThirdShopActivity extends MvpNoToolbarBaseActivity {
    @BindView(R.id.iv_store_che)
    ImageView iv_store_che;
    @BindView(R.id.iv_store_search)
    ImageView iv_store_search;

    @BindView(R.id.rl_store_che)
    RelativeLayout rl_store_che;
    @BindView(R.id.rl_store_search)
    RelativeLayout rl_store_search;
    @BindView(R.id.recy_store)
    RecyclerView recy_store;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private StoreHolderRvAdapter mAdapter;
    /**
     * RollViewAdapter shows one page for each entry here, so with one resource it has a single
     * page.
     */
    private int[] imgs = {R.mipmap.img1};
    @BindView(R.id.ivBack_lay)
    View ivBack;
    /**
     * The presenter is built when the field is initialized. It only gets iStoreView as its view
     * later, in setData.
     */
    StorePresenter storePresenter = new StorePresenter(this);
    private int pageNumber = 1;
    private int pageSize = 20;
    List<StoreTypeBean.DataBean> icondata = new ArrayList<>();
    /**
     * These flags go to the presenter with each request. onError reads isloadmore to decide
     * whether to undo the page increment.
     */
    private boolean isrefresh;  //刷新状态
    private boolean isloadmore; //加载状态
    /**
     * This stays -1 until a category is tapped. It is only sent on the filtered requests.
     */
    int categoryid = -1;   //全部  分类接口id
    String categoryName = "";
    /**
     * A full load replaces this with the list from the response, and a load-more adds the new page
     * to it.
     */
    private List<StoreBean.DataBean> data = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_shop);
        // Binding has to happen before setData, because setData uses recy_store and refreshLayout
        // straight away.
        ButterKnife.bind(this);
        setData();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void setData() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recy_store.setLayoutManager(manager);
        mAdapter = new StoreHolderRvAdapter(mContext);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                LogUtil.e("TAGD","onLoadmore   categoryid== "+categoryid);
                isrefresh=false;
                isloadmore=true;
                // The page number goes up before the request is sent. If it fails, onError lowers
                // it again. For example, a failed load of page 3 puts it back to 2, so the next
                // pull asks for page 3 again.
                pageNumber+=1;
                if (categoryName.equals("全部") || categoryName.equals("")) {
                    storePresenter.getstoreList(token, userId, pageNumber, pageSize, isrefresh, isloadmore);  //全部商家
                } else {
                    LogUtil.e("TAGD","分类型onLoadmore  categoryid==="+categoryid);
                    LogUtil.e("TAGD","分类型onLoadmore  categoryName==="+categoryName);
                    storePresenter.getStoreTypeList(token, userId, categoryid, pageNumber, pageSize,isrefresh,isloadmore);  //分类
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                LogUtil.e("TAGD","onRefresh   categoryid =="+categoryid);
                LogUtil.e("TAGD","onRefresh   categoryName =="+categoryName);
                isrefresh=true;
                isloadmore=false;
                pageNumber = 1;
                // An unfiltered refresh also reloads the category icons. A filtered refresh only
                // reloads that category's store list.
                if (categoryName.equals("全部") || categoryName.equals("")) {
                    storePresenter.getStoreType(token, isrefresh);  //商家分类的刷新
                    storePresenter.getstoreList(token, userId, pageNumber, pageSize, isrefresh, isloadmore);
                } else {
                    LogUtil.e("TAGD","分类型onRefresh  categoryid==="+categoryid);
                    LogUtil.e("TAGD","分类型onRefresh  categoryName==="+categoryName);
                    storePresenter.getStoreTypeList(token, userId, categoryid, pageNumber, pageSize,isrefresh,isloadmore);  //分类
                }

            }
        });
        mAdapter.setOnitemclickListener(new StoreHolderRvAdapter.OnitemclickListener() {
            @Override
            public void onItemClickListener(String url, int storeId) {
                Intent intent = new Intent(mContext, StoreH5Activity.class);
                intent.putExtra("storeId", storeId);
                startActivity(intent);
            }
        });
        mAdapter.setOnTypeItemClickListene(new StoreHolderRvAdapter.OnTypeItemClickListener() {
            @Override
            public void setOnclickListner(int mcategoryid, String mcategoryname) {
                // The dialog shown here is closed by whichever IStoreView callback answers the
                // request.
                showCustomDiaolog();
                isrefresh=false;
                isloadmore=false;
                // Picking a category starts again from page 1, so the next load-more asks for page
                // 2 of the new category.
                pageNumber=1;
                categoryid = mcategoryid;
                categoryName = mcategoryname;
                LogUtil.e("TAGD", "分类型list  categoryId===" + categoryid);
                LogUtil.e("TAGD", "分类型list  categoryName===" + categoryName);
                LogUtil.e("TAGD", "pageNumber====" + pageNumber);
                LogUtil.e("TAGD", "pageSize====" + pageSize);
                LogUtil.e("TAGD","isrefresh===="+isrefresh);
                LogUtil.e("TAGD","isloadmore===="+isloadmore);
                // For "全部" this calls the overload without a category id. Any other name sends the
                // tapped categoryid.
                if (categoryName.equals("全部")) {
                    storePresenter.getStoreTypeList(token, userId, pageNumber, pageSize,isrefresh,isloadmore);  //全部分类列表
                } else {
                    storePresenter.getStoreTypeList(token, userId, categoryid, pageNumber, pageSize,isrefresh,isloadmore);   //分类
                }
            }
        });
        // The presenter is created and attached to iStoreView before any request below is issued.
        storePresenter.onCreate();
        storePresenter.attachView(iStoreView);
        storePresenter.getStoreType(token,false);
        LogUtil.e("TAGD","setData  categoryName==="+categoryName);
        // At this point no category has been tapped yet, so categoryName is still "" and the
        // unfiltered list is requested.
        if (categoryName.equals("全部") || categoryName.equals("")) {
            LogUtil.e("TAGD","全部");
            storePresenter.getstoreList(token, userId, 1, pageSize,false,false);  //全部
        } else {
            LogUtil.e("TAGD","分类");
            storePresenter.getStoreTypeList(token, userId, categoryid, 1, pageSize,false,false);
        }
    }

    IStoreView iStoreView = new IStoreView() {
        @Override
        public void onSuccess(StoreBean storeBean) {
            // Only an error code of 0 changes the screen. Any other code leaves the list and the
            // dialog as they are.
            if (storeBean.getErrCode() == 0) {
                if (storeBean == null) {
                    return;
                }
                if (storeBean.getData() == null) {
                    return;
                }
                dismissCustomDialog();
                // The old list is emptied before the field is pointed at the new response list.
                data.clear();
                data = storeBean.getData();
                int num = data.size();
                mAdapter.setData(data);
                mAdapter.setIconData(icondata);
                LogUtil.e("TAGD", "onSuccess () mAdapter.getItemCount()=====" + mAdapter.getItemCount());
                // The adapter is set on the RecyclerView again instead of being notified, so the
                // whole list is bound afresh.
                recy_store.setAdapter(mAdapter);
            }
        }

        @Override
        public void onError(String msg) {
            LogUtil.e("TAGD", msg);
            dismissCustomDialog();
            Tools.showToast("无法连接服务，请稍后重试");
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            // Only a failed load-more rolls back pageNumber, because refresh and category taps
            // already reset it to 1.
            if (isloadmore) {
                refreshLayout.finishLoadmore();
                pageNumber -= 1;
                isloadmore = false;
            }

        }

        @Override
        public void onTypeSuccess(StoreTypeBean dataBeen, boolean isRefresh) { //商家分类
            if (dataBeen.getErrCode() == 0) {
                dismissCustomDialog();
                // icondata is refilled in place rather than replaced, and every list callback
                // hands it to the adapter again through setIconData.
                icondata.clear();
                icondata.addAll(dataBeen.getData());
                mAdapter.setIconData(icondata);
                recy_store.setAdapter(mAdapter);
            }
        }

        @Override
        public void onTypeListSuccess(StoreBean mStoreBean) {  //分类
            LogUtil.e("TAGD", "onTypeListSuccess---mStoreBean.getErrCode()" + mStoreBean.getErrCode());
            if (mStoreBean.getErrCode() == 0) {
                if (mStoreBean.getData() != null) {
                    data.clear();
                    data = mStoreBean.getData();
                    LogUtil.e("TAGD", "onTypeListSuccess分类data.size()===" + data.size());
                    // This check keeps get(0) from throwing on an empty result.
                    if(data.size()!=0){
                        LogUtil.e("TAGD","onTypeListSuccess分类mStoreBean.getData().get(0).getStoreId()===" + mStoreBean.getData().get(0).getStoreId());
                    }

                    mAdapter.setData(data);
                    mAdapter.setIconData(icondata);
                    mAdapter.notifyDataSetChanged();
                }
            }
            // The dialog is closed whatever the error code, unlike in onSuccess.
            dismissCustomDialog();
        }

        @Override
        public void onRefreshComplete(StoreBean mStoreBean) { //刷新的时候刷新数据
            if (mStoreBean.getErrCode() == 0) {
                if (mStoreBean.getData() != null) {
                    data.clear();
                    data = mStoreBean.getData();
                    LogUtil.e("TAGD", "onRefreshComplete 刷新  data.size()===" + data.size());
                    mAdapter.setData(data);
                    mAdapter.setIconData(icondata);
                    LogUtil.e("TAGD", "onRefreshComplete () mAdapter.getItemCount()=====" + mAdapter.getItemCount());
                    LogUtil.e("TAGD", "onRefreshComplete () icondata.size()=====" + icondata.size());
                    recy_store.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }
            // The refresh animation is stopped even when the error code is not 0, so the spinner
            // cannot stay on.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }

            dismissCustomDialog();
        }

        @Override
        public void onLoadMore(StoreBean dataBeen) { //加载更多
            LogUtil.e("TAGD", "我是加载更多监听dataBeen.getErrCode()===" + dataBeen.getErrCode());
            if (dataBeen.getErrCode() == 0 && dataBeen.getData() != null) {
                // The new page is added to the end of the current list, which the last full load
                // or refresh replaced.
                data.addAll(dataBeen.getData());
                mAdapter.setData(data);
                mAdapter.setIconData(icondata);
                mAdapter.notifyDataSetChanged();
            }
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
            dismissCustomDialog();

        }

        @Override
        public void showEmptyView() {
            dismissCustomDialog();
        }
    };

    @Override
    public BasePresenter creatPresenter() {
        // No base-class presenter is used. This screen works through its own storePresenter field.
        return null;
    }

    /**
     * Builds one full-size, center-cropped ImageView for each resource in imgs, using the page
     * position as the index.
     */
    public class RollViewAdapter extends StaticPagerAdapter {

        @Override
        public View getView(ViewGroup parent, int position) {
            ImageView view = new ImageView(parent.getContext());
            view.setImageResource(imgs[position]);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getCount() {
            return imgs.length;
        }

    }
}
