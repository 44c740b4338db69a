/*
 * Loads the user's blacklist one page at a time and removes single entries from it, reporting to
 * the attached BlackNameActivity. Each request is built from ApiClient's Retrofit ApiService. It
 * runs on the io scheduler and delivers results on the main thread. Only responses with errCode 0
 * reach the view; errors, network failures and nonzero codes are silently dropped.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.BlackNameActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.BlackListBean;
import com.li.newhuangjinbo.mime.service.entity.RemoveBlckBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BlackNamePresenter extends BasePresenter<BlackNameActivity> {

    public BlackNamePresenter(BlackNameActivity activity) {
        attachView(activity);
    }

    /**
     * Sends page and pageSize unchanged, so the paging base (0 or 1) is whatever the server
     * expects. The whole BlackListBean is handed to the view, and no list is kept here.
     */
    public void getBlackList(String token, long userId, int page, int pageSize) {
        ApiClient.retrofit().create(ApiService.class).getBlackList(token, userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BlackListBean>() {
                    @Override
                    public void onSuccess(BlackListBean model) {
                        // When the response is null or errCode is nonzero, the view is not called
                        // at all.
                        if (model != null && model.getErrCode() == 0) {
                            mvpView.getBlackList(model);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String errorMessage) {

                    }

                    @Override
                    public void onNetError(String mes) {

                    }
                });

    }

    /**
     * The view receives a fixed success text instead of the RemoveBlckBean. It must therefore
     * locate the entry by blackId itself.
     */
    public void removeBlack(String token, long userId, long blackId) {
        ApiClient.retrofit().create(ApiService.class)
                .removeBlack(token, userId, blackId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<RemoveBlckBean>() {
                    @Override
                    public void onSuccess(RemoveBlckBean model) {
                        if (model != null && model.getErrCode() == 0) {
                            // This runs only for errCode 0; a failed removal gives the view no
                            // callback.
                            mvpView.removeBlack("移除黑名单成功");
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String errorMessage) {

                    }

                    @Override
                    public void onNetError(String mes) {

                    }
                });
    }
}
