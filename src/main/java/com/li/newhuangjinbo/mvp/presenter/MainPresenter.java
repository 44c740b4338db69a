/*
 * Wraps three requests made from the main screen: a session check, a login record whose bean goes
 * to isShowLucky, and a version check. Each method builds an ApiService from ApiClient.retrofit(),
 * gives the request and a callback to addSubscription, and forwards the parsed bean to the
 * attached view. No state is kept between calls, so the three can be made in any order.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IMainView;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.AddLoginBean;
import com.li.newhuangjinbo.mvp.moudle.CheckTokenBean;
import com.li.newhuangjinbo.mvp.moudle.VersionBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

/**
 * 首页的 Presenter：校验登录是否还有效、记录登录（是否弹幸运转盘）、检查新版本
 */
public class MainPresenter extends BasePresenter<IMainView> {

    /**
     * The view is attached in the constructor, before any request can be started.
     */
    public MainPresenter(IMainView view) {
        attachView(view);
    }

    /**
     * Creates the Retrofit service anew for each request instead of holding one in a field.
     */
    private ApiService api() {
        return ApiClient.retrofit().create(ApiService.class);
    }

    /**
     * 会话失效（errCode 不为 0）时回调 false；连不上服务时不回调，免得离线就被退出登录
     */
    public void checkToken(String token, long userId) {
        addSubscription(api().checkToken(token, userId), new ApiCallback<CheckTokenBean>() {
            @Override
            public void onSuccess(CheckTokenBean bean) {
                // A null bean is treated like a non-zero errCode, so the view is also told the
                // session is invalid.
                mvpView.checkToken(bean != null && bean.getErrCode() == 0);
            }

            @Override
            public void onNetError(String msg) {
            }

            @Override
            public void onFinish() {
            }

            // OnError is empty too, so a server-side error leaves the view without any callback,
            // just as a network failure does.
            @Override
            public void OnError(String msg) {
            }
        });
    }

    public void addLogin(String token, long userId) {
        addSubscription(api().addLogin(token, userId), new ApiMyCallBack<AddLoginBean>() {
            @Override
            public void onSuccess(AddLoginBean bean) {
                mvpView.isShowLucky(bean);
            }

            @Override
            public void onNetError(String msg) {
                // Unlike checkToken, a network failure here is reported to the view through
                // onError.
                mvpView.onError(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void checkVersion(String token, int versionCode) {
        addSubscription(api().checkVersion(token, versionCode), new ApiMyCallBack<VersionBean>() {
            @Override
            public void onSuccess(VersionBean bean) {
                // The bean goes to the view unchecked, so deciding whether an update exists is
                // left to updateVersion.
                mvpView.updateVersion(bean);
            }

            @Override
            public void onNetError(String msg) {
                mvpView.onError(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
