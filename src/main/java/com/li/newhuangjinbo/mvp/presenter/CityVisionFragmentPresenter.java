/*
 * Loads a city's short-video list page by page for the city vision view. getDataFromNet takes the
 * token from the caller, reads the user id from UiUtils, and routes the result by the refresh and
 * load-more flags over the shared data list. A network error logs and shows the error view, and
 * the finish callback only logs.
 */
package com.li.newhuangjinbo.mvp.presenter;

import android.util.Log;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ICityVisionFragment;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.fragment.CityVisionFragment;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.List;

public class CityVisionFragmentPresenter extends BasePresenter<ICityVisionFragment> {
    /**
     * Null until a refresh or first load succeeds, so a load-more needs one of those first.
     */
    private List<WeiShiBean.DataBean> data;

    public CityVisionFragmentPresenter(CityVisionFragment cityVisionFragment) {
        super();
        attachView(cityVisionFragment);
    }

    public void getDataFromNet(String token,int pageSize,int pageNumber, final boolean isRefresh, final boolean isLoad_more,long cityId){
        addSubscription(ApiClient.retrofit().create(ApiService.class).getCityVision(token, UiUtils.getUserId(),pageSize,pageNumber,cityId), new ApiMyCallBack<WeiShiBean>() {
            @Override
            public void onSuccess(WeiShiBean weiShiBean) {
                // A refresh replaces the list. This view call, like most here, runs only when a
                // view is attached.
                if (isRefresh) {
                    data = weiShiBean.getData();
                    if (mvpView!=null){
                        mvpView.refreshComplete(data);
                    }
                }
                if (isLoad_more) {
                    data.addAll(weiShiBean.getData());
                    if (mvpView!=null){
                        mvpView.loadMoreComplete(data);
                    }
                }
                if (!isRefresh && !isLoad_more) {
                    data = weiShiBean.getData();
                    // An empty first page stores the empty list and shows the empty view;
                    // otherwise the full response bean goes to addData.
                    if (data.size() == 0) {
                        if (mvpView!=null){
                            mvpView.showEmptyView();
                        }
                    } else {
                        mvpView.addData(weiShiBean);
                    }
                }
            }
            @Override
            public void onFinish() {
                Log.e("htt","请求结束");
            }

            @Override
            public void onNetError(String error) {
                // Logs, then shows the error view, whether or not a refresh was in progress.
                Log.e("htt","请求失败");
                mvpView.showErrorView();
            }
        });
    }
}
