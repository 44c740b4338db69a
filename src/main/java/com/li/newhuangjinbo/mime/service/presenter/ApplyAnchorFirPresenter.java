/*
 * Checks the user's authentication state and reports it to ApplyAnchorFir. The request runs on io
 * and is delivered on the main thread. A bean with errCode 0 goes to checkIsAuth, and failures go
 * to onError.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.ApplyAnchorFir;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.CheckAuthBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyAnchorFirPresenter extends BasePresenter<ApplyAnchorFir> {

    public ApplyAnchorFirPresenter(ApplyAnchorFir mvpView) {
        attachView(mvpView);
    }


    public void checkAuth(String token, long userId) {
        ApiClient.retrofit().create(ApiService.class)
                .checkAuth(token, userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<CheckAuthBean>() {


                    @Override
                    public void onNetError(String msg) {

                    }

                    @Override
                    public void onSuccess(CheckAuthBean model) {
                        // A nonzero errCode shows the server's errMsg; only a null body falls back
                        // to the fixed connection message.
                        if(model==null|| model.getErrCode()!=0){
                            mvpView.onError(model == null ? "无法连接服务，请稍后重试" : model.getErrMsg());
                        }else {
                            mvpView.checkIsAuth(model);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String error) {
                        // The incoming error text is replaced by the fixed message, so the view
                        // never receives it.
                        mvpView.onError("无法连接服务，请稍后重试");
                    }
                });
    }
}
