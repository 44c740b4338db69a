/*
 * Handles the first step of changing a phone number. It asks the server for a code for the given
 * mobile via getOldVerificationCode, then submits the code the user typed via mVerifyCode. Both
 * calls create an ApiService from ApiClient.retrofit() on each invocation, subscribe on the io
 * scheduler and deliver on the Android main thread, so view methods run on the UI thread. The
 * presenter keeps neither subscription, so each runs until its request ends.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.login.mvp.model.ReVerificationCodeBean;
import com.li.newhuangjinbo.login.mvp.model.VerifyCodeBean;
import com.li.newhuangjinbo.mime.service.activity.UpdatePhoneFirActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePhoneFirPresenter extends BasePresenter<UpdatePhoneFirActivity> {
    public UpdatePhoneFirPresenter(UpdatePhoneFirActivity activity) {
        attachView(activity);
    }

    public void getVerifyCode(String mobile) {
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        // unsubscribeOn(io) moves the teardown of the request off the main thread as well.
        apiService.getOldVerificationCode(mobile)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ReVerificationCodeBean>() {
                    @Override
                    public void onSuccess(ReVerificationCodeBean model) {
                        // errCode 0 hands the bean to getMVerificationCode. A nonzero code sends
                        // the server's errMsg to onError, and a null model sends null.
                        if (model!=null&&model.getErrCode()==0){
                            mvpView.getMVerificationCode(model);
                        }else {
                            mvpView.onError(model != null ? model.getErrMsg() : null);
                        }
                    }

                    // Server and network failures are passed to the view so the user sees a
                    // message.
                    @Override
                    public void OnError(String errorMsg) {
                        mvpView.onError(errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.onError(msg);
                    }
                });
    }

    /**
     * Submits the entered code with the mobile number. The view's verifyCode runs only on errCode
     * 0; other codes go to onError.
     */
    public void verifyCode(String mobile,String verifyCode){
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        // mobile and verifyCode are sent as given, so any trimming or format check has to happen
        // before this call.
        apiService.mVerifyCode(mobile,verifyCode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<VerifyCodeBean>() {
                    @Override
                    public void onSuccess(VerifyCodeBean model) {
                        if (model!=null&&model.getErrCode()==0){
                            mvpView.verifyCode(model);
                        }else {
                            mvpView.onError(model != null ? model.getErrMsg() : null);
                        }
                    }

                    // Failures of this check are passed to the view.
                    @Override
                    public void OnError(String errorMsg) {
                        mvpView.onError(errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        // Network failures use the same view callback as server failures, so the
                        // view cannot tell them apart.
                        mvpView.onError(msg);
                    }
                });
    }
}
