/*
 * Serves the login screen. It builds player options, sends phone-and-password or third-party
 * sign-in requests, and fetches the login-page animation, reporting each outcome to LoginActivity.
 * Each request builds a fresh ApiService from ApiClient. A response with error code 0 goes to the
 * view method for that request, and a nonzero code sends the server's message to the view's
 * onError. The password is salted and hashed twice before it is sent, with the same steps that
 * registration and reset use.
 */
package com.li.newhuangjinbo.login.mvp.presenter.impl;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.login.api.ApiService;
import com.li.newhuangjinbo.login.mvp.model.DoLoginBean;
import com.li.newhuangjinbo.login.mvp.model.OauthBean;
import com.li.newhuangjinbo.login.mvp.presenter.ILoginPresenter;
import com.li.newhuangjinbo.login.ui.LoginActivity;
import com.li.newhuangjinbo.mime.service.entity.LoginGifBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.MD5;
import com.pili.pldroid.player.AVOptions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenterImpl extends BasePresenter<LoginActivity> implements ILoginPresenter {

    /**
     * The activity is attached in the constructor, before any request can start, because every
     * callback below reports through mvpView.
     */
    public LoginPresenterImpl(LoginActivity view) {
        attachView(view);
    }

    @Override
    public AVOptions createAVOptions(String cacheDir) {
        // A new AVOptions is built on every call without any network or view access, so callers
        // can use it before any request.
        AVOptions options = new AVOptions();
        // 解码加速开关	硬解 0 / 软解 1
        options.setInteger("mediacodec", 0);
        // 是否开启直播优化，0 为否，1 为是
        options.setInteger("live-streaming", 0);
        // 缓存区时长
        options.setInteger("cache-buffer-duration", 2 * 1000);
        // 最大缓存区时长
        options.setInteger("max-cache-buffer-duration", 4 * 1000);
        // 延迟优化
        options.setInteger("prefer-format", 2);
        // 开启加速模式
        options.setInteger("fast-open", 1);
        // SDK 本地的缓存目录
        options.setString("cache-dir", cacheDir);
        //关闭日志
        options.setInteger("log-level", 0);
        // 20 * 1000 gives 20000, five times the 4000 set as the maximum buffer above.
        options.setInteger("timeout", 20 * 1000);
        return options;
    }

    //手机号密码登录
    @Override
    public void doLogin(String mobile, String pwd) {
        //对密码進行加密
        pwd = "amaYfyIfQbJhkWHuL4" + pwd;
        // Steps: prepend the fixed prefix, hash with MD5, hash that result again, then prepend
        // "###". For example, "abc" becomes prefix+"abc", then MD5(prefix+"abc"), then MD5 of
        // that, then "###" in front. Registration and reset use the same steps, so changing any
        // step or its order here alone would make the value sent at login differ from the one set
        // earlier.
        pwd = MD5.MD5(pwd);
        pwd = MD5.MD5(pwd);
        pwd = "###" + pwd;

        ApiService mSubmitService = ApiClient.retrofit().create(ApiService.class);

        // The request is subscribed and unsubscribed on the IO scheduler, and callbacks arrive on
        // the Android main thread so the view can update its widgets.
        mSubmitService.doLogin(mobile, pwd)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ApiCallback<DoLoginBean>() {
                            @Override
                            public void onSuccess(DoLoginBean doLoginBean) {
                                // Only a non-null bean with error code 0 counts as a login; a
                                // nonzero code shows the server's own error message.
                                if (doLoginBean != null && doLoginBean.getErrCode() == 0) {
                                    mvpView.getLogin(doLoginBean);
                                } else {
                                    mvpView.onError(doLoginBean.getErrMsg());
                                }
                            }

                            @Override
                            public void onNetError(String s) {
                                // Both failure callbacks show the same generic retry text and
                                // ignore s.
                                mvpView.onError("无法连接服务，请稍后重试");
                            }

                            @Override
                            public void OnError(String s) {
                                mvpView.onError("无法连接服务，请稍后重试");
                            }

                            @Override
                            public void onFinish() {
                            }
                        }
                );
    }

    //第三方登录
    @Override
    public void oauth(String loginType, String openid, String unionid, String name, String accessToken, String heardImage) {
        // Follows doLogin's threading and result routing without any password step. All six values
        // go to the service unchanged, and success goes to getOauthLogin.
        ApiService mOauthService = ApiClient.retrofit().create(ApiService.class);

        mOauthService.oauth(loginType, openid, unionid, name, accessToken, heardImage)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ApiCallback<OauthBean>() {
                            @Override
                            public void onSuccess(OauthBean oauthBean) {
                                if (oauthBean != null && oauthBean.getErrCode() == 0) {
                                    mvpView.getOauthLogin(oauthBean);
                                } else {
                                    mvpView.onError(oauthBean.getErrMsg());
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
                        }
                );

    }

    /*
    获取登录页的动画
     */
    @Override
    public void getLoginGif(long backgroundId, String updateTime) {
        // No schedulers are set here. The observable and callback go to the base class's
        // addSubscription instead of being subscribed directly.
        Observable<LoginGifBean> observable = ApiClient.retrofit().create(ApiService.class).getLoginGif(backgroundId, updateTime);
        addSubscription(observable, new ApiCallback<LoginGifBean>() {
            @Override
            public void onSuccess(LoginGifBean loginGifBean) {
                if (loginGifBean != null && loginGifBean.getErrCode() == 0) {
                    mvpView.getLoginGif(loginGifBean);
                } else {
                    mvpView.onError(loginGifBean.getErrMsg());
                }
            }

            @Override
            public void onNetError(String s) {
                // A network error here shows a shorter message than the generic one used for other
                // errors.
                mvpView.onError("网络出错了");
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
