/*
 * Submits a new live room id for the user and reports the outcome to MyLiveRoomIdActivity. The
 * request uses ApiClient's Retrofit ApiService, runs on the IO scheduler and returns to the main
 * thread. There the ApiCallback handlers call the activity, held as mvpView after the
 * constructor's attachView.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.MyLiveRoomIdActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.ModifyRoomIdBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyLiveRoomIdPresenter extends BasePresenter<MyLiveRoomIdActivity>{

    public MyLiveRoomIdPresenter(MyLiveRoomIdActivity activity) {
        attachView(activity);
    }

    public void modifyLivingRoomId(String token,long userId,String livingRoomId){
        ApiClient.retrofit().create(ApiService.class)
                .modifyLivingRoomId(token,userId,livingRoomId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ModifyRoomIdBean>() {
                    @Override
                    public void onSuccess(ModifyRoomIdBean modifyRoomIdBean) {
                        // Three outcomes: errCode 0 calls modifyLiveRoomId, any other code shows
                        // the server's errMsg through onError, and a null reply calls
                        // parsingFailure.
                        if (modifyRoomIdBean!=null){
                            if (modifyRoomIdBean.getErrCode()==0){
                                mvpView.modifyLiveRoomId(modifyRoomIdBean);
                            }else {
                                mvpView.onError(modifyRoomIdBean.getErrMsg());
                            }

                        }else {
                            mvpView.parsingFailure();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String errorCode) {
                        // Both failure paths pass their received text straight to mvpView.t, while
                        // a server refusal goes to onError instead.
                        mvpView.t(errorCode);
                    }

                    @Override
                    public void onNetError(String error) {
                        mvpView.t(error);
                    }
                });

    }
}
