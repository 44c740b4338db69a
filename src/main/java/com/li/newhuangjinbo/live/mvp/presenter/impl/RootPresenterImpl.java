/*
 * Gets what the root live screen shows, a one-shot device location and many paged lists of live
 * streams, and hands each result to the attached RootActivity. Each list method builds a service
 * from ApiClient's Retrofit instance, runs the request on the IO scheduler and receives the
 * response on the Android main thread, so the view methods run on the UI thread. Failure and
 * network-error callbacks are empty, so a failed request shows nothing in the view. Some methods
 * forward only responses whose error code is 0; others forward whatever arrives. Apart from the
 * view held by the base class no state is kept, so each call stands alone.
 */
package com.li.newhuangjinbo.live.mvp.presenter.impl;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.entity.UserPublishBean;
import com.li.newhuangjinbo.live.api.ApiService;
import com.li.newhuangjinbo.live.mvp.model.AttentionListBean;
import com.li.newhuangjinbo.live.mvp.model.ColumnListBean;
import com.li.newhuangjinbo.live.mvp.model.FellowListBean;
import com.li.newhuangjinbo.live.mvp.model.LivingListBean;
import com.li.newhuangjinbo.live.mvp.model.MoreRecommendBean;
import com.li.newhuangjinbo.live.mvp.model.PublishLivingBean;
import com.li.newhuangjinbo.live.mvp.model.UserLivingBean;
import com.li.newhuangjinbo.live.mvp.presenter.IRootPresenter;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.moudle.LiveCutBean;
import com.li.newhuangjinbo.mvp.moudle.NewSearchBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RootPresenterImpl extends BasePresenter<RootActivity> implements IRootPresenter {

    /**
     * Registers the activity with BasePresenter at construction, so every callback below can reach
     * it through mvpView.
     */
    public RootPresenterImpl(RootActivity mView) {
        attachView(mView);
    }

    /**
     * Asks for a single location fix. A new client is made on every call, and its listener is set
     * before startLocation so the first result is caught.
     */
    @Override
    public void getLoacaion() {
        //初始化定位
        final AMapLocationClient   mLocationClient = new AMapLocationClient(mvpView);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {

            // The client is held in a final local, which lets this listener stop and destroy the
            // same client that called it.
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Stop and destroy run before the result is read, so each call handles one
                // callback whatever its outcome; a later getLoacaion builds a new client.
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
                // A null result is dropped without logging, and the view gets no location.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        aMapLocation.getLatitude();//获取纬度
                        aMapLocation.getCity();//城市信息
                        aMapLocation.getLongitude();//获取经度
                        aMapLocation.getAccuracy();//获取精度信息
                        // Only this branch, error code 0, reaches the view; latitude and longitude
                        // are passed as strings through String.valueOf, so 39.9 arrives as "39.9".
                        mvpView.getLocation(aMapLocation.getCity(),String.valueOf(aMapLocation.getLatitude()),String.valueOf(aMapLocation.getLongitude()));
                    } else {
                        //定位失败
                        Log.e("AmapError","location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //只获取当前坐标
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Fetches the live list from lastId and page for userId; the bean is passed on without its
     * error code being checked, and the Subscription returned by subscribe is not kept.
     */
    @Override
    public void getLivingList(String token, long lastId, int page, int userId) {
        // A new ApiService proxy is created on each call; the request runs on Schedulers.io and
        // results are observed on the main thread, so mvpView is touched only from the UI thread.
        ApiClient.retrofit().create(ApiService.class).getLivingList(token, lastId, page, userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LivingListBean>() {
                    // Server errors, network errors and completion are all ignored, so a failed
                    // load leaves the view as it was with no error shown.
                    @Override
                    public void OnError(String error) {}
                    @Override
                    public void onFinish() {}
                    @Override
                    public void onNetError(String message) {}
                    @Override
                    public void onSuccess(LivingListBean livingListBean) {
                        mvpView.getLivingList(livingListBean);
                    }
                });
    }

    /**
     * Column list paged by curPage and pageSize; unlike getLivingList, the response is filtered
     * before it reaches the view.
     */
    @Override
    public void getColumnList(String token, long curPage, int pageSize, int userId) {
        ApiClient.retrofit().create(ApiService.class).getColumnLivingList(token, curPage, pageSize, userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ColumnListBean>() {
                    @Override
                    public void OnError(String error) {}
                    @Override
                    public void onFinish() {}
                    @Override
                    public void onNetError(String message) {}
                    @Override
                    public void onSuccess(ColumnListBean columnListBean) {
                        // Only a non-null bean with error code 0 reaches the view; any other code,
                        // for example 1, is dropped silently.
                        if (columnListBean != null && columnListBean.getErrCode() == 0) {
                            mvpView.getColumnLivingList(columnListBean);
                        }
                    }
                });
    }

    /**
     * User live list for userId paged by curPage and pageSize; the bean is forwarded with no
     * error-code check.
     */
    @Override
    public void getUserLivingList(String token, long curPage, int pageSize, int userId) {
        ApiClient.retrofit().create(ApiService.class).getUserLiving(token, curPage, pageSize, userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<UserLivingBean>() {
                    @Override
                    public void OnError(String error) {}
                    @Override
                    public void onFinish() {}
                    @Override
                    public void onNetError(String message) {}
                    @Override
                    public void onSuccess(UserLivingBean userLivingBean) {
                        mvpView.getUserLivingList(userLivingBean);
                    }
                });
    }

    /**
     * Arguments reach the service in the order lastId, pageSize, curPage, unlike the curPage-first
     * order of the neighbouring list calls; there is no error-code check.
     */
    @Override
    public void getUserPublishLivingList(String token, long lastId, int pageSize, int curPage) {
        ApiClient.retrofit().create(ApiService.class).getUserPublishLiving(token, lastId, pageSize, curPage)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PublishLivingBean>() {
                    @Override
                    public void OnError(String error) {}
                    @Override
                    public void onFinish() {}
                    @Override
                    public void onNetError(String message) {}
                    @Override
                    public void onSuccess(PublishLivingBean publishLivingBean) {
                        mvpView.getUserPublishLivingList(publishLivingBean);
                    }
                });
    }

    /**
     * fellowState, order and tags are passed straight through to the service with the paging
     * values.
     */
    @Override
    public void getFellowList(String token, long curPage, int pageSize, int fellowState, String order,
                              String tags) {
        ApiClient.retrofit().create(ApiService.class).getFellowLivingList(token, curPage, pageSize, fellowState, order, tags)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<FellowListBean>() {
                    @Override
                    public void OnError(String error) {}
                    @Override
                    public void onFinish() {}
                    @Override
                    public void onNetError(String message) {}
                    @Override
                    public void onSuccess(FellowListBean fellowListBean) {
                        // Same guard as getColumnList: a null bean or a non-zero error code never
                        // reaches the view.
                        if (fellowListBean != null && fellowListBean.getErrCode() == 0) {
                            mvpView.getFellowLivingList(fellowListBean);
                        }
                    }
                });
    }

    /**
     * Attention list for userId; the result goes to getUserAttentionList unchecked.
     */
    @Override
    public void getAttentionList(String token, long curPage, int pageSize, int userId) {
        ApiClient.retrofit().create(ApiService.class).getAttentionList(token, curPage, pageSize, userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AttentionListBean>() {
                    @Override
                    public void OnError(String error) {}
                    @Override
                    public void onFinish() {}
                    @Override
                    public void onNetError(String message) {}
                    @Override
                    public void onSuccess(AttentionListBean attentionListBean) {
                        mvpView.getUserAttentionList(attentionListBean);
                    }
                });
    }

    /**
     * The result goes to getUserAttentionMoreList, a view method separate from the one
     * getAttentionList uses.
     */
    @Override
    public void getAttentionMoreList(String token, long curPage, int pageSize, int userId) {
        ApiClient.retrofit().create(ApiService.class).getAttentionMoewList(token, curPage, pageSize, userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MoreRecommendBean>() {
                    @Override
                    public void OnError(String error) {}
                    @Override
                    public void onFinish() {}
                    @Override
                    public void onNetError(String message) {}
                    @Override
                    public void onSuccess(MoreRecommendBean moreRecommendBean) {
                        mvpView.getUserAttentionMoreList(moreRecommendBean);
                    }
                });
    }

    /**
     * Token and user id come from UiUtils, not from parameters. The signature takes pageSize
     * before curPage, but the service gets curPage first, so getNewHotList(20, 1, tag) sends
     * curPage 1 and then pageSize 20.
     */
    @Override
    public void getNewHotList(int pageSize, int curPage, String tagLabel) {
        ApiClient.retrofit().create(ApiService.class).getNewHotLiveList(UiUtils.getToken(), UiUtils.getUserId(),
                curPage, pageSize, tagLabel)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LiveCutBean>() {
                    @Override
                    public void OnError(String error) {}
                    @Override
                    public void onFinish() {}
                    @Override
                    public void onNetError(String message) {}
                    @Override
                    public void onSuccess(LiveCutBean liveCutBean) {
                        mvpView.getNewHotList(liveCutBean);
                    }
                });
    }

    /**
     * curPage is sent before page, so getCareLiveList(10, 2) passes 2 and then 10 to getCareList,
     * after the stored token and user id.
     */
    @Override
    public void getCareLiveList(int page, int curPage) {
        ApiClient.retrofit().create(ApiService.class).getCareList(UiUtils.getToken(), UiUtils.getUserId(),
                curPage, page)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LiveCutBean>() {
                    @Override
                    public void OnError(String error) {}
                    @Override
                    public void onFinish() {}
                    @Override
                    public void onNetError(String message) {}
                    @Override
                    public void onSuccess(LiveCutBean liveCutBean) {
                        mvpView.getCareLiveList(liveCutBean);
                    }
                });
    }

    /**
     * Uses the ApiService from the mvp.api package and hands the observable to addSubscription
     * instead of subscribing directly; pageSize goes before curPage, and the type is fixed to
     * "living".
     */
    @Override
    public void getSearchLiveList(String content, int curPage, int pageSize) {
        addSubscription(ApiClient.retrofit().create(com.li.newhuangjinbo.mvp.api.ApiService.class)
                .searchAchor(UiUtils.getToken(), pageSize, curPage, content,UiUtils.getUserId(), "living"), new ApiMyCallBack<NewSearchBean>() {
            // This callback overrides only finish, network error and success, and only success
            // reaches the view.
            @Override
            public void onFinish() {}

            @Override
            public void onNetError(String message) {}

            @Override
            public void onSuccess(NewSearchBean newSearchBean) {
                mvpView.getSearchLiveList(newSearchBean);
            }
        });
    }

    /**
     * Lists the publications of anchorId, with the type fixed to "living", through the
     * mime.service ApiService, also registered with addSubscription; the viewing user's id is sent
     * alongside the anchor's.
     */
    @Override
    public void getPersonalLiveList(int pageSize, int curPage, long anchorId) {
        addSubscription(ApiClient.retrofit().create(com.li.newhuangjinbo.mime.service.api.ApiService.class)
                .userPublish(UiUtils.getToken(), "living", anchorId, UiUtils.getUserId(), curPage, pageSize), new ApiCallback<UserPublishBean>() {
            @Override
            public void OnError(String error) {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String message) {

            }

            @Override
            public void onSuccess(UserPublishBean userPublishBean) {
                // Only responses with error code 0 are forwarded; any other code is dropped
                // without notice.
                if(userPublishBean.getErrCode() == 0){
                    mvpView.getPersonalLiveList(userPublishBean);
                }
            }
        });
    }

    /**
     * Live list linked to goodsId; unlike getNewHotList, page and pageSize are sent in signature
     * order, after the token and user id from UiUtils.
     */
    public void getGoodsLivingList( int page, int pageSize, String goodsId) {
        ApiClient.retrofit().create(ApiService.class).getGoodsLivingList(UiUtils.getToken(), UiUtils.getUserId(),
                page, pageSize, goodsId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LiveCutBean>() {
                    @Override
                    public void OnError(String error) {}
                    @Override
                    public void onFinish() {}
                    @Override
                    public void onNetError(String message) {}
                    @Override
                    public void onSuccess(LiveCutBean liveCutBean) {
                        // Goods results arrive through getNewHotList, the same view method the hot
                        // list uses, so both land in the same place on the screen.
                        mvpView.getNewHotList(liveCutBean);
                    }
                });
    }

}
