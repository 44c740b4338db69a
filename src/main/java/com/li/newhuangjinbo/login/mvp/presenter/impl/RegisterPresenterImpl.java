/*
 * Handles sign-up. It fetches a verification code for a phone number, then submits the phone,
 * code, hashed password and invitation code to create the account, and routes results to
 * RegisterActivity. Both calls build a fresh ApiService, run on the IO scheduler and deliver
 * callbacks on the Android main thread. A response with error code 0 reaches the view's matching
 * method, and a nonzero code shows the server's error message.
 */
package com.li.newhuangjinbo.login.mvp.presenter.impl;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.login.api.ApiService;
import com.li.newhuangjinbo.login.mvp.model.DoRegisterBean;
import com.li.newhuangjinbo.login.mvp.model.ReVerificationCodeBean;
import com.li.newhuangjinbo.login.mvp.presenter.IRegisterPresenter;
import com.li.newhuangjinbo.login.ui.RegisterActivity;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.MD5;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenterImpl extends BasePresenter<RegisterActivity> implements IRegisterPresenter {

    public RegisterPresenterImpl(RegisterActivity view) {
        // Attaching here means every callback can reach RegisterActivity through mvpView.
        attachView(view);
    }

    @Override
    public void getVerificationCode(String mobile) {
        ApiService mSubmitService = ApiClient.retrofit().create(ApiService.class);

        mSubmitService.getVerificationCode(mobile)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ReVerificationCodeBean>() {
                    @Override
                    public void onSuccess(ReVerificationCodeBean reVerificationCodeBean) {
                        if (reVerificationCodeBean != null && reVerificationCodeBean.getErrCode() == 0) {
                            // A code 0 result is passed to the view, so it can treat the code as
                            // sent.
                            mvpView.getVerificationCode(reVerificationCodeBean);
                        } else {
                            mvpView.onError(reVerificationCodeBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onNetError(String s) {
                        // Network and other failures both show the same generic retry text.
                        mvpView.onError("无法连接服务，请稍后重试");
                    }

                    @Override
                    public void OnError(String s) {
                        mvpView.onError("无法连接服务，请稍后重试");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void doRegister(String mobile, String verifyCode, String pwd, String invitationCode) {
        //对密码進行加密
        pwd = "amaYfyIfQbJhkWHuL4" + pwd;
        // The steps match login and reset: prefix, MD5 twice, "###". For example, "abc" is sent as
        // "###" followed by the second MD5 result, and login must repeat these steps to match.
        pwd = MD5.MD5(pwd);
        pwd = MD5.MD5(pwd);
        pwd = "###" + pwd;

        ApiService mSubmitService = ApiClient.retrofit().create(ApiService.class);

        // This method receives verifyCode before pwd, but the service takes pwd before verifyCode,
        // so the arguments are swapped here. Both are Strings, so getting this order wrong would
        // still compile.
        mSubmitService.doRegister(mobile, pwd, verifyCode, invitationCode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<DoRegisterBean>() {
                    @Override
                    public void onSuccess(DoRegisterBean doRegisterBean) {
                        if (doRegisterBean != null && doRegisterBean.getErrCode() == 0) {
                            // A code 0 result means the account was created and goes to the view's
                            // doRegister.
                            mvpView.doRegister(doRegisterBean);
                        } else {
                            mvpView.onError(doRegisterBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onNetError(String s) {
                        mvpView.onError("无法连接服务，请稍后重试");
                    }

                    @Override
                    public void OnError(String s) {
                        mvpView.onError("无法连接服务，请稍后重试");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
