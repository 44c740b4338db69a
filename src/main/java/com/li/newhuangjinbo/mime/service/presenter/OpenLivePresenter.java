/*
 * Fetches a tag list for the user on the live-opening screen and sends two push-related updates:
 * one keyed by the user alone, and one by the user plus another account id. Each call is built
 * from ApiClient.retrofit(), runs on Schedulers.io() with callbacks on the Android main thread,
 * and is subscribed directly rather than through addSubscription. Only queryTagList ever calls the
 * OpenLiveActivity view, and the two update calls ignore every reply.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.OpenLiveActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.JPushBean;
import com.li.newhuangjinbo.mvp.moudle.JTagListBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenLivePresenter extends BasePresenter<OpenLiveActivity> {
    public OpenLivePresenter(OpenLiveActivity mvpView) {
        attachView(mvpView);
    }

    public void queryTagList(String token, long userId) {
        ApiClient.retrofit().create(ApiService.class).queryJPushList(token, userId)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<JTagListBean>() {
                    @Override
                    public void onSuccess(JTagListBean model) {
                        // Only a non-null reply with errCode 0 reaches getJTagList. A non-zero
                        // code, a null reply and both error callbacks are all silent, so the view
                        // must cope with never receiving a list.
                        if (model != null && model.getErrCode() == 0) {
                            mvpView.getJTagList(model);
                        }
                    }

                    @Override
                    public void OnError(String error) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String error) {

                    }
                });
    }

    /**
     * The response is ignored, including errors. The view never learns whether the change for
     * userId was saved.
     */
    public void updateLivPush(String token, long userId) {
        // userId is sent after token in the declared order. The JPushBean reply is received but
        // not read.
        ApiClient.retrofit().create(ApiService.class).updateLivPush(token, userId).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<JPushBean>() {
                    @Override
                    public void onSuccess(JPushBean model) {

                    }

                    @Override
                    public void OnError(String error) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String error) {

                    }
                });
    }

    /**
     * As with updateLivPush, nothing is reported back for userId and beAttenId, whether the call
     * succeeds or fails.
     */
    public void updateSinPush(String token, long userId, long beAttenId) {
        // beAttenId is sent after userId, both as long values, in the order declared here.
        ApiClient.retrofit().create(ApiService.class).updateSinPush(token, userId, beAttenId).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<JPushBean>() {
                    @Override
                    public void onSuccess(JPushBean model) {

                    }

                    @Override
                    public void OnError(String error) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String error) {

                    }
                });
    }
}
