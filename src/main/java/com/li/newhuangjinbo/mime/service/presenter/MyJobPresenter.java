/*
 * Sends a new job value for the user from the profession screen and routes the outcome back to
 * MyProfessionActivity. The request uses ApiClient's Retrofit ApiService, runs on the IO scheduler
 * and delivers on the main thread. There the ApiCallback handlers call the activity, which the
 * base presenter holds as mvpView.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.MyProfessionActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.ModifyJobBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyJobPresenter extends BasePresenter<MyProfessionActivity> {

    /**
     * Binds the activity before any request so the callbacks can reach it through mvpView.
     */
    public MyJobPresenter(MyProfessionActivity activity) {
        attachView(activity);
    }

    /**
     * Sends the job text through modifyUserJob. errCode 0 reaches the screen's modifyJob; a refusal
     * or a failed request reaches its onError.
     */
    public void modifyUserJob(String token,long userId,String job){
        ApiClient.retrofit().create(ApiService.class)
                .modifyUserJob(token,userId,job)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ModifyJobBean>() {
                    @Override
                    public void onSuccess(ModifyJobBean modifyJobBean) {
                        // A null reply reaches neither modifyJob nor onError, so the screen gets
                        // no callback at all.
                        if (modifyJobBean != null && modifyJobBean.getErrCode() == 0) {
                            mvpView.modifyJob(modifyJobBean);
                        } else if (modifyJobBean != null) {
                            mvpView.onError(modifyJobBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String errorCode) {
                        // Both failure handlers ignore the text they receive and show a fixed
                        // message of their own.
                        mvpView.onError("无法连接服务，请稍后重试");
                    }

                    @Override
                    public void onNetError(String error) {
                        mvpView.onError("网络出错了");
                    }
                });

    }
}
