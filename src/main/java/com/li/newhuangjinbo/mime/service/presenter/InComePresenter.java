/*
 * Loads the signed-in user's money summary for InComeActivity. userMoney builds a Retrofit
 * ApiService and calls it with the token and user id from UiUtils on an io thread. It sends the
 * result to the attached activity on the main thread.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.InComeActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.UserMoneyBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InComePresenter extends BasePresenter<InComeActivity> {

    public InComePresenter(InComeActivity view){
        // Attaching in the constructor means no separate attach call is needed before userMoney.
        attachView(view);
    }
    public void  userMoney(){

        // A new service proxy is created on every call; nothing here caches it.
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        Observable<UserMoneyBean> observable = apiService.userMoney(UiUtils.getToken(), UiUtils.getUserId());
        // The subscription is not stored, so nothing in this class cancels it when the activity
        // goes away.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<UserMoneyBean>() {
                    @Override
                    public void onSuccess(UserMoneyBean model) {
                        // Only errCode 0 and -1 reach the view. Any other code produces no
                        // view callback.
                        if(model.getErrCode()==0){
                            mvpView.userMoney(model);
                        }else if(model.getErrCode()==-1){
                            mvpView.error(model.getErrMsg());
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        // Network failures and other errors both reach the same view error
                        // callback, carrying their message text.
                        mvpView.error(msg);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String msg) {
                        mvpView.error(msg);
                    }
                });
    }
}
