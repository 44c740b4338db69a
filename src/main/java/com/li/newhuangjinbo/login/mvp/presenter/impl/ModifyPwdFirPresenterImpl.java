/*
 * Runs the first step of password recovery. It requests a reset code for a phone number and then
 * checks the code the user entered, each as a separate server call whose result goes to
 * ModifyPwdFirActivity. Nothing in this class requires getVerifyCode to run before verifyCode.
 * Both calls build a fresh ApiService and run on the IO scheduler, with callbacks on the main
 * thread. Error code 0 reaches the view's matching method, and a nonzero code shows the server's
 * message.
 */
package com.li.newhuangjinbo.login.mvp.presenter.impl;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.login.api.ApiService;
import com.li.newhuangjinbo.login.mvp.model.MdVerificationCodeBean;
import com.li.newhuangjinbo.login.mvp.model.VerifyCodeBean;
import com.li.newhuangjinbo.login.mvp.presenter.IModifyPwdFirPresenter;
import com.li.newhuangjinbo.login.ui.ModifyPwdFirActivity;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyPwdFirPresenterImpl extends BasePresenter<ModifyPwdFirActivity> implements IModifyPwdFirPresenter {

    /**
     * The activity is attached before any request so the callbacks can report to mvpView.
     */
    public ModifyPwdFirPresenterImpl(ModifyPwdFirActivity view) {
        attachView(view);
    }

    @Override
    public void getVerifyCode(String mobile) {
        ApiService mSubmitService = ApiClient.retrofit().create(ApiService.class);

        mSubmitService.mGetCode(mobile)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MdVerificationCodeBean>() {
                    @Override
                    public void onSuccess(MdVerificationCodeBean mVerificationCodeBean) {
                        // A non-null bean with code 0 goes to getMVerificationCode; a nonzero code
                        // shows the server's message.
                        if (mVerificationCodeBean != null && mVerificationCodeBean.getErrCode() == 0) {
                            mvpView.getMVerificationCode(mVerificationCodeBean);
                        } else {
                            mvpView.onError(mVerificationCodeBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onNetError(String s) {
                        // Both failure callbacks here show the generic retry text.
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
    public void verifyCode(String mobile, String verifyCode) {
        ApiService mSubmitService = ApiClient.retrofit().create(ApiService.class);

        // Sends the number together with the entered code, so the server checks the pair.
        mSubmitService.mVerifyCode(mobile, verifyCode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<VerifyCodeBean>() {
                    @Override
                    public void onSuccess(VerifyCodeBean verifyCodeBean) {
                        if (verifyCodeBean != null && verifyCodeBean.getErrCode() == 0) {
                            // A code 0 result reaches the view's verifyCode and ends this step.
                            mvpView.verifyCode(verifyCodeBean);
                        } else {
                            mvpView.onError(verifyCodeBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onNetError(String s) {
                        mvpView.onError("无法连接服务，请稍后重试");
                    }

                    @Override
                    public void OnError(String s) {
                        // Unlike getVerifyCode, this passes the callback's text s to the view as
                        // it is.
                        mvpView.onError(s);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
