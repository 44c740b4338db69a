/*
 * Requests share-download data for a token and user id through ApiService.shareDownLoad. It works
 * on the io scheduler and delivers on the Android main thread to the attached XiaZaiActivity. An
 * errCode 0 response goes to shareLoad, while server failures and nonzero errCodes go to onError.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.XiaZaiActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.ShareDownLoadBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XiaZaiPresenter extends BasePresenter<XiaZaiActivity> {
    public XiaZaiPresenter(XiaZaiActivity activity) {
        attachView(activity);
    }

    public void shareDownLoad(String token,long userId){
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        apiService.shareDownLoad(token,userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ShareDownLoadBean>() {
                    @Override
                    public void onSuccess(ShareDownLoadBean model) {
                        if (model!=null&&model.getErrCode()==0){
                            mvpView.shareLoad(model);
                        }else {
                            // A null model matches neither branch, so the view hears nothing. A
                            // non-null model with a nonzero errCode passes its errMsg to onError.
                            if (model!=null) mvpView.onError(model.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String errorMsg) {
                        mvpView.onError(errorMsg);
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
