/*
 * Handles the second step of changing a phone number. It requests a code for the new mobile
 * through getNewVerificationCode, then calls resetMobil with the mobile, that code and the user
 * id. Each call builds an ApiService from ApiClient.retrofit(), works on the io scheduler and
 * delivers on the Android main thread. Responses with errCode 0 go to getMVerificationCode or
 * resetPhone on the attached UpdatePhoneSecActivity. Other errCodes send the server's errMsg to
 * onError, or null for a null model.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.login.mvp.model.ReVerificationCodeBean;
import com.li.newhuangjinbo.login.mvp.model.VerifyCodeBean;
import com.li.newhuangjinbo.mime.service.activity.UpdatePhoneSecActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePhoneSecPresenter extends BasePresenter<UpdatePhoneSecActivity>  {
    public UpdatePhoneSecPresenter(UpdatePhoneSecActivity activity) {
        attachView(activity);
    }

    public void getVerifyCode(String mobile){
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        // The subscription is not stored, so it runs until a response or an error ends it.
        apiService.getNewVerificationCode(mobile)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ReVerificationCodeBean>() {
                    @Override
                    public void onSuccess(ReVerificationCodeBean model) {
                        if (model!=null&&model.getErrCode()==0){
                            mvpView.getMVerificationCode(model);
                        }else {
                            mvpView.onError(model != null ? model.getErrMsg() : null);
                        }
                    }

                    @Override
                    public void OnError(String errorMsg) {
                        // Server-side failures reported by ApiCallback reach the view as onError
                        // with the given message.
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

    /**
     * verifyCode is passed to resetMobil unchanged, between the mobile number and the user id. The
     * view hears resetPhone only on errCode 0; other codes go to onError.
     */
    public void resetPhone(String mobile, String verifyCode, long userId){
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        // unsubscribeOn(io) keeps the teardown of the call off the main thread.
        apiService.resetMobil(mobile,verifyCode,userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<VerifyCodeBean>() {
                    @Override
                    public void onSuccess(VerifyCodeBean model) {
                        if (model!=null&&model.getErrCode()==0){
                            mvpView.resetPhone(model);
                        }else {
                            mvpView.onError(model != null ? model.getErrMsg() : null);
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
