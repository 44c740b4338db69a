/*
 * Serves a square's recommendation screen with three separate tasks: loading the square's detail,
 * getting a one-time device location from the AMap location client, and loading lucky-draw prize
 * info. Detail and prize results reach the ISquareRecommendFragment view only when errCode is 0. A
 * detail errCode of 4 goes to onError with the code as text. A successful fix stores longitude and
 * accuracy in fields and passes longitude, latitude and city to the view as strings.
 */
package com.li.newhuangjinbo.mvp.presenter;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ISquareRecommendFragment;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.PrizeInfoBean;
import com.li.newhuangjinbo.mvp.moudle.SquareRecommendBean;
import com.li.newhuangjinbo.mvp.ui.fragment.NewSquareRecommendFragment;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

public class SquareRecommendPresenter extends BasePresenter<ISquareRecommendFragment> {
    private double longitude;//经度
    private double accuracy;

    public SquareRecommendPresenter(NewSquareRecommendFragment fragment) {
        attachView(fragment);

    }

    public void getDataFromNet(long userId, long squareId) {
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        addSubscription(apiService.getSquareDetail(UiUtils.getToken(), userId, squareId),
                new ApiMyCallBack<SquareRecommendBean>() {
                    @Override
                    public void onSuccess(SquareRecommendBean model) {
                        // Only errCode 0 reaches getData, and only errCode 4 reaches onError, with
                        // the code as text, e.g. "4". A null model or any other code leaves the
                        // view unchanged.
                        if (model != null && model.getErrCode() == 0) {
                            mvpView.getData(model);
                        } else if (model != null && model.getErrCode() == 4) {
                            mvpView.onError(String.valueOf(model.getErrCode()));

                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        // Network failures also go to onError, but with the message text rather
                        // than a code, so the view gets both kinds through one callback.
                        Log.i("errorToken", "onNetError: " + msg);
                        mvpView.onError(msg);

                    }
                });

    }

    //获取用户的地址
    public void getLocation() {
        // Each call creates a new client. All options are set before startLocation so that they
        // apply to this request.
        final AMapLocationClient mLocationClient = new AMapLocationClient(GoldLivingApp.getContext());
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Only a non-null fix with error code 0 reaches the view. A null or failed fix
                    // produces no view callback.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        //定位类型
                        aMapLocation.getLocationType() ;
                        //纬度
                        aMapLocation.getLatitude();
                        //当前城市
                        aMapLocation.getCity();
                        longitude = aMapLocation.getLongitude();
                        accuracy = aMapLocation.getAccuracy();
                        // Concatenating with "" turns the coordinates into strings, e.g. a
                        // longitude of 116.4 becomes "116.4".
                        mvpView.getLocation(longitude + "", aMapLocation.getLatitude() + "", aMapLocation.getCity());
                    }
                }
            }
        });
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 10 * 60 * 1000 ms is ten minutes. The once-location setting below asks for a single fix.
        mLocationOption.setInterval(10 * 60 * 1000);
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    //抽奖
    public void getPrizeInfo(String token, long userId, String id) {

        // The request arguments are the caller's token, the user id and the string id, in that
        // order.
        ApiService apiService = com.li.newhuangjinbo.net.ApiClient.retrofit().create(ApiService.class);
        addSubscription(apiService.getLuckyPanInfo(token, userId, id),
                new ApiCallback<PrizeInfoBean>() {
                    @Override
                    public void onSuccess(PrizeInfoBean model) {
                        // Only a non-null model with errCode 0 reaches getPrizeInfo. Every other
                        // outcome, including OnError and network errors, leaves the view
                        // unchanged.
                        if (model != null) {
                            if (model.getErrCode() == 0) {
                                mvpView.getPrizeInfo(model);
                            }
                        }
                    }

                    @Override
                    public void OnError(String errorMsg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });

    }
}
