/*
 * Finds nearby live streams in two steps. getLocation takes one high-accuracy fix with the AMap
 * client and gives the view longitude and latitude as strings, the same form getDataFromNet sends
 * to sameCity with the page. Results go into one list field: first load and refresh replace it,
 * and load more appends. A failed fix and an empty first page both show the empty view; network
 * errors show the error view.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IRecommendNear;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.List;

/**
 * 附近的直播：先定位一次，再按经纬度取列表
 */
public class ActRecommendNearPresenter extends BasePresenter<IRecommendNear> {
    /**
     * Null until a first load or refresh succeeds, so load more must follow one of them.
     */
    private List<HotLiveBean.DataBean.ListBean> list;

    public ActRecommendNearPresenter(IRecommendNear view) {
        super();
        attachView(view);
    }

    public void getLocation() {
        // A new client is made on each call; the final local lets the listener stop and destroy
        // this same client.
        final AMapLocationClient mLocationClient = new AMapLocationClient(GoldLivingApp.getContext());
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Stopped and destroyed on the first callback, before the result is checked, so a
                // failed fix also releases the client.
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
                // An error code of 0 means success; coordinates become strings by concatenation,
                // e.g. 116.39 becomes "116.39", and longitude is passed first.
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    mvpView.getLocation(amapLocation.getLongitude() + "", amapLocation.getLatitude() + "");
                } else {
                    mvpView.showEmptyView();
                }
            }
        });
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix only; together with the stop in the listener, this keeps the client from
        // reporting again.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    public void getDataFromNet(int pageSize, int pageNum, String longitude, String latitude, final boolean isRefresh, final boolean isLoadMore, long userId) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).sameCity(UiUtils.getToken(), pageSize, pageNum, longitude, latitude, userId),
                new ApiMyCallBack<HotLiveBean>() {
                    @Override
                    public void onSuccess(HotLiveBean model) {
                        HotLiveBean.DataBean data = model.getData();
                        if (isRefresh) {
                            list = data.getList();
                            mvpView.refreshComplete(list);
                        } else if (isLoadMore) {
                            list.addAll(data.getList());
                            mvpView.loadMoreComplete(list);
                        } else {
                            // Only the first load checks for emptiness: an empty page shows the
                            // empty view, otherwise the whole HotLiveBean, not the list, goes to
                            // addData.
                            list = data.getList();
                            if (list.size() == 0) {
                                mvpView.showEmptyView();
                            } else {
                                mvpView.addData(model);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.showErrorView();
                    }
                });
    }
}
