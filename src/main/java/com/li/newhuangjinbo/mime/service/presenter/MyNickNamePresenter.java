/*
 * Sends a nickname change for a user and passes the server's reply to MyNicknameActivity. The
 * request runs on Schedulers.io() with callbacks on the Android main thread, and it is subscribed
 * directly rather than through addSubscription.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.MyNicknameActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.ModifyNameBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyNickNamePresenter extends BasePresenter<MyNicknameActivity> {
    public MyNickNamePresenter(MyNicknameActivity mvpView) {
        attachView(mvpView);
    }

    public void modifyUserNickName(String token, long userId, String userName) {
        ApiClient.retrofit().create(ApiService.class).modifyUserName(token, userId, userName)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ModifyNameBean>() {
                    @Override
                    public void onSuccess(ModifyNameBean model) {
                        // errCode 0 passes the whole bean to modifyName, and any other code shows
                        // the server's errMsg. A null reply matches neither branch, so the view
                        // hears nothing.
                        if(model!=null&&model.getErrCode()==0){
                            mvpView.modifyName(model);
                        }else if(model!=null){
                            mvpView.onError(model.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String error) {
                        // Both error callbacks pass the raw error text to the view unchanged.
                        mvpView.onError(error);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String error) {
                        mvpView.onError(error);
                    }
                });
    }
}
