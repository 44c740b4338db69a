/*
 * Shows a paged list of nearby live streams, loaded from the location carried by a LocationEvent.
 * The event stores the coordinates, resets to page 1, asks the presenter for data and opens a
 * loading dialog. addData then builds a new adapter, attaches it and closes that dialog.
 * Pull-to-refresh and load-more reuse the stored coordinates, and their results reach
 * refreshComplete and loadMoreComplete, which update the adapter that addData created.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.ICityLiveFragment;
import com.li.newhuangjinbo.mvp.adapter.LiveApplyAdapter;
import com.li.newhuangjinbo.mvp.event.LocationEvent;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;
import com.li.newhuangjinbo.mvp.presenter.CityLiveFragmentPresenter;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市直播
 */
public class CityLiveFragment extends LazyLoadFragment<CityLiveFragmentPresenter> implements ICityLiveFragment {
    @BindView(R.id.recyclerview_indicator)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    private int pageSize = 10;
    /**
     * Page index starting at 1; it goes to the presenter and is also passed to the adapter with
     * each data set.
     */
    private int pageNum = 1;
    private boolean isRefresh;
    private boolean isLoadMore;
    private LiveApplyAdapter adapter;
    /**
     * Fixed string passed to the adapter with every data set.
     */
    private String type = "tongcheng";
    /**
     * Both coordinates are empty strings until the first LocationEvent; refresh and load-more send
     * whatever was stored last.
     */
    String longitude = "";
    String latitude = "";

    private static final int PERMISSON_REQUESTCODE = 0;
    private static final int SETTING_REQUESTCODE = 1;
    /**
     * 需要进行检测的权限数组
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public int getLayoutId() {
        return R.layout.city_live;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so location events reach the fragment
        // only while its view exists.
        EventBus.getDefault().register(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                isLoadMore = true;
                // Moves to the next page before the request, so the first load-move after page 1
                // asks for page 2.
                pageNum++;
                mPresenter.getDataFromNet(pageSize, pageNum, longitude,latitude, isRefresh, isLoadMore, UiUtils.getUserId());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                isLoadMore = false;
                pageNum = 1;
                mPresenter.getDataFromNet(pageSize, pageNum, longitude,latitude, isRefresh, isLoadMore, UiUtils.getUserId());
            }
        });
    }

    @Override
    public void lazeLoad() {
    }

    @Override
    public CityLiveFragmentPresenter getPresenter() {
        return new CityLiveFragmentPresenter(this);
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
    public void addData(HotLiveBean hotLiveBeans) {
        List<HotLiveBean.DataBean.ListBean> list = hotLiveBeans.getData().getList();
        //并将获取的数据放入adapter中
        adapter = new LiveApplyAdapter(getContext());
        adapter.setData(list,pageNum,type);
        recyclerView.setAdapter(adapter);
        // Closes the dialog that getCityId opened once the first page has arrived.
        dismissCustomDialog();
    }

    @Override
    public void getLocation(String longitude, String latitude) {

    }

    @Override
    public void refreshComplete(List<HotLiveBean.DataBean.ListBean> listBeans) {
        // Uses the adapter made by addData, which must have run before any refresh or load-more
        // completes.
        adapter.setData(listBeans,pageNum,type);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreComplete(List<HotLiveBean.DataBean.ListBean> listBeans) {
        adapter.setData(listBeans,pageNum,type);
        adapter.notifyDataSetChanged();
        refreshLayout.finishLoadmore();
    }



    /**
     * eventbus获取定位信息获取城市直播的主播
     *
     * @param locationEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCityId(LocationEvent locationEvent) {
        longitude = locationEvent.longitude;
        latitude = locationEvent.accuracy;
        pageNum = 1;
        isRefresh = false;
        isLoadMore = false;
        mPresenter.getDataFromNet(pageSize, pageNum, longitude,latitude, isRefresh, isLoadMore, UiUtils.getUserId());
        // The dialog opens after the request is issued and stays until addData dismisses it.
        showCustomDiaolog();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
