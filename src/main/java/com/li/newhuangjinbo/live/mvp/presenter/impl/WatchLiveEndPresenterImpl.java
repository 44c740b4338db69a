/*
 * Sends a follow request from the end-of-live screen and reports the outcome to
 * WatchLiveEndActivity. addFollow runs the call on the IO scheduler and receives the response on
 * the main thread. A response with error code 0 goes to the view's addFollow, while callback
 * errors and non-zero server codes go to onError.
 */
package com.li.newhuangjinbo.live.mvp.presenter.impl;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.live.api.ApiService;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.live.mvp.presenter.IWatchLiveEndPresenter;
import com.li.newhuangjinbo.live.ui.WatchLiveEndActivity;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WatchLiveEndPresenterImpl extends BasePresenter<WatchLiveEndActivity> implements IWatchLiveEndPresenter {

    public WatchLiveEndPresenterImpl(WatchLiveEndActivity mView) {
        attachView(mView);
    }

    /**
     * A null response reaches neither view method, and network errors and completion are ignored,
     * so in those cases the view hears nothing.
     */
    @Override
    public void addFollow(String token, String userId, String attentionId) {
        ApiClient.retrofit().create(ApiService.class).addFollow(token, userId, attentionId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AddFollowBean>() {
                    @Override
                    public void OnError(String error) {
                        mvpView.onError(error);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String message) {
                    }

                    @Override
                    public void onSuccess(AddFollowBean addFollowBean) {
                        if (addFollowBean != null && addFollowBean.getErrCode() == 0) {
                            mvpView.addFollow(addFollowBean);
                        } else if (addFollowBean != null) {
                            // A rejected follow, for example error code 1, shows the server's
                            // errMsg through onError.
                            mvpView.onError(addFollowBean.getErrMsg());
                        }
                    }
                });
    }

}
