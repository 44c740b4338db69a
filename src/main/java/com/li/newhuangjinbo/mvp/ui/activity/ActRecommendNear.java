/*
 * Lists nearby live streams. onCreate asks the presenter for the device location, and the
 * getLocation callback stores longitude and latitude and sends the first page request. Results
 * return through addData for the first load, refreshComplete for pull-to-refresh and
 * loadMoreComplete for paging. pageNum, isRefresh and isLoadMore are shared state passed to the
 * presenter with every request. On each resume, until a permission request comes back with a
 * denial, the two location permissions are checked and any that are missing are requested.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mvp.Iview.IRecommendNear;
import com.li.newhuangjinbo.mvp.adapter.LiveApplyAdapter;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;
import com.li.newhuangjinbo.mvp.presenter.ActRecommendNearPresenter;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ActRecommendNear extends MvpBaseActivity<ActRecommendNearPresenter> implements IRecommendNear,View.OnClickListener {

    @BindView(R.id.recyclerview_indicator)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LiveApplyAdapter adapter;

    /**
     * Items per request, sent unchanged with every page.
     */
    private int pageSize = 10;
    /**
     * Last page shown. It starts at 1, goes back to 1 on refresh, and only grows in
     * loadMoreComplete.
     */
    private int pageNum = 1;
    private boolean isRefresh;
    private boolean isLoadMore ;
    /**
     * Passed to the adapter with each data set.
     */
    private String type = "tongcheng";

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_recommend_near;
    }

    @Override
    public ActRecommendNearPresenter creatPresenter() {
        return new ActRecommendNearPresenter(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("同城");
        // Location comes first. Longitude and latitude are still empty here, and the first page is
        // requested only from getLocation once coordinates arrive.
        mPresenter.getLocation();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isLoadMore = true;
                // The next page is asked for; pageNum advances only once it has loaded. Refresh
                // puts it back to 1.
                mPresenter.getDataFromNet(pageSize,pageNum + 1,longitude,latitude,isRefresh,isLoadMore,UiUtils.getUserId());

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                isLoadMore =false ;
                pageNum = 1;
                mPresenter.getDataFromNet(pageSize,pageNum,longitude,latitude,isRefresh,isLoadMore,UiUtils.getUserId());

            }
        });

        // The loading state stays until addData calls showContent or the presenter calls
        // showEmptyView or showErrorView.
        multipleStatusView.showLoading();

    }

    @Override
    protected void addListeners() {
    }

    @Override
    protected void setData() {
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showEmptyView() {
        if (multipleStatusView != null) {
            multipleStatusView.showEmpty();
        }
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
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Start empty and are filled by getLocation. Later refresh and load-more requests reuse the
     * last stored pair.
     */
    String longitude = "";
    String latitude = "";

    @Override
    public void getLocation(String _longitude, String _latitude) {
        this.longitude = _longitude;
        this.latitude = _latitude;
        // First request. pageNum is 1 and both flags are false, unless a refresh or load-more ran
        // before the location arrived.
        mPresenter.getDataFromNet(pageSize, pageNum, longitude, latitude, isRefresh, isLoadMore, UiUtils.getUserId());

    }

    @Override
    public void addData(HotLiveBean hotLiveBean) {
        List<HotLiveBean.DataBean.ListBean> listBeans = hotLiveBean.getData().getList();
        // Builds a new adapter on every initial load, replacing any previous one, and gives it the
        // current pageNum.
        adapter = new LiveApplyAdapter(this);
        adapter.setData(listBeans, pageNum,type);
        recyclerView.setAdapter(adapter);
        multipleStatusView.showContent();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // 检查权限
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }
    }

    /**
     * Stays true until a permission result reports a denial. After that, onResume stops prompting.
     */
    private boolean isNeedCheck = true;
    /**
     * 检查权限
     */
    private void checkPermissions(String... permissions) {
        // Nothing is requested when the list comes back empty.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            // Results arrive in onRequestPermissionsResult under PERMISSON_REQUESTCODE.
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }
    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission goes into the list if it is not granted, or if the system says a
            // rationale should be shown. For example, with coarse granted and fine denied, only
            // fine is requested.
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 系统请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                // Turning the check off keeps onResume, which runs again once the system prompt
                // closes, from asking repeatedly after a denial. The progress dialog is dismissed
                // as well.
                isNeedCheck = false;
                dismissCustomDialog();
            }
        }
    }
    /**
     * 检查是否所有权限都已授予
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns false at the first entry that is not granted. An empty array yields true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    private static final int PERMISSON_REQUESTCODE = 0;
    private static final int SETTING_REQUESTCODE = 1;
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            // 用来访问GPS定位
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * 从系统设置中授权结果回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from a screen started with SETTING_REQUESTCODE runs the permission check
        // again.
        if (requestCode == SETTING_REQUESTCODE){
            checkPermissions(needPermissions);
        }
    }





    @Override
    public void refreshComplete(List<HotLiveBean.DataBean.ListBean> listBeans) {
        // The adapter is normally created in addData; it is created here if no load has returned yet.
        ensureAdapter();
        adapter.setData(listBeans, pageNum,type);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();

    }
    @Override
    public void loadMoreComplete(List<HotLiveBean.DataBean.ListBean> listBeans) {
        // For example, a load-more sent page 2 while pageNum was 1. pageNum now becomes 2, so the
        // next load-more asks for page 3.
        pageNum++;
        ensureAdapter();
        adapter.setData(listBeans, pageNum,type);
        adapter.notifyDataSetChanged();
        refreshLayout.finishLoadmore();
    }

    /**
     * Creates and attaches an adapter only when none exists, so one built earlier by addData is
     * kept.
     */
    private void ensureAdapter() {
        if (adapter == null) {
            adapter = new LiveApplyAdapter(this);
            recyclerView.setAdapter(adapter);
        }
    }
}
