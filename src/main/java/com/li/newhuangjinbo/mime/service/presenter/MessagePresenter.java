/*
 * Sends two push-setting updates for a user to the server for the message screen. Each request
 * runs on the IO scheduler and returns to the main thread. Both follow the same pattern: build the
 * ApiService from ApiClient's Retrofit instance, call the endpoint with the token and user id, and
 * subscribe an ApiCallback whose handlers are all empty, so the screen is told nothing about the
 * outcome.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.MessageLvActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.JPushBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter<MessageLvActivity> {


    /**
     * Hands the activity to the base presenter's attachView; neither request below calls back into
     * it.
     */
    public MessagePresenter(MessageLvActivity messageLvActivity) {
        attachView(messageLvActivity);
    }

    /**
     * A new service proxy is created on every call, and unsubscribing also happens on the IO
     * scheduler rather than the main thread.
     */
    public void updateOffPush(String token,long userId){
        ApiClient.retrofit().create(ApiService.class)
                .updateOffPush(token,userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<JPushBean>() {
                    @Override
                     public void onSuccess(JPushBean pushBean) { }

                    @Override
                    public void onFinish() {}

                    @Override
                    public void OnError(String errorCode) {}

                    @Override
                    public void onNetError(String error) {}
                });

    }

    /**
     * Same flow as updateOffPush but against the updateSysPush endpoint; the JPushBean reply is
     * dropped.
     */
    public void updateSysPush(String token,long userId){
        ApiClient.retrofit().create(ApiService.class)
                .updateSysPush(token,userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<JPushBean>() {
                    @Override
                    public void onSuccess(JPushBean pushBean) { }

                    @Override
                    public void onFinish() {}

                    @Override
                    public void OnError(String errorCode) {}

                    @Override
                    public void onNetError(String error) {}
                });

    }
}
