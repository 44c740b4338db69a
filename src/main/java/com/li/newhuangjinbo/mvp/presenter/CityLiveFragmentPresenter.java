/*
 * Gets the device's position from the AMap location client and loads live streams near it for the
 * same-city view. getLocation asks for one high-accuracy fix and passes longitude and latitude to
 * the view as strings. getDataFromNet takes coordinates in that same string form. Its success
 * callback uses the refresh, load-more or first-load path on the kept list. list stays null until
 * a refresh or first load succeeds, so a load-more needs one of those first.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ICityLiveFragment;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;
import com.li.newhuangjinbo.mvp.ui.fragment.CityLiveFragment;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.List;

public class CityLiveFragmentPresenter extends BasePresenter<ICityLiveFragment> {
    private List<HotLiveBean.DataBean.ListBean> list;
    /**
     * Both are written from the last successful fix; latitude is kept only as a local in the
     * callback.
     */
    private double accuracy;
    private double longitude;

    public CityLiveFragmentPresenter(CityLiveFragment cityLiveFragment) {
        attachView(cityLiveFragment);
    }

    public void getDataFromNet(int pageSize, int pageNum, final String longitude, final String latitude, final boolean isRefresh, final boolean isLoad_more, final long userId) {
        // The token is read from UiUtils, while the user id is supplied by the caller.
        String token = UiUtils.getToken();
        addSubscription(ApiClient.retrofit().create(ApiService.class).sameCity(token, pageSize, pageNum, longitude, latitude,userId), new ApiMyCallBack<HotLiveBean>() {
            @Override
            public void onSuccess(HotLiveBean hotLiveBean) {
                HotLiveBean.DataBean data = hotLiveBean.getData();

                if (isRefresh) {
                    list = data.getList();
                    mvpView.refreshComplete(list);
                }
                if (isLoad_more) {
                    list.addAll(data.getList());
                    mvpView.loadMoreComplete(list);
                }
                // A first load stores the page even when it is empty, so a later load-more appends
                // to an empty list and does not fail.
                if (!isRefresh && !isLoad_more) {
                    list = data.getList();
                    if (data.getList().size() == 0) {
                        mvpView.showEmptyView();
                    } else {
                        mvpView.addData(hotLiveBean);
                    }

                }
            }

            @Override
            public void onNetError(String error) {

            }

            @Override
            public void onFinish() {

            }
        });
    }




    public void getLocation() {
        // 初始化定位
        final AMapLocationClient mLocationClient = new AMapLocationClient(GoldLivingApp.getContext());
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
//设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // The client is stopped and destroyed on the first callback, before the result is
                // checked, so each getLocation call gives at most one report to the view.
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
                // A null location reports nothing to the view, so the view gets neither
                // coordinates nor the empty view.
                if (amapLocation != null) {
                    // Error code 0 means success; any other code shows the empty view instead of
                    // coordinates.
                    if (amapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        double latitude = amapLocation.getLatitude();//获取纬度
                        String city = amapLocation.getCity();//城市信息
                        longitude = amapLocation.getLongitude();//获取经度
                        accuracy = amapLocation.getAccuracy();//获取精度信息
                        // Coordinates become strings by concatenation, so a longitude of 116.5 is
                        // sent as "116.5".
                        mvpView.getLocation(longitude + "", latitude + "");
                    } else {
                        //定位失败:
                        mvpView.showEmptyView();
                    }
                }
            }
        });
//设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // 600000 ms is ten minutes; the next line asks the client for a single fix.
        mLocationOption.setInterval(600000);
        mLocationOption.setOnceLocation(true);
//设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
// 启动定位
        mLocationClient.startLocation();

    }
}
