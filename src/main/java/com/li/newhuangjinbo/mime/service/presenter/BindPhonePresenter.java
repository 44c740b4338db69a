/*
 * Sends the two phone-binding requests, one for a verification code and one for the bind itself,
 * and reports each result to the attached BindPhoneActivity. Both requests go through an
 * ApiService proxy built from ApiClient's Retrofit instance. Work runs on the io scheduler, and
 * callbacks are delivered on the Android main thread, so the view is touched only from the UI
 * thread. A response counts as success only when it is non-null and has errCode 0. Any other
 * response goes to the view's onError with the server message, or with an empty string when there
 * is no response.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.BindPhoneActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.BindPhoneBean;
import com.li.newhuangjinbo.mime.service.entity.BindVerifyCodeBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describ:绑定手机号的Presenter
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneActivity>{


    /**
     * attachView sets mvpView, which every callback below dereferences, so the presenter must be
     * built with a live activity.
     */
    public BindPhonePresenter(BindPhoneActivity activity){
        attachView(activity);
    }

    /**
     * Requests a verification code for binding the phone number given in mobile.
     */
    public void getBindVerifyCode(String token,String mobile){
        // Each call creates a new ApiService proxy and a new subscription, so repeated taps send
        // independent requests.
        ApiClient.retrofit().create(ApiService.class).getBindCode(token,mobile)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BindVerifyCodeBean>() {
                    @Override
                    public void onSuccess(BindVerifyCodeBean model) {
                        if (model != null && model.getErrCode() == 0){
                            mvpView.getBindVerifyCode(model);
                        }else {
                            // A null model yields an empty message rather than a null one, so the
                            // view always receives a String.
                            mvpView.onError(model != null ? model.getErrMsg() : "");
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String errorMessage) {
                        mvpView.onError(errorMessage);
                    }

                    // Network errors and onFinish leave the view unchanged; only OnError and a
                    // nonzero errCode reach onError.
                    @Override
                    public void onNetError(String mes) {

                    }
                });


    }


    /**
     * All six arguments are sent to bindPhone as given, with no checks on empty or null values.
     */
    public void getBindPhone(String token,String verifyCode,String loginType,String mobile, String userId,String pwdSaltMd5x2){
        ApiClient.retrofit().create(ApiService.class).bindPhone(token,verifyCode,loginType,mobile, userId,pwdSaltMd5x2)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BindPhoneBean>() {
                    @Override
                    public void onSuccess(BindPhoneBean model) {

                        // This is the same success rule as the code request: a non-null model with
                        // errCode 0 goes to getBindPhone, and anything else goes to onError.
                        if (model != null && model.getErrCode() == 0){
                            mvpView.getBindPhone(model);
                        }else {
                            mvpView.onError(model != null ? model.getErrMsg() : "");
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String errorMessage) {
                        mvpView.onError(errorMessage);
                    }

                    @Override
                    public void onNetError(String mes) {

                    }
                });


    }

}
