/*
 * Finishes password recovery. It hashes the new password with the same steps as login and
 * registration and sends it with the phone number to the reset endpoint. The result goes to
 * ModifyPwdSecActivity.
 */
package com.li.newhuangjinbo.login.mvp.presenter.impl;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.login.api.ApiService;
import com.li.newhuangjinbo.login.mvp.model.DoModifyPasswordBean;
import com.li.newhuangjinbo.login.mvp.presenter.IModifyPwdSecPresenter;
import com.li.newhuangjinbo.login.ui.ModifyPwdSecActivity;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.MD5;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyPwdSecPresenterImpl extends BasePresenter<ModifyPwdSecActivity> implements IModifyPwdSecPresenter {

    public ModifyPwdSecPresenterImpl(ModifyPwdSecActivity view) {
        attachView(view);
    }

    @Override
    public void doModifyPwd(String mobile, String pwd) {
        //对密码進行加密
        pwd = "amaYfyIfQbJhkWHuL4" + pwd;
        // The steps are the same as in doLogin: prefix, MD5 twice, then "###". A later login with
        // the same plain password must produce this exact value.
        pwd = MD5.MD5(pwd);
        pwd = MD5.MD5(pwd);
        pwd = "###" + pwd;

        ApiService mSubmitService = ApiClient.retrofit().create(ApiService.class);

        mSubmitService.mResetPassword(mobile, pwd)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<DoModifyPasswordBean>() {
                    @Override
                    public void onSuccess(DoModifyPasswordBean doModifyPasswordBean) {
                        // The bean is passed on whatever its error code, so the view's
                        // doModifyPassword has to check it; the other presenters filter on code 0
                        // at this point.
                        mvpView.doModifyPassword(doModifyPasswordBean);
                    }

                    @Override
                    public void onNetError(String s) {
                        mvpView.onError("无法连接服务，请稍后重试");
                    }

                    @Override
                    public void OnError(String s) {
                        // Here the callback's text s goes to the view as it is; network failures
                        // show the generic message instead.
                        mvpView.onError(s);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
