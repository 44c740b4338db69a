/*
 * Fetches the shop-type tags with the user's token and delivers them to an IShopTypeView. The
 * request runs on an IO thread, and its callbacks come back on the Android main thread. The view
 * gets either the tag bean or an error message.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.ShopTypeBean;
import com.li.newhuangjinbo.mime.service.view.IShopTypeView;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopTypePresenter extends BasePresenter<IShopTypeView> {
    public ShopTypePresenter(IShopTypeView iShopTypeView) {
        attachView(iShopTypeView);
    }

    public void getTagInfors(String token) {
        Observable<ShopTypeBean> tagInfors = ApiClient.retrofit().create(ApiService.class).getShopType(token);
        // Subscribing on io and observing on mainThread lets the callbacks below call the view
        // directly.
        tagInfors.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ShopTypeBean>() {
            @Override
            public void onSuccess(ShopTypeBean shopTypeBean) {
                // A null bean produces no view call at all. Error code 0 delivers the tags, and
                // any other code shows the server's errMsg.
                if (shopTypeBean != null) {
                    if (shopTypeBean.getErrCode()==0) {
                        mvpView.getTagInfors(shopTypeBean);
                    }else {
                        mvpView.onError(shopTypeBean.getErrMsg());
                    }
                }

            }

            @Override
            public void OnError(String msg) {
                // Request errors pass the callback's message straight to the view's onError.
                mvpView.onError(msg);
            }

            // Network errors are passed to the view so the screen shows a message for them.
            @Override
            public void onNetError(String msg) {
                mvpView.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
