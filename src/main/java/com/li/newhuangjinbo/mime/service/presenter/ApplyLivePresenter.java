/*
 * Drives the anchor application screen: it gets an upload token for a file, deletes an uploaded
 * image, and submits the real-name application with the image ids for the front, back and
 * hand-held photos. Each method builds ApiService from ApiClient, runs the request on io and
 * delivers it on the main thread to ApplyLiveActivity. Results reach the view only through
 * getStorageToken, applyAuth and onError; deleteImage reports nothing back.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.live.mvp.model.DelImageBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.mime.service.activity.ApplyLiveActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.ActorAuthBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyLivePresenter extends BasePresenter<ApplyLiveActivity> {

    public ApplyLivePresenter(ApplyLiveActivity mvpView) {
        // attachView runs in the constructor, so mvpView is ready for every callback below.
        attachView(mvpView);
    }

    //    获取认证上传的Token
    public void getStorageToken(String fileName, String token, String fileGenre, String filePath) {
        ApiClient.retrofit().create(ApiService.class).getToken(fileName, token, fileGenre, filePath).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<QiniuTokenBean>() {


                    @Override
                    public void onSuccess(QiniuTokenBean model) {
                        // A null body sends an empty string to onError; a nonzero errCode sends
                        // the server's errMsg.
                        if (model == null || model.getErrCode() != 0) {
                            mvpView.onError(model == null ? "" : model.getErrMsg());
                        } else {
                            mvpView.getStorageToken(model);
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        // Network errors and other errors both pass their text to onError
                        // unchanged.
                        mvpView.onError(msg);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String error) {
                        mvpView.onError(error);
                    }
                });
    }


    /**
     * All four callbacks are empty, so the caller learns of neither success nor failure of the
     * delete.
     */
    public void deleteImage(String token, String imageId, String fileGenre) {
        ApiClient.retrofit().create(ApiService.class).deleteImage(token, imageId, fileGenre).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<DelImageBean>() {

                    @Override
                    public void onSuccess(DelImageBean model) {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String error) {

                    }
                });
    }


    /**
     * Arguments go to getActorAuth in exactly this order. frontal and reverse are longs, so the
     * order must match ApiService.
     */
    public void applyAuth(String token, long userId, String truename, long provinceId, long cityId, String cardNo, long frontal, long reverse, long hand) {
        ApiClient.retrofit().create(ApiService.class).getActorAuth(token, userId, truename, provinceId, cityId, cardNo, frontal, reverse, hand)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ActorAuthBean>() {

                    @Override
                    public void onSuccess(ActorAuthBean model) {
                        // Same rule as getStorageToken: only a non-null body with errCode 0
                        // reaches applyAuth on the view.
                        if (model == null || model.getErrCode() != 0) {
                            mvpView.onError(model == null ? "" : model.getErrMsg());
                        } else {
                            mvpView.applyAuth(model);
                        }
                    }

                    @Override
                    public void onNetError(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String error) {
                        // In this method only this error path reaches the view; onNetError above
                        // has an empty body.
                        mvpView.onError(error);
                    }
                });
    }

}
