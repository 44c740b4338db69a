/*
 * Asks the server for a callback URL for name and card-number verification and gives the result to
 * AliCertifiedActivity. The request runs on the io scheduler and is delivered on the main thread,
 * so every view method is called on the UI thread.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.AliCertifiedActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.ALiCallBackUrlBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AliCertifiedPresenter extends BasePresenter<AliCertifiedActivity> {

    public AliCertifiedPresenter(AliCertifiedActivity mvpView) {
        // The view is attached in the constructor, so mvpView is set before any callback can use
        // it.
        attachView(mvpView);
    }

    public void getCallBackUrl(String token,String name,long userId,String cardNo){
        // A new ApiService is built from ApiClient on each call; the presenter caches nothing.
        ApiClient.retrofit().create(ApiService.class)
                .getCallBackUrl(token,name,userId,cardNo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ALiCallBackUrlBean>() {

                    @Override
                    public void onSuccess(ALiCallBackUrlBean model) {
                        // A null body or any nonzero errCode counts as failure; with a null body
                        // the view's onError gets a null message.
                        if(model==null|| model.getErrCode()!=0){
                            mvpView.onError(model == null ? null : model.getErrMsg());
                        }else {
                            mvpView.getCallBackUrl(model);
                        }
                    }

                    // Network errors go to onError. Finish is not passed on, so the view hears
                    // nothing in that case.
                    @Override
                    public void onNetError(String msg) {
                        mvpView.onError(msg);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String error) {
                        // The error text is passed to the view unchanged, the same as in
                        // onNetError.
                        mvpView.onError(error);
                    }
                });
    }
}
