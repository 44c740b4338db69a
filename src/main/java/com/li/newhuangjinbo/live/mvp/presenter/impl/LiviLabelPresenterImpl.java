/*
 * Fetches the live-stream tags for a token and passes the result to LiveLabelActivity. The request
 * runs on an IO thread and its callback runs on the main thread. errCode 0 goes to getLivingTag,
 * and anything else goes to onError.
 */
package com.li.newhuangjinbo.live.mvp.presenter.impl;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.live.api.ApiService;
import com.li.newhuangjinbo.live.mvp.model.LivingTagBean;
import com.li.newhuangjinbo.live.mvp.presenter.ILiveLabelPresenter;
import com.li.newhuangjinbo.live.ui.LiveLabelActivity;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//Model--model层
//View--ui层
// Presenter --操作数据
public class LiviLabelPresenterImpl extends BasePresenter<LiveLabelActivity> implements ILiveLabelPresenter {
    public LiviLabelPresenterImpl(LiveLabelActivity activity) {
        attachView(activity);
    }

    @Override
    public void getLivingTag(String token) {
        ApiClient.retrofit().create(ApiService.class)
                .getLivingTag(token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LivingTagBean>() {
                    @Override
                    public void onSuccess(LivingTagBean model) {
                        // A null body passes null to onError, unlike GoldListPresenterImpl, which
                        // passes an empty string in the same case.
                        if (model != null && model.getErrCode()==0){
                            mvpView.getLivingTag(model);
                        }else {
                            mvpView.onError(model != null ? model.getErrMsg() : null);
                        }
                    }

                    @Override
                    public void OnError(String errMsg) {
                        mvpView.onError(errMsg);
                    }

                    // Network errors reach neither handler on the view.
                    @Override
                    public void onNetError(String errMsg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
